// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.managers;

import java.util.ArrayList;
import java.util.List;
import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Message;
import net.zenvora.jraw.standin.LocalReddit;

public class InboxManager {
    private final RedditClient client;

    public InboxManager(RedditClient client) {
        this.client = client;
    }

    /** Marks the messages read or unread, and sets their nodes' "new" flag to match. */
    public void setRead(boolean read, Message first, Message... more) {
        List<Message> all = new ArrayList<>();
        all.add(first);
        for (Message m : more) all.add(m);
        List<String> names = new ArrayList<>();
        for (Message m : all) names.add(m.getFullName());
        LocalReddit.get().setRead(client.getAuthenticatedUser(), names, read);
        for (Message m : all) ((com.fasterxml.jackson.databind.node.ObjectNode) m.getDataNode()).put("new", !read);
    }
}
