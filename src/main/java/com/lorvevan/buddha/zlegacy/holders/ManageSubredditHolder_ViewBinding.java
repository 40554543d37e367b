/*
 * Wires ManageSubredditHolder to its row layout by filling the subreddit name and subscriber count
 * fields and attaching a click listener to the unsubscribe button that calls onClickDeleteButton.
 * unbind reverses both, including removing the listener.
 */
package com.lorvevan.buddha.zlegacy.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorvevan.buddha.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ManageSubredditHolder_ViewBinding implements Unbinder {
  private ManageSubredditHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View unsubscribeView;

  public ManageSubredditHolder_ViewBinding(final ManageSubredditHolder target, View source) {
    this.target = target;

    View view;
    // Both text fields are required: a missing id or a view that is not a TextView throws while
    // the holder is being constructed.
    target.subscribers = Utils.findRequiredViewAsType(source, R.id.subscribers, "field 'subscribers'", TextView.class);
    target.subredditName = Utils.findRequiredViewAsType(source, R.id.subreddit_name, "field 'subredditName'", TextView.class);
    // The unsubscribe button is required in the layout; its clicks go through a
    // DebouncingOnClickListener before reaching onClickDeleteButton.
    view = Utils.findRequiredView(source, R.id.unsubscribe_button, "method 'onClickDeleteButton'");
    unsubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickDeleteButton();
      }
    });
  }

  @Override
  public void unbind() {
    ManageSubredditHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscribers = null;
    target.subredditName = null;

    // Removing the listener drops the anonymous listener's captured reference to target, so the
    // holder is no longer reachable through the button after unbind.
    unsubscribeView.setOnClickListener(null);
    unsubscribeView = null;
  }
}
