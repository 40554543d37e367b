/*
 * Looks up the three views that MailMessageSummaryHolder declares with @BindView, writes them into
 * its fields, and nulls them again in unbind.
 */
package com.lorvevan.buddha.zlegacy.holders;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.lorvevan.buddha.R;

import butterknife.internal.Utils;

public class MailMessageSummaryHolder_ViewBinding implements Unbinder {
  private MailMessageSummaryHolder target;

  public MailMessageSummaryHolder_ViewBinding(MailMessageSummaryHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view is of another type, so all three views must exist in the row layout.
    target.messageCard = Utils.findRequiredViewAsType(source, R.id.message_card, "field 'messageCard'", CardView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.messageSubject = Utils.findRequiredViewAsType(source, R.id.message_subject, "field 'messageSubject'", TextView.class);
  }

  @Override
  public void unbind() {
    MailMessageSummaryHolder target = this.target;
    // Nulling target first makes unbind one-shot: a repeated call finds null and throws "Bindings
    // already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageCard = null;
    target.username = null;
    target.messageSubject = null;
  }
}
