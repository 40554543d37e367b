// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.paginators;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Subreddit;
import net.zenvora.jraw.standin.LocalReddit;

/** Subreddits whose name, title or description hold the query. */
public class SubredditSearchPaginator extends Paginator<Subreddit> {
    private final String query;

    public SubredditSearchPaginator(RedditClient client, String query) {
        super(client);
        this.query = query;
    }

    @Override
    protected LocalReddit.Page fetch(String viewer, String after, int limit) {
        return LocalReddit.get().searchSubreddits(query, viewer, after, limit);
    }
}
