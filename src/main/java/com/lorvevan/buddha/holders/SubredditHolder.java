/*
 * Shows one subreddit in a list card and posts a SubredditClickedEvent on the injected bus when
 * the card is tapped. The text setters only fill TextViews; setSubreddit stores the model the
 * event carries.
 */
package com.lorvevan.buddha.holders;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevan.buddha.R;

import net.zenvora.jraw.models.Subreddit;

import unnamed.SubredditClickedEvent;
import com.squareup.otto.Bus;

public class SubredditHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.card_subreddit) CardView subredditCardView;
    @Bind(R.id.name) TextView subredditNameTextView;
    @Bind(R.id.subscriber_count) TextView subscriberCountTextView;
    @Bind(R.id.description) TextView subredditDescriptionTextView;

    /**
     * Set only through setSubreddit; the displayed name is set separately, so the card text and
     * this model can disagree if a caller sets just one.
     */
    private Subreddit subreddit;

    private Bus bus;

    public SubredditHolder(Bus eventBus, View view) {
        super(view);

        // ButterKnife.bind fills the four view fields and attaches the card's click listener.
        ButterKnife.bind(this, view);
        bus = eventBus;
    }

    public void setSubredditName(String subredditName) {
        subredditNameTextView.setText(subredditName);
    }

    public void setSubreddit(Subreddit subreddit) {
        this.subreddit = subreddit;
    }

    public void setSubscriberCount(String subscriberCount) {
        subscriberCountTextView.setText(subscriberCount);
    }

    public void setDescription(String description) {
        subredditDescriptionTextView.setText(description);
    }

    @OnClick(R.id.card_subreddit)
    public void onClick(CardView cardView) {
        // A tap before setSubreddit has been called finds subreddit null and posts nothing.
        if (subreddit != null) {
            bus.post(new SubredditClickedEvent(subreddit, true));
        }
    }
}
