/*
 * Binds MessageDetailHolder's card, username and body views to its fields and clears them again on
 * unbind.
 */
package com.lorvevan.buddha.zlegacy.holders;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.lorvevan.buddha.R;

import butterknife.internal.Utils;

public class MessageDetailHolder_ViewBinding implements Unbinder {
  private MessageDetailHolder target;

  public MessageDetailHolder_ViewBinding(MessageDetailHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another type,
    // so all three views must be present in the layout.
    target.messageCard = Utils.findRequiredViewAsType(source, R.id.message_card, "field 'messageCard'", CardView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.messageBody = Utils.findRequiredViewAsType(source, R.id.message_body, "field 'messageBody'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageCard = null;
    target.username = null;
    target.messageBody = null;
  }
}
