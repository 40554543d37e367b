/*
 * Row holder for a subreddit result with name, card, description and subscriber count views; a
 * click on the card posts an OpenSubredditResultEvent for its subreddit on the bus.
 */
package com.lorvevan.buddha.zlegacy.holders;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevan.buddha.R;

import net.zenvora.jraw.legacy.models.Subreddit;

import com.squareup.otto.Bus;
import unnamed.OpenSubredditResultEvent;

public class SubredditHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.subreddit_name) TextView subredditNameTextView;
  @BindView(R.id.subreddit_cardview) CardView subredditCardView;
  @BindView(R.id.subreddit_description) TextView subredditDescriptionTextView;
  @BindView(R.id.subscribers) TextView subscriberCountTextView;

  private Subreddit subreddit;
  private Bus bus;

  protected SubredditHolder(View itemView) {
    super(itemView);
  }

  /**
   * Posts only when a subreddit has been set; the event carries the subreddit and the value true.
   */
  @OnClick(R.id.subreddit_cardview) public void onClick(CardView subredditCardView) {
    if (subreddit != null) {
      bus.post(new OpenSubredditResultEvent(subreddit, true));
    }
  }
}
