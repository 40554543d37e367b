package unnamed;

import net.zenvora.jraw.legacy.models.Submission;

/**
 * Asks the activity to play a YouTube video in its panel, beside the post's comments.
 */
public class OpenYoutubePlayerEvent {

    private final String videoId;
    private final Submission submission;

    public OpenYoutubePlayerEvent(String videoId, Submission submission) {
        this.videoId = videoId;
        this.submission = submission;
    }

    public String getVideoId() {
        return videoId;
    }

    public Submission getSubmission() {
        return submission;
    }
}
