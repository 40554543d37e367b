// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.paginators;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Listing;
import net.zenvora.jraw.legacy.models.Subreddit;
import net.zenvora.jraw.standin.LocalReddit;

/** The signed-in user's subreddits; where is "subscriber". */
public class UserSubredditsPaginator extends Paginator<Subreddit> {
    private final String where;

    public UserSubredditsPaginator(RedditClient client, String where) {
        super(client);
        this.where = where;
    }

    public Listing<Subreddit> next(boolean forceNetwork) {
        return next();
    }

    @Override
    protected LocalReddit.Page fetch(String viewer, String after, int limit) {
        return LocalReddit.get().mySubreddits(where, viewer, after, limit);
    }
}
