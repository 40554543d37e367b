/*
 * Copies the subscribe dialog's subreddit name field and subscribe button from the inflated view
 * into the target and makes a button click call subscribeSubreddit with no arguments; unbind
 * clears both fields.
 */
package com.lorvevan.buddha.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevan.buddha.R;

public class SubredditSubscribeDialog$$ViewBinder<T extends SubredditSubscribeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_subreddit_name, "field 'subredditNameInput'");
    target.subredditNameInput = finder.<EditText>castView(view, R.id.input_subreddit_name, "field 'subredditNameInput'");
    view = finder.findRequiredView(source, R.id.button_subscribe, "field 'buttonSubscribe' and method 'subscribeSubreddit'");
    target.buttonSubscribe = finder.<Button>castView(view, R.id.button_subscribe, "field 'buttonSubscribe'");
    // Debounced against rapid repeat taps; the clicked view is not passed on since
    // subscribeSubreddit takes none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.subscribeSubreddit();
      }
    });
  }

  /**
   * The listener set in bind stays on the button.
   */
  @Override public void unbind(T target) {
    target.subredditNameInput = null;
    target.buttonSubscribe = null;
  }
}
