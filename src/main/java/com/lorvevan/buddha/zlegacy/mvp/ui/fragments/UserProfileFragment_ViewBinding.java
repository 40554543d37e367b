/*
 * Ties the user profile fragment's swipe-refresh layout, coordinator and history RecyclerView
 * fields to their views and releases them on unbind. A missing id or wrong view type makes the
 * lookup fail with the quoted field name. unbind nulls all three fields, so the fragment stops
 * holding the old view tree.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.fragments;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.lorvevan.buddha.R;

import butterknife.internal.Utils;

public class UserProfileFragment_ViewBinding implements Unbinder {
  private UserProfileFragment target;

  public UserProfileFragment_ViewBinding(UserProfileFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recycler_view, "field 'historyRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserProfileFragment target = this.target;
    // Because target is nulled before the fields, calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.coordinatorLayout = null;
    target.historyRecyclerView = null;
  }
}
