/*
 * Copies the views of the ManageSubredditsFragment layout into the fragment's fields and clears
 * them again. bind looks up each required id in the source view, casts it to the field's type and
 * assigns it. unbind sets the same four fields to null, so the fragment keeps no references to an
 * old layout's views.
 */
package com.lorvevan.buddha.mvp.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

public class ManageSubredditsFragment$$ViewBinder<T extends com.lorvevan.buddha.mvp.ui.fragments.ManageSubredditsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field description is passed with each lookup and cast so that a failure can name the
    // field it was meant for.
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.list_subreddits, "field 'subredditsRecyclerView'");
    target.subredditsRecyclerView = finder.castView(view, R.id.list_subreddits, "field 'subredditsRecyclerView'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.coordinatorLayout = null;
    target.subredditsRecyclerView = null;
    target.fab = null;
    target.mSwipeRefreshLayout = null;
  }
}
