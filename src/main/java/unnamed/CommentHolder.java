/*
 * Binds one comment tree node into its row: bind reads the node's comment and vote, renders the
 * unescaped markdown body into the body container, and sets a colour band and left padding from
 * the node's depth. It then hands the client and the comment to the slide-menu helper for voting
 * and replying. The helper is built once per holder, in the constructor, and gets this holder as
 * the VoteableItem whose vote direction it reads and sets.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.lorvevan.buddha.zlegacy.features.comment.menu.helper.CommentSlideMenuHelper;
import com.lorvevan.buddha.zlegacy.holders.comment.BaseCommentHolder;
import com.squareup.otto.Bus;

import java.util.List;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Comment;
import net.zenvora.jraw.legacy.models.Thing;
import net.zenvora.jraw.legacy.models.VoteDirection;

/**
 * One comment row under a post: author, markdown body, a colour band and indent for its depth, the
 * count of replies hidden while it is collapsed, and the slide menu for voting and replying.
 */
public class CommentHolder extends BaseCommentHolder<CommentTreeNode> implements VoteableItem {

    /**
     * Indent per depth level in dp; bind multiplies it by the screen density to get pixels.
     */
    private static final int INDENT_DP = 12;

    private RedditClient redditClient;
    private Bus bus;
    /** Deepest level that is still indented further. */
    private int maxIndentLevel;
    private CommentSlideMenuHelper slideMenuHelper;
    private Comment comment;
    /**
     * Starts as the comment's own vote on each bind and then changes only through
     * setVoteDirection.
     */
    private VoteDirection voteDirection;

    public CommentHolder(Context context, RedditClient redditClient, Bus bus, View itemView,
                         int maxIndentLevel, SubmissionState post) {
        super(itemView, context, post);
        this.redditClient = redditClient;
        this.bus = bus;
        this.maxIndentLevel = maxIndentLevel;
        ButterKnife.bind(this, itemView);
        slideMenuHelper = new CommentSlideMenuHelper(bus, this, itemView);
    }

    @Override
    public void bind(CommentTreeNode data, int position, List<Object> payloads) {
        // commentNode is inherited from the base holder and replaced on every bind, because
        // holders are reused for other rows.
        commentNode = data.getNode();
        comment = commentNode.getComment();
        voteDirection = comment.getVote();

        authorTextView.setText(comment.getAuthor());
        timeAgoPosted.setText(DateUtils.getRelativeTimeSpanString(comment.getCreated().getTime(), System.currentTimeMillis(), 0L));
        // A reused row still holds the previous comment's rendered body at index 0; removing it
        // makes the new body replace the old one instead of stacking above it.
        if (commentBody.getChildAt(0) != null) {
            commentBody.removeViewAt(0);
        }
        MarkdownRenderer renderer = MarkdownParser.parse(
                HtmlUtils.unescape(data.getBody()).toCharArray(), bus);
        // Rendered at text size 14 and put back at index 0, the slot the removal above freed.
        commentBody.addView(renderer.render(context, 14, null), 0);

        // A negative depth is clamped to 0, so neither the palette index nor the indent can go
        // negative; the colour cycles, so with a palette of 5 colours depth 7 uses entry 2.
        int depth = Math.max(data.getDepth(), 0);
        colorBand.setBackgroundColor(Color.parseColor(colorPalette[depth % colorPalette.length]));
        // The indent stops growing past maxIndentLevel: depth 6 with a maximum of 4 on a density-2
        // screen gives 4 * 12 * 2 = 96 px of left padding.
        int indent = (int) (Math.min(depth, maxIndentLevel) * INDENT_DP
                * context.getResources().getDisplayMetrics().density);
        view.setPadding(indent, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());

        // A collapsed comment's level holds the number of replies taken out of the list.
        if (data.isExpanded()) {
            hiddenCommentsCountTextView.setText("+" + data.getLevel());
            hiddenCommentsCountTextView.setVisibility(View.VISIBLE);
        } else {
            hiddenCommentsCountTextView.setVisibility(View.GONE);
        }

        // Any direction other than up or down is shown as neutral.
        showVote(voteDirection);
        slideMenuHelper.bindVoteStreams(redditClient);
        slideMenuHelper.bindComment(redditClient, comment);
        // The context must be an AppCompatActivity, or this cast throws ClassCastException.
        slideMenuHelper.bindReplyClick(((AppCompatActivity) context).getSupportFragmentManager(), comment);
    }

    private void showVote(VoteDirection direction) {
        if (direction == VoteDirection.UPVOTE) {
            slideMenuHelper.showUpvoted();
        } else if (direction == VoteDirection.DOWNVOTE) {
            slideMenuHelper.showDownvoted();
        } else {
            slideMenuHelper.showNeutral();
        }
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Thing getThing() {
        return comment;
    }

    @Override
    public VoteDirection getVoteDirection() {
        return voteDirection;
    }

    @Override
    public void setVoteDirection(VoteDirection voteDirection) {
        // Only stores the direction; nothing is redrawn here.
        this.voteDirection = voteDirection;
    }
}
