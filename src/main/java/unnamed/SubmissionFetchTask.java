/*
 * Fetches one submission by name on a background thread; the class is abstract, so it is used
 * through subclasses that handle the result, and exceptions from getSubmission are not caught
 * here.
 */
package unnamed;

import android.os.AsyncTask;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Submission;

public abstract class SubmissionFetchTask extends AsyncTask<Void, Void, Submission> {

    private String name;
    private RedditClient client;

    public SubmissionFetchTask(RedditClient client, String submissionName) {
        this.name = submissionName;
        this.client = client;
    }

    protected Submission doInBackground(Void... params) {
        return client.getSubmission(name);
    }
}
