/*
 * Subscribes the signed-in user to a subreddit given by name on a background thread. It reports
 * the outcome to a SubscribeCallback from the main thread through deliverSubscribe.
 */
package unnamed;

import android.os.AsyncTask;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.managers.AccountManager;
import net.zenvora.jraw.legacy.models.Subreddit;

public class SubredditSubscribeTask extends AsyncTask<Void, Void, Void> {

    private RedditClient client;

    private Subreddit subreddit;
    /**
     * Starts true and is set false when no user context is active or any exception is thrown; the
     * subreddit may then be null, or fetched but not subscribed.
     */
    private boolean success = true;
    SubredditSubscribeTask.SubscribeCallback listener;
    private String subredditName;
    private AccountManager manager;

    public interface SubscribeCallback {

        public void onSubscribeResult(boolean success, Subreddit subreddit);
    }

    public SubredditSubscribeTask(RedditClient client, String subredditName,
                                  SubscribeCallback listener) {

        this.listener = listener;
        this.client = client;
        manager = new AccountManager(client);
        this.subredditName = subredditName;
    }

    protected Void doInBackground(Void... params) {
        try {
            // Without an active user context no request is made, and the callback receives false
            // with a null subreddit.
            if (client.hasActiveUserContext()) {
                subreddit = client.getSubreddit(subredditName);
                manager.subscribe(subreddit);
            } else {
                success = false;
            }
        } catch (Exception e) {
            success = false;
        }
        return null;
    }

    protected void deliverSubscribe(Void result) {
        super.onPostExecute(result);
        listener.onSubscribeResult(success, subreddit);
    }

    @Override
    protected void onPostExecute(Void result) {
        deliverSubscribe(result);
    }


}
