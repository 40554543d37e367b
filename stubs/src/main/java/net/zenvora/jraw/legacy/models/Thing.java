// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.models;

import com.fasterxml.jackson.databind.JsonNode;
import java.util.Date;
import java.util.Objects;

/** A Reddit thing backed by its JSON data node; the getters read through the node. */
public abstract class Thing {
    private final JsonNode data;

    public Thing(JsonNode data) {
        this.data = data;
    }

    public JsonNode getDataNode() {
        return data;
    }

    /** The base-36 id, without the kind prefix. */
    public String getId() {
        return text("id");
    }

    /** The id with its kind prefix, such as t3_abc. */
    public String getFullName() {
        return text("name");
    }

    public Date getCreated() {
        return new Date((long) (data.path("created_utc").asDouble() * 1000));
    }

    protected String text(String key) {
        JsonNode node = data.get(key);
        return node == null || node.isNull() ? null : node.asText();
    }

    protected Boolean bool(String key) {
        JsonNode node = data.get(key);
        return node == null || node.isNull() ? null : node.asBoolean();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Thing && Objects.equals(getFullName(), ((Thing) o).getFullName());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getFullName());
    }
}
