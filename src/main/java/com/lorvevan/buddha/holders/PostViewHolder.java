/*
 * Holds one post card in a RecyclerView list, keeping the shown Submission, local vote and saved
 * flags, and a PostSlideMenuHelper for the upvote, downvote and save actions. setSubmission must
 * run before getServerVote, updateSavedState or bindSlideMenu, because they dereference the
 * submission. The text setters only fill the bound TextViews, and a tap on the card passes the bus
 * and the current submission to PostClickHandler.
 */
package com.lorvevan.buddha.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.helpers.PostSlideMenuHelper;

import net.zenvora.jraw.RedditClient;
import net.zenvora.jraw.models.Submission;
import net.zenvora.jraw.models.Thing;
import net.zenvora.jraw.models.VoteDirection;

import unnamed.VotableViewHolder;
import com.squareup.otto.Bus;
import unnamed.PostClickHandler;

public class PostViewHolder extends VotableViewHolder implements View.OnClickListener {
    @Bind(R.id.username) TextView username;
    @Bind(R.id.subreddit) TextView subreddit;
    @Bind(R.id.score) TextView score;
    @Bind(R.id.post_title) TextView title;
    @Bind(R.id.numComments) TextView numComments;
    @Bind(R.id.domain) TextView domain;
    @Bind(R.id.hoursAgoPosted) TextView timeAgoPosted;

    private View view;
    private RedditClient redditClient;
    private Bus bus;
    private Submission submission;
    private PostSlideMenuHelper slideMenuHelper;

    private boolean saved = false;

    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public PostViewHolder(RedditClient reddit, Bus eventBus, View view, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        super(view);

        this.view = view;
        this.redditClient = reddit;
        this.bus = eventBus;
        this.adapter = adapter;

        // The helper is built before ButterKnife.bind, so at that moment this holder's TextView
        // fields are still null.
        slideMenuHelper = new PostSlideMenuHelper(this, view);

        ButterKnife.bind(this, view);
        // Tagging the root view with this holder lets code that has only the view get the holder
        // back.
        view.setTag(this);
        view.findViewById(R.id.card_view).setOnClickListener(this);
    }

    public View getView() {
        return view;
    }

    public Submission getSubmission() {
        return submission;
    }

    @Override
    public boolean isSaved() {
        return saved;
    }

    @Override
    public VoteDirection getVote() {
        // vote is inherited from VotableViewHolder and may differ from getServerVote once setVote
        // records a local change.
        return vote;
    }

    @Override
    public VoteDirection getServerVote() {
        return submission.getVote();
    }

    @Override
    public Thing getThing() {
        return getSubmission();
    }

    public void setTitle(String titleInput) {
        this.title.setText(titleInput);
    }

    public void setSubmission(Submission submission) {
        this.submission = submission;
        //Init values
        vote = submission.getVote();
        saved = submission.isSaved();
    }

    public void applyVote(VoteDirection vote) {
        // Only UPVOTE and DOWNVOTE change the menu; any other direction leaves it untouched.
        if (vote == VoteDirection.UPVOTE) {
            slideMenuHelper.showUpvoted();
        }

        if (vote == VoteDirection.DOWNVOTE) {
            slideMenuHelper.showDownvoted();
        }
    }

    public void setUsername(String username) {
        this.username.setText(username);
    }

    @Override
    public void setVote(VoteDirection vote) {
        this.vote = vote;
    }

    @Override
    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public void setSubreddit(String subreddit) {
        this.subreddit.setText(subreddit);
    }

    public void setScore(String score) {
        this.score.setText(score);
    }

    public void setNumComments(String numComments) {
        this.numComments.setText(numComments);
    }

    public void setDomain(String domainOfPost) {
        this.domain.setText(domainOfPost);
    }

    @Override
    public void onClick(View view) {
        PostClickHandler.onPostClicked(bus, submission);
    }

    public void updateSavedState() {
        // Reads the submission's flag rather than the local saved field, and only ever shows
        // saved; a false value clears nothing.
        if (submission.isSaved()) {
            slideMenuHelper.showSaved();
        }
    }

    /**
     * Each action is bound with the submission current at call time, so call this after
     * setSubmission for the post now shown.
     */
    public void bindSlideMenu() {
        slideMenuHelper.bindUpvote(redditClient, submission);
        slideMenuHelper.bindDownvote(redditClient, submission);
        slideMenuHelper.bindSave(redditClient, submission);
    }
}
