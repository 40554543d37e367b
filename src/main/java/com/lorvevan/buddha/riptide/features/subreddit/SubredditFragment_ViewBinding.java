/*
 * ButterKnife binding that sends clicks on the fragment's back-to-top button to target.onClick,
 * cast to FloatingActionButton. unbind removes the listener and releases the fragment and the
 * view, and a second call throws.
 */
package com.lorvevan.buddha.riptide.features.subreddit;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvevan.buddha.riptide.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class SubredditFragment_ViewBinding implements Unbinder {
  private SubredditFragment target;

  private View backToTopView;

  public SubredditFragment_ViewBinding(final SubredditFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the inflated layout has no fabBackToTop view.
    view = Utils.findRequiredView(source, R.id.fabBackToTop, "method 'onClick'");
    backToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(Utils.castParam(clickedView, "doClick", 0, "onClick", 0, FloatingActionButton.class));
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the listener is detached, so a later unbind call fails at the null
    // check.
    target = null;

    backToTopView.setOnClickListener(null);
    backToTopView = null;
  }
}
