package unnamed;

import net.zenvora.jraw.legacy.models.Subreddit;

/** A subreddit was picked in the search dialog. */
public class SubredditSelectedEvent {
    private final Subreddit subreddit;

    public SubredditSelectedEvent(Subreddit subreddit) {
        this.subreddit = subreddit;
    }

    public Subreddit getSubreddit() {
        return subreddit;
    }
}
