package unnamed;

/**
 * The dialog behind the subreddit search pages: a finished search or lookup closes it, a failed
 * one shows the message.
 */
public interface LoadCallback {

    void onComplete();

    void onFailure(int duration, String message, boolean log, Exception error);
}
