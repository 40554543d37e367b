package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lorvevan.buddha.zlegacy.holders.PostViewHolder;

import net.zenvora.jraw.legacy.ApiException;
import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.http.NetworkException;
import net.zenvora.jraw.legacy.managers.AccountManager;
import net.zenvora.jraw.legacy.models.Submission;

/**
 * Toggles whether the holder's submission is saved. isSaved() false saves and true
 * unsaves. getThing() must be a Submission.
 */
public class SaveToggleTask extends AsyncTask<Void, Void, Boolean> {

    Context context;
    RedditClient client;
    VotableContributionHolder item;

    public SaveToggleTask(RedditClient client, PostViewHolder item) {
        this.context = item.context;
        this.client = client;
        this.item = item;
    }

    protected Boolean doInBackground(Void... params) {
        try {
            AccountManager manager = new AccountManager(client);

            if (!item.isSaved()) {
                manager.save((Submission) item.getThing());
                item.setSaved(true);
            } else if (item.isSaved()) {
                manager.unsave((Submission) item.getThing());
                item.setSaved(false);
            }

            // Returns true unless an ApiException or a NetworkException is thrown.
            return true;
        } catch (ApiException | NetworkException e) {
            ErrorLogger.log(e);
            publishProgress();
            return false;
        }
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        // Runs on the main thread, where a toast can be shown.
        Toast.makeText(context, "Reddit seems unavailable right now", Toast.LENGTH_SHORT)
                .show();
    }


}
