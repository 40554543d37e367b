package unnamed;

import android.app.Activity;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.VoteDirection;

/**
 * Keeps the vote and save button icons in step with the submission's state, and binds the click
 * handlers that change that state.
 */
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
    public void setUpvoted() {
        upvoteButton.setImageResource(2131230976);
        downvoteButton.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(),
                ThemeAttrs.getAttrResourceId(activity, 2130968962, 2131230917), null));
    }

    @Override
    public void setDownvoted() {
        downvoteButton.setImageResource(2131230915);
        upvoteButton.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(),
                ThemeAttrs.getAttrResourceId(activity, 2130968992, 2131230977), null));
    }

    @Override
    public void clearVotes() {
        upvoteButton.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(),
                ThemeAttrs.getAttrResourceId(activity, 2130968992, 2131230977), null));
        downvoteButton.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(),
                ThemeAttrs.getAttrResourceId(activity, 2130968962, 2131230917), null));
    }

    public void setSaved() {
        saveButton.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(),
                ThemeAttrs.getAttrResourceId(activity, 2130968979, 2131230968), null));
    }

    public void setUnsaved() {
        saveButton.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(),
                ThemeAttrs.getAttrResourceId(activity, 2130968978, 2131230967), null));
    }

    /**
     * The listener receives this controller along with the direction. Binding again replaces the
     * button's previous listener.
     */
    public void bindUpvoteClick() {
        VoteDirection direction = VoteDirection.UPVOTE;
        upvoteButton.setOnClickListener(new VoteClickListener(this, activity, client, contribution, direction));
    }

    public void bindDownvoteClick() {
        VoteDirection direction = VoteDirection.DOWNVOTE;
        downvoteButton.setOnClickListener(new VoteClickListener(this, activity, client, contribution, direction));
    }

    public void bindSaveClick() {
        saveButton.setOnClickListener(new SaveClickListener(this, activity, client, contribution));
    }
}
