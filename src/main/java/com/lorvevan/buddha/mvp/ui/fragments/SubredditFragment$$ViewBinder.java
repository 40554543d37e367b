/*
 * Binds SubredditFragment's eight view fields to the views of its inflated layout and clears them
 * again. Each field is found by id with findRequiredView, which throws if the view is absent, and
 * is cast to the field's declared type. The subscription button also gets a click listener that
 * forwards to the fragment's onClick.
 */
package com.lorvevan.buddha.mvp.ui.fragments;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevan.buddha.R;

public class SubredditFragment$$ViewBinder<T extends SubredditFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinator_layout, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.fab, "field 'newPostFAB'");
    target.newPostFAB = finder.castView(view, R.id.fab, "field 'newPostFAB'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_container, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_container, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.posts_list, "field 'postsSwipeListView'");
    target.postsSwipeListView = finder.castView(view, R.id.posts_list, "field 'postsSwipeListView'");
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar_actionbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_image, "field 'toolBarImageView'");
    target.toolBarImageView = finder.castView(view, R.id.toolbar_image, "field 'toolBarImageView'");
    // This one lookup serves both the field and the click method, so its description names both
    // for the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.fab_subscription, "field 'subscriptionFab' and method 'onClick'");
    target.subscriptionFab = finder.castView(view, R.id.fab_subscription, "field 'subscriptionFab'");
    // DebouncingOnClickListener ignores further clicks until its reset, posted to the main thread,
    // has run, so rapid repeat taps produce a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // castParam casts the clicked view to FloatingActionButton to match onClick's parameter;
        // the index arguments only identify the parameter in the error raised if the cast fails.
        target.onClick(finder.<FloatingActionButton>castParam(v, "doClick", 0, "onClick", 0));
      }
    });
  }

  /**
   * Only the eight fields are cleared here; the click listener set in bind stays attached to the
   * button view.
   */
  @Override public void unbind(T target) {
    target.coordinatorLayout = null;
    target.collapsingToolbarLayout = null;
    target.newPostFAB = null;
    target.swipeRefreshLayout = null;
    target.postsSwipeListView = null;
    target.mToolbar = null;
    target.toolBarImageView = null;
    target.subscriptionFab = null;
  }
}
