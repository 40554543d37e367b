/*
 * Binds a MailMessageSummaryHolder to its layout: it stores the card, username and subject views
 * in the holder and makes a tap on the card call onClickMessageSummary. unbind clears the three
 * fields but leaves the click listener on the card view.
 */
package com.lorvevan.buddha.holders;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevan.buddha.R;

public class MailMessageSummaryHolder$$ViewBinder<T extends MailMessageSummaryHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_summary, "field 'messageCard' and method 'onClickMessageSummary'");
    target.messageCard = finder.castView(view, R.id.card_summary, "field 'messageCard'");
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not call
    // onClickMessageSummary twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickMessageSummary();
      }
    });
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.subject, "field 'messageSubject'");
    target.messageSubject = finder.castView(view, R.id.subject, "field 'messageSubject'");
  }

  @Override public void unbind(T target) {
    target.messageCard = null;
    target.username = null;
    target.messageSubject = null;
  }
}
