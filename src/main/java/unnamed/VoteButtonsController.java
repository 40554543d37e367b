/*
 * Shows a post's vote and save state on floating action buttons and attaches their click
 * listeners. The show methods swap icons. The chosen vote button gets its fixed drawable and the
 * other vote button gets a themed drawable, while the neutral state sets both to themed drawables.
 * The bind methods give each listener this controller, the activity, the client and the
 * contribution, and the vote listeners also get their vote direction.
 */
package unnamed;

import android.app.Activity;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.VoteDirection;

public class VoteButtonsController implements VoteIcons {

    private Activity activity;
    private RedditClient client;
    private FloatingActionButton downvoteButton;
    private FloatingActionButton replyButton;
    private FloatingActionButton saveButton;
    private FloatingActionButton upvoteButton;
    private SubmissionState contribution;

    public VoteButtonsController(Activity activity, RedditClient client, SubmissionState contribution,
                                FloatingActionButton downvoteButton, FloatingActionButton replyButton,
                                FloatingActionButton saveButton, FloatingActionButton upvoteButton) {
        this.activity = activity;
        this.client = client;
        this.contribution = contribution;
        this.downvoteButton = downvoteButton;
        this.replyButton = replyButton;
        this.saveButton = saveButton;
        this.upvoteButton = upvoteButton;
    }

    @Override
    public void showUpvoted() {
        upvoteButton.setImageResource(R.drawable.ic_upvote);
        // Each themed icon is the drawable id that ThemeAttrs returns for the attribute, with the
        // dark drawable as its other argument. It is loaded through ResourcesCompat with no theme.
        downvoteButton.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(),
                ThemeAttrs.getAttrResourceId(activity, R.attr.down_vote_open_icon, R.drawable.ic_downvote_dark), null));
    }

    @Override
    public void showDownvoted() {
        // Mirrors showUpvoted with the roles of the two buttons swapped.
        downvoteButton.setImageResource(R.drawable.ic_downvote);
        upvoteButton.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(),
                ThemeAttrs.getAttrResourceId(activity, R.attr.upvote_icon, R.drawable.ic_upvote_dark), null));
    }

    @Override
    public void showNeutral() {
        // In the neutral state, neither button gets its fixed drawable.
        upvoteButton.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(),
                ThemeAttrs.getAttrResourceId(activity, R.attr.upvote_icon, R.drawable.ic_upvote_dark), null));
        downvoteButton.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(),
                ThemeAttrs.getAttrResourceId(activity, R.attr.down_vote_open_icon, R.drawable.ic_downvote_dark), null));
    }

    public void setSaved() {
        // Only the save button's icon reflects the saved state; setUnsaved uses the unsaved
        // attribute with the dark star drawable.
        saveButton.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(),
                ThemeAttrs.getAttrResourceId(activity, R.attr.post_saved_icon, R.drawable.ic_star_gold), null));
    }

    public void setUnsaved() {
        saveButton.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(),
                ThemeAttrs.getAttrResourceId(activity, R.attr.post_unsaved_icon, R.drawable.ic_star_dark), null));
    }

    public void bindUpvoteClick() {
        // setOnClickListener replaces any earlier listener on the button, so calling this again
        // does not stack listeners.
        upvoteButton.setOnClickListener(new VoteClickListener(this, activity, client, contribution, VoteDirection.UPVOTE));
    }

    public void bindDownvoteClick() {
        downvoteButton.setOnClickListener(new VoteClickListener(this, activity, client, contribution, VoteDirection.DOWNVOTE));
    }

    public void bindSaveClick() {
        // The save listener gets no direction, but it receives the same controller and
        // contribution as the vote listeners.
        saveButton.setOnClickListener(new SaveClickListener(this, activity, client, contribution));
    }
}
