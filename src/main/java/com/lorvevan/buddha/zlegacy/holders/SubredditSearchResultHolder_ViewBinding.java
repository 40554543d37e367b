/*
 * Wires a SubredditSearchResultHolder to its row view. The constructor finds the card, three text
 * views and the subscribe button by id, stores them in the holder, and attaches debounced click
 * listeners to the card and the button. Both listeners call an overloaded onClick, and the cast
 * type in each one picks the overload. unbind may be called once: it nulls the holder's fields and
 * detaches both listeners, and a second call throws IllegalStateException.
 */
package com.lorvevan.buddha.zlegacy.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.lorvevan.buddha.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubredditSearchResultHolder_ViewBinding implements Unbinder {
  private SubredditSearchResultHolder target;

  /**
   * The card and button views are kept here so unbind can clear their listeners after the holder's
   * fields are nulled.
   */
  private View cardViewClickListenerView;

  private View subscribeButtonView;

  public SubredditSearchResultHolder_ViewBinding(final SubredditSearchResultHolder target,
      View source) {
    this.target = target;

    View cardViewClickListener;
    // This layout's card id is card_view, not the subreddit_cardview used by
    // SubredditHolder_ViewBinding.
    cardViewClickListener = Utils.findRequiredView(source, R.id.card_view, "field 'subredditCardView' and method 'onClick'");
    target.subredditCardView = Utils.castView(cardViewClickListener, R.id.card_view, "field 'subredditCardView'", CardView.class);
    this.cardViewClickListenerView = cardViewClickListener;
    cardViewClickListener.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Casting to CardView selects onClick(CardView), which opens the subreddit.
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, CardView.class));
      }
    });
    target.subredditNameTextView = Utils.findRequiredViewAsType(source, R.id.subreddit_title_text_view, "field 'subredditNameTextView'", TextView.class);
    target.subscriberCountTextView = Utils.findRequiredViewAsType(source, R.id.subscriber_count_text_view, "field 'subscriberCountTextView'", TextView.class);
    target.subredditDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.subreddit_description_text_view, "field 'subredditDescriptionTextView'", TextView.class);
    View subscribeButton;
    // findRequiredView throws if the layout lacks subscribe_button, so every layout bound here
    // must contain it.
    subscribeButton = Utils.findRequiredView(source, R.id.subscribe_button, "field 'subscribeButton' and method 'onClick'");
    target.subscribeButton = Utils.castView(subscribeButton, R.id.subscribe_button, "field 'subscribeButton'", ImageView.class);
    this.subscribeButtonView = subscribeButton;
    subscribeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Casting to ImageView selects onClick(ImageView), which toggles the subscription.
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, ImageView.class));
      }
    });
  }

  @Override
  public void unbind() {
    SubredditSearchResultHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subredditCardView = null;
    target.subredditNameTextView = null;
    target.subscriberCountTextView = null;
    target.subredditDescriptionTextView = null;
    target.subscribeButton = null;

    cardViewClickListenerView.setOnClickListener(null);
    cardViewClickListenerView = null;
    subscribeButtonView.setOnClickListener(null);
    subscribeButtonView = null;
  }
}
