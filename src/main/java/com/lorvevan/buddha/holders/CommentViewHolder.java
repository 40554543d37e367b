/*
 * Holds the views for one comment in a list and fills them from a Comment: author text, the parsed
 * body, a left indent and a coloured band. A CommentSlideMenuHelper handles the vote icons. The
 * constructor creates the slide menu, which binds its icons from the same item view, and a
 * SwipeState before binding its own fields. setComment must come before bindVoteListeners,
 * getCommentVote or getThing, since they read that field.
 */
package com.lorvevan.buddha.holders;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.helpers.CommentSlideMenuHelper;
import com.lorvevan.buddha.views.CommentRecyclerPager;

import net.zenvora.jraw.RedditClient;
import net.zenvora.jraw.models.Comment;
import net.zenvora.jraw.models.Thing;
import net.zenvora.jraw.models.VoteDirection;

import unnamed.BaseCommentHolder;
import unnamed.CommentBody;
import unnamed.CommentBodyParser;
import unnamed.SwipeState;
import unnamed.TextUtils;

public class CommentViewHolder extends BaseCommentHolder {

    /**
     * Six hex colours that setColorIndex cycles through; entry 0 is black.
     */
    private static final String[] bandColors = {"#000000", "#3366FF", "#E65CE6", "#E68A5C", "#00E68A", "#CCCC33"};

    @Bind(R.id.comment_body_test)
    LinearLayout commentBody;

    @Bind(R.id.author_textview)
    TextView authorTextView;

    @Bind(R.id.color_band)
    View colorBand;

    @Bind(R.id.hidden_comments_count_textview)
    TextView hiddenCommentsCountTextView;

    @Bind(R.id.image_grid)
    GridView thumbnailGrid;

    @Bind(R.id.comment_replies_wrapper)
    LinearLayout repliesCounter;

    @Bind(R.id.swipe_view)
    LinearLayout swipeView;

    @Bind(R.id.pager)
    CommentRecyclerPager commentRecyclerPager;

    /**
     * Built over the same item view as this holder, so its icons come from this row's layout.
     */
    private CommentSlideMenuHelper slideMenu;
    private SwipeState swipeState;
    private View itemView;
    private RedditClient client;
    private Context context;
    private Comment comment;

    public CommentViewHolder(Context con, RedditClient client, View v) {
        super(v);
        context = con;
        itemView = v;
        this.client = client;
        slideMenu = new CommentSlideMenuHelper(this, v);
        swipeState = new SwipeState();
        ButterKnife.bind(this, v);
    }

    public LinearLayout getRepliesCounter() {
        return repliesCounter;
    }

    public TextView getHiddenCommentsCount() {
        return hiddenCommentsCountTextView;
    }

    @Override
    public boolean isCollapsible() {
        return false;
    }

    @Override
    public VoteDirection getVoteDirection() {
        return voteDirection;
    }

    public Comment getComment() {
        return comment;
    }

    @Override
    public VoteDirection getCommentVote() {
        // Reads the vote stored on the Comment itself, while getVoteDirection returns the holder's
        // own field. The two are separate values, and only setVoteDirection changes the holder's.
        return comment.getVote();
    }

    @Override
    public Thing getThing() {
        return getComment();
    }

    public void setAuthor(String author) {
        authorTextView.setText(author);
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    /**
     * Only UPVOTE and DOWNVOTE change the icons; any other direction leaves them as they were.
     */
    public void showVoteState(VoteDirection voteDirection) {
        if (voteDirection == VoteDirection.UPVOTE) {
            slideMenu.showUpvoted();
        } if (voteDirection == VoteDirection.DOWNVOTE) {
            slideMenu.showDownvoted();
        }
    }

    public void setBody(String body) {
        // The raw text goes through TextUtils.prepareText and is parsed into a CommentBody. It is
        // then rendered with the swipe view's context and the swipe view as parent.
        CommentBody parsedBody = CommentBodyParser.parse(TextUtils.prepareText(body).toCharArray());
        // Slot 0 of commentBody holds the rendered body. Removing the old one first keeps a
        // rebound holder from stacking bodies, while any later children stay in place.
        if (commentBody.getChildAt(0) != null) {
            commentBody.removeViewAt(0);
        }

        commentBody.addView(parsedBody.render(swipeView.getContext(), swipeView), 0);
    }

    @Override
    public void setVoteDirection(VoteDirection voteDirection) {
        this.voteDirection = voteDirection;
    }

    @Override
    public void setExpanded(boolean expanded) {

    }

    public void setColorIndex(int colorIndex) {
        // Wraps the index into the palette: for example, index 7 with six colours gives 7 % 6 = 1,
        // which is "#3366FF". The index must be zero or more, because Java's % keeps the sign, so
        // -1 stays -1.
        colorIndex %= bandColors.length;
        int color = Color.parseColor(bandColors[colorIndex]);
        colorBand.setBackgroundColor(color);
    }

    public void setIndent(int indent) {
        // Sets left padding to indent pixels and resets the other three sides to zero.
        itemView.setPadding(indent, 0, 0, 0);
    }

    public void bindVoteListeners() {
        // All three calls use the current comment field, so setComment has to run first.
        slideMenu.bindUpvote(client, comment);
        slideMenu.bindDownvote(client, comment);
        slideMenu.bindSave(client, comment);
    }

    public View getColorBand() {
        return colorBand;
    }
}
