// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.models;

import com.fasterxml.jackson.databind.JsonNode;

/** An inbox item: a private message (t4) or a reply to the user's post or comment (t1 with was_comment). */
public abstract class Message extends Contribution {
    public Message(JsonNode data) {
        super(data);
    }

    public String getBody() {
        return text("body");
    }

    public String getSubject() {
        return text("subject");
    }

    /** Null for a message from Reddit itself. */
    public String getAuthor() {
        return text("author");
    }

    /** Null for a private message. */
    public String getSubreddit() {
        return text("subreddit");
    }

    /** Read live from the node's "new" flag. */
    public boolean isRead() {
        return !getDataNode().path("new").asBoolean(false);
    }

    public boolean isComment() {
        return getDataNode().path("was_comment").asBoolean(false);
    }
}
