/*
 * Binds the three views that SubredditSearchResultsFragment reads from its layout, and releases
 * them again. bind asks the finder to find each id in the given source as a required view, then
 * casts it into the matching field. unbind nulls the same three fields, so the fragment keeps no
 * view references once its view is gone.
 */
package com.lorvevan.buddha.mvp.ui.fragments;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

public class SubredditSearchResultsFragment$$ViewBinder<T extends SubredditSearchResultsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinator_layout, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.list_subreddits, "field 'subredditsListView'");
    target.subredditsListView = finder.castView(view, R.id.list_subreddits, "field 'subredditsListView'");
  }

  /**
   * Clears exactly the fields that bind set; a field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.coordinatorLayout = null;
    target.swipeRefreshLayout = null;
    target.subredditsListView = null;
  }
}
