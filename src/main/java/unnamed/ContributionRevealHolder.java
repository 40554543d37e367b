package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.lorvevan.buddha.zlegacy.holders.base.ContributionHolder;
import com.squareup.otto.Bus;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.VoteDirection;

/**
 * A contribution row with a reveal background, in a list that may hide NSFW content: the post and
 * comment rows of the lists. The reveal layer shows that the row holds a vote; it grows from the
 * point where the card was last touched.
 */
public abstract class ContributionRevealHolder<E> extends ContributionHolder<E> implements VoteIcons {

    protected VoteDirection voteDirection;
    private float touchX;
    private float touchY;

    public ContributionRevealHolder(Context context, RedditClient redditClient, Bus bus, View itemView,
                                    NsfwListAdapter nsfwListAdapter) {
        super(context, redditClient, bus, itemView);
    }

    /** Keeps where the card is pressed; the touch still goes on to its click listener. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return false;
    }

    /** Upvotes through the row's voter (again on an upvoted row clears it) and reveals the vote. */
    public void castVoteAndReveal() {
        PostVoter voter = new PostVoter(context, this, client, bus, this);
        voter.setDirection(VoteDirection.UPVOTE);
        voter.vote();
    }

    public void resetReveal() {
        reveal.animate().cancel();
        reveal.setAlpha(1f);
        reveal.setVisibility(View.INVISIBLE);
    }

    /** Shows the reveal, without animation, on a row bound to a voted contribution. */
    public void restoreVoteReveal() {
        if (voteDirection == VoteDirection.UPVOTE || voteDirection == VoteDirection.DOWNVOTE) {
            reveal.setVisibility(View.VISIBLE);
        }
    }

    public void updateViews() {
        resetReveal();
        restoreVoteReveal();
    }

    public void animateRevealOut() {
        reveal.animate().alpha(0f).withEndAction(this::resetReveal);
    }

    @Override
    public void showUpvoted() {
        animateRevealIn();
    }

    @Override
    public void showDownvoted() {
        animateRevealIn();
    }

    @Override
    public void showNeutral() {
        animateRevealOut();
    }

    private void animateRevealIn() {
        resetReveal();
        reveal.setVisibility(View.VISIBLE);
        if (reveal.isAttachedToWindow()) {
            float radius = (float) Math.hypot(reveal.getWidth(), reveal.getHeight());
            ViewAnimationUtils.createCircularReveal(reveal, (int) touchX, (int) touchY, 0f, radius).start();
        }
    }
}
