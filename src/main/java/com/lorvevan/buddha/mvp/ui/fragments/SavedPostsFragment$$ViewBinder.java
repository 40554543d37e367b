/*
 * Copies four views from the layout into SavedPostsFragment's fields and clears them again. bind
 * looks up each id in source through the finder and casts it to the field's type. unbind sets the
 * same four fields to null, so the fragment drops its view references.
 */
package com.lorvevan.buddha.mvp.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

public class SavedPostsFragment$$ViewBinder<T extends SavedPostsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If a required id is absent from the layout, the lookup fails and the quoted field
    // description names the field in that error.
    view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinator_layout, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.posts_list, "field 'postsSwipeListView'");
    target.postsSwipeListView = finder.castView(view, R.id.posts_list, "field 'postsSwipeListView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_container, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_container, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.fab, "field 'newPostFAB'");
    target.newPostFAB = finder.castView(view, R.id.fab, "field 'newPostFAB'");
  }

  @Override public void unbind(T target) {
    target.coordinatorLayout = null;
    target.postsSwipeListView = null;
    target.swipeRefreshLayout = null;
    target.newPostFAB = null;
  }
}
