/*
 * Binds CommentsFragment's view fields by resource id: the floating action menu, its downvote,
 * upvote, save and more buttons, the comments list and the swipe-refresh container. Every lookup
 * is required, so a layout missing any of these ids fails inside bind, and the message names the
 * field. castView returns the view as the field's declared type. The fields are set independently,
 * so their order here does not matter. unbind sets all seven fields to null once the view is
 * destroyed. After that, fragment methods that touch them, such as stopRefreshing or
 * startRefreshing, would dereference null.
 */
package com.lorvevan.buddha.mvp.ui.fragments;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

import terranovaproductions.newcomicreader.FloatingActionMenu;

public class CommentsFragment$$ViewBinder<T extends CommentsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fab_menu, "field 'actionMenu'");
    target.actionMenu = finder.castView(view, R.id.fab_menu, "field 'actionMenu'");
    view = finder.findRequiredView(source, R.id.fab_downvote, "field 'downvoteActionButton'");
    target.downvoteActionButton = finder.castView(view, R.id.fab_downvote, "field 'downvoteActionButton'");
    view = finder.findRequiredView(source, R.id.fab_upvote, "field 'upvoteActionButton'");
    target.upvoteActionButton = finder.castView(view, R.id.fab_upvote, "field 'upvoteActionButton'");
    view = finder.findRequiredView(source, R.id.fab_save, "field 'saveActionButton'");
    target.saveActionButton = finder.castView(view, R.id.fab_save, "field 'saveActionButton'");
    view = finder.findRequiredView(source, R.id.fab_more, "field 'moreActionButton'");
    target.moreActionButton = finder.castView(view, R.id.fab_more, "field 'moreActionButton'");
    view = finder.findRequiredView(source, R.id.recyclerview_comments, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_comments, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_container, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_container, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.actionMenu = null;
    target.downvoteActionButton = null;
    target.upvoteActionButton = null;
    target.saveActionButton = null;
    target.moreActionButton = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
