/*
 * A click handler that toggles the saved flag of one SubmissionState: it redraws the buttons on
 * the main thread, sends save or unsave from an AsyncTask, writes the new flag only on success,
 * and on an ApiException redraws from the unchanged flag and shows a toast.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import net.zenvora.jraw.legacy.ApiException;
import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.managers.AccountManager;

/**
 * Saves the submission, or unsaves it when it is saved. A tap does nothing without a logged-in
 * user. The button changes at once and goes back when the request fails.
 */
public class SaveClickListener implements View.OnClickListener {

    private VoteButtonsController controller;
    private Activity activity;
    private RedditClient client;
    private SubmissionState contribution;

    public SaveClickListener(VoteButtonsController controller, Activity activity, RedditClient client,
                             SubmissionState contribution) {
        this.controller = controller;
        this.activity = activity;
        this.client = client;
        this.contribution = contribution;
    }

    @Override
    public void onClick(View v) {
        if (!client.hasActiveUserContext()) {
            return;
        }
        // The target state is captured once in a final local, so the background call and the
        // immediate redraw use the same value.
        final boolean save = !contribution.isSaved();
        showSaved(save);
        new AsyncTask<Void, Void, Boolean>() {
            @Override protected Boolean doInBackground(Void... params) {
                try {
                    AccountManager manager = new AccountManager(client);
                    if (save) {
                        manager.save(contribution.getSubmission());
                    } else {
                        manager.unsave(contribution.getSubmission());
                    }
                    // This runs only when the call returned without an ApiException, so after a
                    // failure isSaved still holds the value it had before the tap.
                    contribution.setSaved(save);
                    return true;
                } catch (ApiException e) {
                    ErrorLogger.log(e);
                    return false;
                }
            }

            @Override protected void onPostExecute(Boolean result) {
                if (!result) {
                    // This undoes the optimistic redraw: for example, with isSaved false, the tap
                    // shows the saved state; on failure isSaved is still false, so setUnsaved
                    // runs.
                    showSaved(contribution.isSaved());
                    Toast.makeText(activity, "Reddit seems unavailable right now", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    private void showSaved(boolean saved) {
        if (saved) {
            controller.setSaved();
        } else {
            controller.setUnsaved();
        }
    }
}
