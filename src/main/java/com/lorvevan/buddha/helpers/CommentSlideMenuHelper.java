/*
 * Drives the swipe menu for one comment row. It holds the upvote, downvote and save icons and
 * redraws them to show the current vote. It also attaches vote click listeners that act through
 * the client for the owning CommentViewHolder. ButterKnife.bind in the constructor fills the icon
 * fields, so it must run before any show or bind method uses them.
 */
package com.lorvevan.buddha.helpers;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.holders.CommentViewHolder;

import net.zenvora.jraw.RedditClient;
import net.zenvora.jraw.models.Comment;
import net.zenvora.jraw.models.VoteDirection;

import unnamed.SlideMenu;
import unnamed.VoteClickListener;

public class CommentSlideMenuHelper implements SlideMenu {

    @Bind(R.id.upvote)
    ImageView upVoteIcon;

    @Bind(R.id.downvote)
    ImageView downVoteIcon;

    @Bind(R.id.post_save)
    ImageView saveIcon;

    /**
     * The row this menu belongs to, handed to each VoteClickListener built here together with this
     * menu.
     */
    private CommentViewHolder holder;

    public CommentSlideMenuHelper(CommentViewHolder holder, View v) {
        this.holder = holder;
        ButterKnife.bind(this, v);
    }

    @Override
    public void showUpvoted() {
        // Both arrows are set every time: the chosen one gets the plain drawable and the other is
        // reset to dark, so an earlier vote's highlight does not remain.
        upVoteIcon.setImageResource(R.drawable.ic_upvote);
        downVoteIcon.setImageResource(R.drawable.ic_downvote_dark);
    }

    public void bindUpvote(RedditClient client, Comment comment) {
        // Each call builds a new listener and replaces any listener already set on the icon.
        upVoteIcon.setOnClickListener(new VoteClickListener(this, client, VoteDirection.UPVOTE, holder));
    }

    @Override
    public void showDownvoted() {
        downVoteIcon.setImageResource(R.drawable.ic_downvote);
        upVoteIcon.setImageResource(R.drawable.ic_upvote_dark);
    }

    public void bindDownvote(RedditClient client, Comment comment) {
        downVoteIcon.setOnClickListener(new VoteClickListener(this, client, VoteDirection.DOWNVOTE, holder));
    }

    @Override
    public void showNeutral() {
        downVoteIcon.setImageResource(R.drawable.ic_downvote_dark);
        upVoteIcon.setImageResource(R.drawable.ic_upvote_dark);
    }

    public void bindSave(RedditClient client, Comment comment) {
    }
}
