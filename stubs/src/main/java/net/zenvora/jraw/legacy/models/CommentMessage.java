// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.models;

import com.fasterxml.jackson.databind.JsonNode;

/** A reply to the user's post or comment, as it shows in the inbox. */
public class CommentMessage extends Message {
    public CommentMessage(JsonNode data) {
        super(data);
    }
}
