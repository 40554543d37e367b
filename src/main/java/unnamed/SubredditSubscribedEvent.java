/*
 * Immutable bus message carrying which action was tried, whether it worked and the subreddit it
 * concerned.
 */
package unnamed;

import net.zenvora.jraw.legacy.models.Subreddit;

/**
 * The outcome of a subscribe or unsubscribe request for a subreddit.
 */
public class SubredditSubscribedEvent {

    public enum Action {
        SUBCRIBE, UNSUBSCRIBE
    }

    private final Action action;
    /**
     * False when the request failed; action and subreddit still tell what was attempted.
     */
    private final boolean successful;
    /**
     * Held as passed in by the sender.
     */
    private final Subreddit subreddit;

    public SubredditSubscribedEvent(Action action, boolean successful, Subreddit subreddit) {
        this.action = action;
        this.successful = successful;
        this.subreddit = subreddit;
    }

    public Action getAction() {
        return action;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Subreddit getSubreddit() {
        return subreddit;
    }
}
