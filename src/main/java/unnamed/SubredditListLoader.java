/*
 * Collects the subreddits returned by a UserSubredditsPaginator built for the given username,
 * fetching them page by page on a background thread. It then posts the accumulated list in a
 * SubredditsDownloadedEvent from the main thread.
 */
package unnamed;

import com.squareup.otto.Bus;
import android.app.Activity;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Listing;
import net.zenvora.jraw.legacy.models.Subreddit;
import net.zenvora.jraw.legacy.paginators.UserSubredditsPaginator;

public class SubredditListLoader extends AsyncTask<Void, Void, Void> {

    private Activity activity;
    private Bus bus;
    private List<Subreddit> subreddits;

    private UserSubredditsPaginator paginator;

    public SubredditListLoader(Activity activity, RedditClient client, Bus bus,
                                String username) {

        this.activity = activity;
        this.bus = bus;
        paginator = new UserSubredditsPaginator(client, username);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    protected Void doInBackground(Void... params) {
        subreddits = new ArrayList<>();
        try {

            // Pages are appended until the paginator runs out or the task is cancelled. On an
            // exception the loop stops, and the pages already added are still posted, so the list
            // can be partial or empty.
            while (paginator.hasNext() && !isCancelled()) {
                Listing<Subreddit> page = paginator.next(true);
                subreddits.addAll(page.getChildren());
            }

        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        return null;
    }

    protected void deliverSubreddits(Void result) {
        if (subreddits != null) {
            bus.post(new SubredditsDownloadedEvent(subreddits));
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        deliverSubreddits(result);
    }

}
