// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.paginators;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Message;
import net.zenvora.jraw.standin.LocalReddit;

/** The signed-in user's inbox; where is unread, inbox, messages or sent. */
public class InboxPaginator extends Paginator<Message> {
    private final String where;

    public InboxPaginator(RedditClient client, String where) {
        super(client);
        this.where = where;
    }

    @Override
    protected LocalReddit.Page fetch(String viewer, String after, int limit) {
        return LocalReddit.get().inbox(where, viewer, after, limit);
    }
}
