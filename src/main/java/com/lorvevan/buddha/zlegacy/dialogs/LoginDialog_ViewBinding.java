/*
 * ButterKnife binding that stores all eight of the login layout's views in LoginDialog's fields
 * and routes login button clicks to onClick, with the view cast to Button. Each lookup throws if
 * the id is absent from the layout or has the wrong type, so the layout must contain every one of
 * them. unbind clears all the fields and the listener, and a second call throws.
 */
package com.lorvevan.buddha.zlegacy.dialogs;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.lorvevan.buddha.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginDialog_ViewBinding implements Unbinder {
  private LoginDialog target;

  private View loginButtonView;

  public LoginDialog_ViewBinding(final LoginDialog target, View source) {
    this.target = target;

    View view;
    target.loginButtonsLayout = Utils.findRequiredViewAsType(source, R.id.loginButtons_layout, "field 'loginButtonsLayout'", LinearLayout.class);
    target.loginProgress = Utils.findRequiredViewAsType(source, R.id.loginProgress, "field 'loginProgress'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'cancelButton'", Button.class);
    // The login button is both a field and a click target, so it is found once, cast for the
    // field, and kept in loginButtonView for unbind.
    view = Utils.findRequiredView(source, R.id.button_login, "field 'loginButton' and method 'onClick'");
    target.loginButton = Utils.castView(view, R.id.button_login, "field 'loginButton'", Button.class);
    loginButtonView = view;
    // Only the login button gets a listener here; the cancel button's listener is set in
    // LoginDialog.onCreateView, so unbind does not remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(Utils.castParam(clickedView, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    target.initializingProgressBar = Utils.findRequiredViewAsType(source, R.id.initializing_progress_bar, "field 'initializingProgressBar'", ProgressBar.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is set to null.
    LoginDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButtonsLayout = null;
    target.loginProgress = null;
    target.webView = null;
    target.cancelButton = null;
    target.loginButton = null;
    target.initializingProgressBar = null;
    target.username = null;
    target.password = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
