package unnamed;

import java.util.List;

import net.zenvora.jraw.legacy.models.Subreddit;

/**
 * The view of SubredditListPresenter: it receives pages of subreddits and shows the loading state.
 */
public interface SubredditLoadCallback {

    void onSubredditsLoaded(List<Subreddit> subreddits);

    /** A new load starts; earlier results are dropped. */
    void onStarted();

    /** Shows the loading indicator. */
    void onComplete();

    /** Hides the loading indicator. */
    void onCancelled();

    void onFailure(int duration, String message, boolean report, Exception error);
}
