/*
 * Wires a SubredditHolder to its item view. The constructor looks up the card and three text views
 * by id, stores them in the holder's fields, and routes debounced card clicks to the holder's
 * onClick. unbind reverses this once by nulling the fields and the listener, and a second call
 * throws IllegalStateException.
 */
package com.lorvevan.buddha.zlegacy.holders;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.lorvevan.buddha.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubredditHolder_ViewBinding implements Unbinder {
  private SubredditHolder target;

  /**
   * Kept only so unbind can detach the click listener from the card after the holder's own field
   * has been cleared.
   */
  private View view;

  public SubredditHolder_ViewBinding(final SubredditHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.subreddit_cardview, "field 'subredditCardView' and method 'onClick'");
    target.subredditCardView = Utils.castView(view, R.id.subreddit_cardview, "field 'subredditCardView'", CardView.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to CardView so the call matches the holder's onClick(CardView)
        // signature.
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, CardView.class));
      }
    });
    target.subredditNameTextView = Utils.findRequiredViewAsType(source, R.id.subreddit_name, "field 'subredditNameTextView'", TextView.class);
    target.subscriberCountTextView = Utils.findRequiredViewAsType(source, R.id.subscribers, "field 'subscriberCountTextView'", TextView.class);
    target.subredditDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.subreddit_description, "field 'subredditDescriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SubredditHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subredditCardView = null;
    target.subredditNameTextView = null;
    target.subscriberCountTextView = null;
    target.subredditDescriptionTextView = null;

    view.setOnClickListener(null);
    view = null;
  }
}
