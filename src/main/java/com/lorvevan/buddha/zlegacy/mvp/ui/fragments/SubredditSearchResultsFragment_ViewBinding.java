/*
 * Connects the search results fragment's coordinator, swipe-refresh layout and RecyclerView fields
 * to their views for ButterKnife, and nulls them on unbind. Each lookup fails with the quoted
 * field name when the id is absent or the view has another type, so the layout must provide
 * coordinator, srl and rv.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.fragments;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.lorvevan.buddha.R;

import butterknife.internal.Utils;

public class SubredditSearchResultsFragment_ViewBinding implements Unbinder {
  private SubredditSearchResultsFragment target;

  public SubredditSearchResultsFragment_ViewBinding(SubredditSearchResultsFragment target, View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.subredditsListView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'subredditsListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubredditSearchResultsFragment target = this.target;
    // target is cleared first, so a second unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.swipeRefreshLayout = null;
    target.subredditsListView = null;
  }
}
