// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.http.oauth;

import com.fasterxml.jackson.databind.JsonNode;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** A token answer: access_token, token_type, expires_in, scope (space-separated), refresh_token, or error. */
public class OAuthData {
    private final JsonNode data;
    private final Date expirationDate;

    public OAuthData(JsonNode data) {
        this.data = data;
        this.expirationDate = new Date(System.currentTimeMillis() + data.path("expires_in").asLong(0) * 1000);
    }

    public String getAccessToken() {
        return data("access_token");
    }

    public String getRefreshToken() {
        return data("refresh_token");
    }

    public List<String> getScopes() {
        String scope = data("scope");
        return scope == null ? Arrays.asList() : Arrays.asList(scope.split(" "));
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    /** The value under key, or null when absent. */
    public String data(String key) {
        JsonNode node = data.get(key);
        return node == null || node.isNull() ? null : node.asText();
    }

    public JsonNode getDataNode() {
        return data;
    }
}
