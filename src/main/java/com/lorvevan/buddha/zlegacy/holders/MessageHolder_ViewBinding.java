/*
 * Binds MessageHolder's date, username and body fields to their views and clears them on unbind.
 */
package com.lorvevan.buddha.zlegacy.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorvevan.buddha.R;

import butterknife.internal.Utils;

public class MessageHolder_ViewBinding implements Unbinder {
  private MessageHolder target;

  public MessageHolder_ViewBinding(MessageHolder target, View source) {
    this.target = target;

    // Field names do not all match ids: username is read from message_username, while createdDate
    // and messageBody match their ids, so renaming a layout id means changing the matching lookup
    // here.
    target.createdDate = Utils.findRequiredViewAsType(source, R.id.createdDate, "field 'createdDate'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.message_username, "field 'username'", TextView.class);
    target.messageBody = Utils.findRequiredViewAsType(source, R.id.messageBody, "field 'messageBody'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageHolder target = this.target;
    // A repeated unbind finds target already null and throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createdDate = null;
    target.username = null;
    target.messageBody = null;
  }
}
