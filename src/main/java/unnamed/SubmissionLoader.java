/*
 * Loads a submission by id on a background thread and posts a PostDownloadedEvent on the bus from
 * the main thread through deliverSubmission.
 */
package unnamed;

import com.squareup.otto.Bus;
import android.os.AsyncTask;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Submission;

public class SubmissionLoader extends AsyncTask<Void, Void, Submission> {

    private String submissionId;
    private Bus bus;
    private RedditClient client;

    public SubmissionLoader(RedditClient client, Bus bus, String submissionId) {
        this.submissionId = submissionId;
        this.bus = bus;
        this.client = client;
    }

    @Override
    protected Submission doInBackground(Void... voids) {

        try {
            return client.getSubmission(submissionId);
        } catch (Exception e) {
            // Any failure is logged and null is returned, so the posted event then carries a null
            // submission that subscribers must handle.
            ErrorLogger.log(e);
        }
        return null;
    }

    protected void deliverSubmission(Submission submission) {
        super.onPostExecute(submission);
        bus.post(new PostDownloadedEvent(submission));
    }

    @Override
    protected void onPostExecute(Submission submission) {
        deliverSubmission(submission);
    }

}
