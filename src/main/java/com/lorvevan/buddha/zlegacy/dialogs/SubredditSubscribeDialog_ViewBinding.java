/*
 * ButterKnife binding that stores the name input and subscribe button in the dialog's fields and
 * calls subscribeSubreddit on a click. The click passes no view, because that method takes no
 * parameter. unbind clears the fields and the listener, and a second call throws.
 */
package com.lorvevan.buddha.zlegacy.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.lorvevan.buddha.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubredditSubscribeDialog_ViewBinding implements Unbinder {
  private SubredditSubscribeDialog target;

  private View subscribeButtonView;

  public SubredditSubscribeDialog_ViewBinding(final SubredditSubscribeDialog target,
      View source) {
    this.target = target;

    View view;
    target.subredditNameInput = Utils.findRequiredViewAsType(source, R.id.edit_subreddit_to_subscribe, "field 'subredditNameInput'", EditText.class);
    // The subscribe button is both a field and a click target, so it is found once, cast for the
    // field, and kept in subscribeButtonView for unbind.
    view = Utils.findRequiredView(source, R.id.button_subscribe, "field 'buttonSubscribe' and method 'subscribeSubreddit'");
    target.buttonSubscribe = Utils.castView(view, R.id.button_subscribe, "field 'buttonSubscribe'", Button.class);
    subscribeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.subscribeSubreddit();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the dialog reachable so its fields can be cleared after this.target is
    // reset.
    SubredditSubscribeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subredditNameInput = null;
    target.buttonSubscribe = null;

    subscribeButtonView.setOnClickListener(null);
    subscribeButtonView = null;
  }
}
