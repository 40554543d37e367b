/*
 * Turns a tap on one vote button into a vote request for a submission. After a login check, it
 * wraps the shared SubmissionState as a VoteableItem and redraws the buttons through the
 * controller from the vote the tap should produce. It then runs a VoteTask, whose failure callback
 * redraws the buttons from the vote held at that point.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Thing;
import net.zenvora.jraw.legacy.models.VoteDirection;

/**
 * Votes on the submission in the given direction; tapping the direction already held clears the
 * vote. The buttons change at once and go back to the held vote when the request fails.
 */
public class VoteClickListener implements View.OnClickListener {

    private VoteButtonsController controller;
    private Activity activity;
    private RedditClient client;
    private SubmissionState contribution;
    private VoteDirection direction;

    public VoteClickListener(VoteButtonsController controller, Activity activity, RedditClient client,
                             SubmissionState contribution, VoteDirection direction) {
        this.controller = controller;
        this.activity = activity;
        this.client = client;
        this.contribution = contribution;
        this.direction = direction;
    }

    @Override
    public void onClick(View v) {
        // Without a user, nothing is redrawn and no request starts; only the toast shows.
        if (!client.hasActiveUserContext()) {
            Toast.makeText(activity, "You need to be logged in to do that.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reads and writes go straight to contribution, so a vote set through this item is the one
        // later read by the tap check and by the failure branch.
        final VoteableItem item = new VoteableItem() {
            @Override public Thing getThing() {
                return contribution.getSubmission();
            }
            @Override public VoteDirection getVoteDirection() {
                return contribution.getVote();
            }
            @Override public void setVoteDirection(VoteDirection voteDirection) {
                contribution.setVote(voteDirection);
            }
        };
        // Held UPVOTE and tapped UPVOTE draws neutral; held NO_VOTE and tapped DOWNVOTE draws
        // downvoted.
        showVote(direction == contribution.getVote() ? VoteDirection.NO_VOTE : direction);
        new VoteTask(activity, client, direction, item) {
            @Override protected void onPostExecute(Boolean result) {
                if (!result) {
                    showVote(contribution.getVote());
                }
            }
        }.execute();
    }

    /**
     * Any other value, NO_VOTE included, draws neutral.
     */
    private void showVote(VoteDirection vote) {
        if (vote == VoteDirection.UPVOTE) {
            controller.showUpvoted();
        } else if (vote == VoteDirection.DOWNVOTE) {
            controller.showDownvoted();
        } else {
            controller.showNeutral();
        }
    }
}
