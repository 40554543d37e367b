/*
 * Fills a MessageHolder's username and messageBody fields from the txtSender and txtMessage views,
 * failing if either id is missing from the layout, and clears both on unbind.
 */
package com.lorvevan.buddha.holders;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

public class MessageHolder$$ViewBinder<T extends MessageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtSender, "field 'username'");
    target.username = finder.castView(view, R.id.txtSender, "field 'username'");
    view = finder.findRequiredView(source, R.id.txtMessage, "field 'messageBody'");
    target.messageBody = finder.castView(view, R.id.txtMessage, "field 'messageBody'");
  }

  @Override public void unbind(T target) {
    target.username = null;
    target.messageBody = null;
  }
}
