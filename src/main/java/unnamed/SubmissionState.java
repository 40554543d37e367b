/*
 * Per-submission UI state. It copies saved and vote from the Submission at construction and then
 * holds local changes and a loaded comment list. The setters change only this object, not the
 * Submission, and comments stay null until setComments is called.
 */
package unnamed;

import java.util.List;

import net.zenvora.jraw.legacy.models.Submission;
import net.zenvora.jraw.legacy.models.VoteDirection;

public class SubmissionState {

    private List<CommentTreeNode> comments;
    private VoteDirection vote;
    private boolean saved;
    private Submission submission;

    public SubmissionState(Submission submission) {
        this.submission = submission;
        this.saved = submission.isSaved();
        this.vote = submission.getVote();
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public Submission getSubmission() {
        return submission;
    }

    public VoteDirection getVote() {
        return vote;
    }

    public void setVote(VoteDirection vote) {
        this.vote = vote;
    }

    public List<CommentTreeNode> getComments() {
        return comments;
    }

    public void setComments(List<CommentTreeNode> comments) {
        this.comments = comments;
    }
}
