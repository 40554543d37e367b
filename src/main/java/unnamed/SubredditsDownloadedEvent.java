/*
 * Bus message holding the downloaded subreddit list, kept as the given reference and not copied.
 */
package unnamed;

import java.util.List;

import net.zenvora.jraw.legacy.models.Subreddit;

/** The user's subscribed subreddits were downloaded. */
public class SubredditsDownloadedEvent {
    private final List<Subreddit> subreddits;

    public SubredditsDownloadedEvent(List<Subreddit> subreddits) {
        this.subreddits = subreddits;
    }

    public List<Subreddit> getSubreddits() {
        return subreddits;
    }
}
