package unnamed;

import net.zenvora.jraw.legacy.models.Submission;

/**
 * Posted when a submission has been fetched; the submission is null when the fetch failed.
 */
public class PostDownloadedEvent {

    private final Submission submission;

    public PostDownloadedEvent(Submission submission) {
        this.submission = submission;
    }

    public Submission getSubmission() {
        return submission;
    }
}
