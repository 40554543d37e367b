/*
 * Background task that toggles a vote on a VoteableItem through the library's AccountManager.
 * Voting the direction the item already has sends NO_VOTE, which clears it; any other direction is
 * sent as is. After the request, the item's local direction is updated the same way. An
 * ApiException is logged, shown as a toast through publishProgress, and makes the task return
 * false.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import net.zenvora.jraw.legacy.ApiException;
import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.http.NetworkException;
import net.zenvora.jraw.legacy.managers.AccountManager;
import net.zenvora.jraw.legacy.models.VoteDirection;

public class VoteTask extends AsyncTask<Void, Void, Boolean> {
    private VoteableItem target;
    private VoteDirection direction;
    private RedditClient client;
    private Context context;

    public VoteTask(Context context, RedditClient client, VoteDirection direction, VoteableItem target) {
        this.context = context;
        this.client = client;
        this.target = target;
        this.direction = direction;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            AccountManager accountManager = new AccountManager(client);
            if (target.getVoteDirection() != direction) {
                accountManager.vote(target.getThing(), direction);
            } else {
                accountManager.vote(target.getThing(), VoteDirection.NO_VOTE);
            }

            // Runs only after the request returns, so a failed call leaves the item's old
            // direction. For example, an item at UPVOTE voted UPVOTE becomes NO_VOTE, and one at
            // NO_VOTE voted DOWNVOTE becomes DOWNVOTE.
            if (direction != target.getVoteDirection()) {
                if (direction == VoteDirection.UPVOTE) {
                    target.setVoteDirection(VoteDirection.UPVOTE);
                } else {
                    target.setVoteDirection(direction);
                }
            } else {
                target.setVoteDirection(VoteDirection.NO_VOTE);
            }
        } catch (NetworkException e) {
            // Network errors are ignored
        } catch (ApiException e) {
            ErrorLogger.log(e);
            // Calling publishProgress with no values only triggers the toast in onProgressUpdate.
            publishProgress();
            return false;
        }

        // Also reached after a NetworkException, so true does not prove the vote was applied.
        return true;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        // Runs on the main thread, where a toast can be shown.
        Toast.makeText(context, "Reddit seems unavailable right now", Toast.LENGTH_SHORT).show();
    }
}
