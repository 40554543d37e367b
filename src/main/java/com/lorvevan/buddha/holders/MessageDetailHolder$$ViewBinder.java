/*
 * Fills a MessageDetailHolder's card, username and message body fields from its layout. Each id
 * must be present, and each view is cast to its field type. unbind sets all three fields back to
 * null.
 */
package com.lorvevan.buddha.holders;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

public class MessageDetailHolder$$ViewBinder<T extends MessageDetailHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_summary, "field 'messageCard'");
    target.messageCard = finder.castView(view, R.id.card_summary, "field 'messageCard'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.message_body, "field 'messageBody'");
    target.messageBody = finder.castView(view, R.id.message_body, "field 'messageBody'");
  }

  @Override public void unbind(T target) {
    target.messageCard = null;
    target.username = null;
    target.messageBody = null;
  }
}
