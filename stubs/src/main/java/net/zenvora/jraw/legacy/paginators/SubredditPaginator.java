// Stand-in for the Reddit client library (not served by any registry): only what the app calls.
package net.zenvora.jraw.legacy.paginators;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Submission;
import net.zenvora.jraw.standin.LocalReddit;

/** The posts of a subreddit, or of the front page (the user's subscriptions, else the default subreddits). */
public class SubredditPaginator extends Paginator<Submission> {
    private final String subreddit;

    public SubredditPaginator(RedditClient client) {
        this(client, null);
    }

    public SubredditPaginator(RedditClient client, String subreddit) {
        super(client);
        this.subreddit = subreddit;
    }

    /** Null on the front page. */
    public String getSubreddit() {
        return subreddit;
    }

    @Override
    protected LocalReddit.Page fetch(String viewer, String after, int limit) {
        return LocalReddit.get().posts(subreddit, viewer, sorting.name(), timePeriod.name(), after, limit);
    }
}
