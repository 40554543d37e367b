/*
 * Row for one comment in a user's contribution list. Data reaches it only through setComment,
 * because bind is empty. setComment stores the comment and then refreshVoteState shows the
 * comment's vote on the slide menu and wires the menu's vote streams, comment actions and reply
 * click. The slide menu helper is built in the constructor from the bus, the holder and the raw
 * item view. Saving and vote-direction setters are no-ops, so the holder keeps no vote or saved
 * state of its own.
 */
package com.lorvevan.buddha.zlegacy.holders.contribution;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.zlegacy.features.comment.menu.helper.UserHistoryCommentSlideMenuHelper;
import com.lorvevan.buddha.zlegacy.mvp.base.activity.BaseActivity;
import com.lorvevan.buddha.zlegacy.views.CommentRecyclerPager;

import java.util.List;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Comment;
import net.zenvora.jraw.legacy.models.Thing;
import net.zenvora.jraw.legacy.models.VoteDirection;

import unnamed.CommentTreeNode;
import unnamed.ContributionRevealHolder;
import com.squareup.otto.Bus;
import unnamed.NsfwListAdapter;

/**
 * Read-only comment row in a user's history. isSaved is false and getVoteDirection returns
 * null, yet the slide menu still shows the comment's own vote.
 */
public class PublicContributionCommentHolder extends ContributionRevealHolder<CommentTreeNode> {

    protected Comment comment;
    public @BindView(R.id.author_textview)
    TextView authorTextView;
    public @BindView(R.id.comment_body) LinearLayout commentBody;
    public @BindView(R.id.swipe_view)
    LinearLayout swipeView;
    public @BindView(R.id.timeAgoPosted)
    TextView timeAgoPosted;
    protected final String[] colorPalette = {"#000000", "#3366FF", "#E65CE6", "#E68A5C", "#00E68A", "#CCCC33"};
    @BindView(R.id.hidden_comments_count_textview) public TextView hiddenCommentsCountTextView;
    @BindView(R.id.pager) CommentRecyclerPager commentRecyclerPager;
    private UserHistoryCommentSlideMenuHelper slideMenuHelper;

    public PublicContributionCommentHolder(Context context, RedditClient redditClient, Bus eventBus, View itemView, NsfwListAdapter nsfwListAdapter) {
        super(context, redditClient, eventBus, itemView, nsfwListAdapter);
        slideMenuHelper = new UserHistoryCommentSlideMenuHelper(eventBus, this, itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns the current comment, which is null before setComment has been called.
     */
    @Override
    public Thing getThing() {
        return getCurrentComment();
    }

    /**
     * comment must already be set: getVote is called on it directly. Applying the vote before
     * bindMenu means the menu shows the stored vote before its streams and click handlers are
     * attached.
     */
    private void refreshVoteState() {
        applyVote(comment.getVote());
        bindMenu();
    }

    /**
     * Left empty on purpose for this row; callers must use setComment instead, otherwise the menu
     * is never bound.
     */
    @Override
    public void bind(CommentTreeNode data, int position, List<Object> payloads) {}

    /**
     * Uses the client field from the superclass and the current comment. context must be a
     * BaseActivity, or the cast for the fragment manager throws ClassCastException.
     */
    public void bindMenu() {
        slideMenuHelper.bindVoteStreams(client);
        slideMenuHelper.bindComment(client, comment);
        slideMenuHelper.bindReplyClick(((BaseActivity) context).getSupportFragmentManager(), comment);
    }

    /**
     * Only UPVOTE and DOWNVOTE change the menu. Any other value, including null, leaves the menu
     * as it already is.
     */
    public void applyVote(VoteDirection voteDirection) {
        if (voteDirection == VoteDirection.UPVOTE) {
            slideMenuHelper.showUpvoted();
        }

        if (voteDirection == VoteDirection.DOWNVOTE) {
            slideMenuHelper.showDownvoted();
        }
    }

    @Override
    public void setSaved(boolean saved) {}

    public Comment getCurrentComment() {
        return getComment();
    }

    @Override
    public boolean isSaved() { return false; }

    public Comment getComment() {
        return comment;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The assignment must come first, because refreshVoteState reads the field.
     */
    public void setComment(Comment comment) {
        this.comment = comment;
        refreshVoteState();
    }

    @Override
    public VoteDirection getVoteDirection() {
        return null;
    }

    @Override
    public void setVoteDirection(VoteDirection voteDirection) {}
}
