package unnamed;

import net.zenvora.jraw.legacy.models.Submission;

/**
 * A new post was submitted; the submission may be null when nothing was posted.
 */
public class PostSubmittedEvent {
    private final Submission submission;

    public PostSubmittedEvent(Submission submission) {
        this.submission = submission;
    }

    public Submission getSubmission() {
        return submission;
    }
}
