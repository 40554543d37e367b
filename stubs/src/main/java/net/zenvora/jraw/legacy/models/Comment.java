// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.models;

import com.fasterxml.jackson.databind.JsonNode;

public class Comment extends PublicContribution {
    public Comment(JsonNode data) {
        super(data);
    }

    public String getBody() {
        return text("body");
    }
}
