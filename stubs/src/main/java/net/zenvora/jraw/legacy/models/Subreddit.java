// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.models;

import com.fasterxml.jackson.databind.JsonNode;

public class Subreddit extends Thing {
    public Subreddit(JsonNode data) {
        super(data);
    }

    public String getDisplayName() {
        return text("display_name");
    }

    public String getTitle() {
        return text("title");
    }

    /** Null when the node has no count. */
    public Long getSubscriberCount() {
        JsonNode node = getDataNode().get("subscribers");
        return node == null || node.isNull() ? null : node.asLong();
    }

    /** Null when the node does not say. */
    public Boolean isNsfw() {
        return bool("over18");
    }

    public boolean isUserSubscriber() {
        return getDataNode().path("user_is_subscriber").asBoolean(false);
    }
}
