/*
 * Assigns the five views of the message detail layout to MessageDetailFragment's fields: the
 * summary card, the username and subject text, the swipe container and the message list. Each
 * lookup is required, each view is cast to its field's type, and the field description travels
 * with the call for error messages.
 */
package com.lorvevan.buddha.mvp.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

public class MessageDetailFragment$$ViewBinder<T extends com.lorvevan.buddha.mvp.ui.fragments.MessageDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_message_summary, "field 'summaryCard'");
    target.summaryCard = finder.castView(view, R.id.card_message_summary, "field 'summaryCard'");
    view = finder.findRequiredView(source, R.id.summary_username, "field 'summaryUsername'");
    target.summaryUsername = finder.castView(view, R.id.summary_username, "field 'summaryUsername'");
    view = finder.findRequiredView(source, R.id.summary_subject, "field 'summarySubject'");
    target.summarySubject = finder.castView(view, R.id.summary_subject, "field 'summarySubject'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_container, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_container, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_messages, "field 'messagesRecyclerView'");
    target.messagesRecyclerView = finder.castView(view, R.id.recycler_messages, "field 'messagesRecyclerView'");
  }

  /**
   * Nulling the fields drops the fragment's references to the views of the old layout.
   */
  @Override public void unbind(T target) {
    target.summaryCard = null;
    target.summaryUsername = null;
    target.summarySubject = null;
    target.swipeRefreshLayout = null;
    target.messagesRecyclerView = null;
  }
}
