package unnamed;

import android.view.View;

import net.zenvora.jraw.legacy.models.Submission;

/**
 * Posted when a post's thumbnail is tapped: an image post opens in the full-screen quick view.
 */
public class ImageQuickViewEvent {

    private final Submission submission;
    private final View thumbnail;
    private final String transitionName;

    public ImageQuickViewEvent(Submission submission, View thumbnail, String transitionName) {
        this.submission = submission;
        this.thumbnail = thumbnail;
        this.transitionName = transitionName;
    }

    public Submission getSubmission() {
        return submission;
    }

    public Submission getPost() {
        return submission;
    }
}
