/*
 * Drives the swipe menu for one post row. It redraws the upvote, downvote and save icons to match
 * the post's vote and saved state. It also wires VoteClickListener and SaveClickListener instances
 * that act through the client for the owning PostViewHolder. ButterKnife.bind in the constructor
 * fills the icon fields, so it has to run before any show or bind call.
 */
package com.lorvevan.buddha.helpers;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.holders.PostViewHolder;

import net.zenvora.jraw.RedditClient;
import net.zenvora.jraw.models.Submission;
import net.zenvora.jraw.models.VoteDirection;

import unnamed.SaveClickListener;
import unnamed.SlideMenu;
import unnamed.ThemeUtils;
import unnamed.VoteClickListener;

public class PostSlideMenuHelper implements SlideMenu {

    @Bind(R.id.upvote)
    ImageView upVoteIcon;

    @Bind(R.id.downvote)
    ImageView downVoteIcon;

    @Bind(R.id.post_save)
    ImageView saveIcon;

    /**
     * Handed, along with this menu, to every click listener created here.
     */
    private PostViewHolder holder;

    public PostSlideMenuHelper(PostViewHolder holder, View v) {
        this.holder = holder;
        ButterKnife.bind(this, v);
    }

    @Override
    public void showUpvoted() {
        // Setting both arrows on each call clears whichever highlight an earlier vote left behind.
        upVoteIcon.setImageResource(R.drawable.ic_upvote);
        downVoteIcon.setImageResource(R.drawable.ic_downvote_dark);
    }

    public void bindUpvote(RedditClient client, Submission post) {
        upVoteIcon.setOnClickListener(new VoteClickListener(this, client, VoteDirection.UPVOTE, holder));
    }

    @Override
    public void showDownvoted() {
        downVoteIcon.setImageResource(R.drawable.ic_downvote);
        upVoteIcon.setImageResource(R.drawable.ic_upvote_dark);
    }

    public void bindDownvote(RedditClient client, Submission post) {
        downVoteIcon.setOnClickListener(new VoteClickListener(this, client, VoteDirection.DOWNVOTE, holder));
    }

    @Override
    public void showNeutral() {
        downVoteIcon.setImageResource(R.drawable.ic_downvote_dark);
        upVoteIcon.setImageResource(R.drawable.ic_upvote_dark);
    }

    public void bindSave(RedditClient client, Submission post) {
        saveIcon.setOnClickListener(new SaveClickListener(this, client, holder));
    }

    public void showSaved() {
        // ThemeUtils.resolveThemeDrawable is given the theme attribute ic_save_clicked together
        // with the ic_star_gold drawable, and the icon shows the resource it returns. showUnsaved
        // does the same with ic_save and ic_star_dark.
        saveIcon.setImageResource(ThemeUtils.resolveThemeDrawable(saveIcon.getContext(), R.attr.ic_save_clicked, R.drawable.ic_star_gold));
    }

    public void showUnsaved() {
        saveIcon.setImageResource(ThemeUtils.resolveThemeDrawable(saveIcon.getContext(), R.attr.ic_save, R.drawable.ic_star_dark));
    }

}
