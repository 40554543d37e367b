// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.models;

import com.fasterxml.jackson.databind.JsonNode;

public class PrivateMessage extends Message {
    public PrivateMessage(JsonNode data) {
        super(data);
    }

    /** The later messages of the thread, from the node's "replies" listing. */
    public Listing<PrivateMessage> getReplies() {
        Listing<PrivateMessage> replies = new Listing<>(null);
        for (JsonNode child : getDataNode().path("replies").path("data").path("children")) {
            replies.add(new PrivateMessage(child.path("data")));
        }
        return replies;
    }

    public boolean hasUnseenChildren() {
        for (PrivateMessage reply : getReplies()) {
            if (!reply.isRead()) return true;
        }
        return false;
    }
}
