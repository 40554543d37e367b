package unnamed;

import net.zenvora.jraw.legacy.models.Subreddit;

/**
 * A subreddit was picked from the search results; the results screen opens its posts.
 */
public class OpenSubredditResultEvent {
    private final Subreddit subreddit;
    private final boolean addToBackStack;

    public OpenSubredditResultEvent(Subreddit subreddit, boolean addToBackStack) {
        this.subreddit = subreddit;
        this.addToBackStack = addToBackStack;
    }

    public Subreddit getSubreddit() {
        return subreddit;
    }

    public boolean shouldAddToBackStack() {
        return addToBackStack;
    }
}
