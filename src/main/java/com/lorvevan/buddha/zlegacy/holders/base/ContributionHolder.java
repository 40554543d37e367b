/*
 * Base holder for a card-shaped contribution row that is also declared as a touch listener. After
 * the voting superclass is built, it binds the card and reveal views through ButterKnife and holds
 * the Contribution being shown.
 */
package com.lorvevan.buddha.zlegacy.holders.base;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import com.lorvevan.buddha.R;
import butterknife.ButterKnife;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Contribution;

import com.squareup.otto.Bus;
import unnamed.VotableContributionHolder;

public abstract class ContributionHolder<E> extends VotableContributionHolder<E>
    implements View.OnTouchListener {
  @BindView(R.id.reveal_linear_layout) public View reveal;
  @BindView(R.id.card_view) public CardView cardView;
  @BindView(R.id.reveal_background) public View revealBackground;
  /**
   * Public and also reachable through the getter and setter; nothing here fills it, so it stays
   * null until setContribution or a direct write sets it.
   */
  public Contribution contribution;

  public ContributionHolder(Context ctx, RedditClient redditClient, Bus bus, View itemView) {
    super(ctx, redditClient, bus, itemView);
    ButterKnife.bind(this, itemView);
  }

  public Contribution getContribution() {
    return this.contribution;
  }

  public void setContribution(Contribution contribution) {
    this.contribution = contribution;
  }
}
