/*
 * ButterKnife binding for InsertUrlDialog. It finds both text fields and the OK button in the
 * inflated view, stores them in the dialog's fields and routes OK clicks to onClick. unbind sets
 * those fields to null and removes the listener, and it throws if called twice.
 */
package com.lorvevan.buddha.zlegacy.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.lorvevan.buddha.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InsertUrlDialog_ViewBinding implements Unbinder {
  private InsertUrlDialog target;

  private View okButtonView;

  public InsertUrlDialog_ViewBinding(final InsertUrlDialog target, View source) {
    this.target = target;

    View view;
    target.displayText = Utils.findRequiredViewAsType(source, R.id.url_displayText, "field 'displayText'", EditText.class);
    target.url = Utils.findRequiredViewAsType(source, R.id.url_url, "field 'url'", EditText.class);
    // The OK button is both a field and a click target, so it is looked up once and also kept in
    // okButtonView to remove its listener later.
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'okButton' and method 'onClick'");
    target.okButton = Utils.castView(view, R.id.button_ok, "field 'okButton'", Button.class);
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(Utils.castParam(clickedView, "doClick", 0, "onClick", 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the dialog reachable so its fields can be cleared after this.target is
    // reset.
    InsertUrlDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayText = null;
    target.url = null;
    target.okButton = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
