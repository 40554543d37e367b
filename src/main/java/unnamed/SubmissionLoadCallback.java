package unnamed;

import java.util.List;

import net.zenvora.jraw.legacy.models.Submission;
import net.zenvora.jraw.legacy.models.Subreddit;

/**
 * The view of SubmissionListPresenter: it receives the pages of posts, the subscribed subreddits
 * and the current subreddit, and shows the loading state.
 */
public interface SubmissionLoadCallback {

    void onSubmissionsLoaded(List<Submission> submissions);

    void onSubredditListLoaded(List<Subreddit> subreddits);

    void onSubredditLoaded(Subreddit subreddit);

    void clearSubmissions();

    void hideSubscriptionFab();

    /** A load is about to start. */
    void onStart();

    /** Shows the loading indicator. */
    void onComplete();

    /** Hides the loading indicator. */
    void onCancelled();

    /** A request is sent again; the view need not react. */
    default void onRetry() {
    }

    void onFailure(int duration, String message, boolean logError, Exception error);
}
