/*
 * Copies the login dialog's button row, progress layout, web view, cancel and login buttons,
 * startup progress bar and the username and password fields from the inflated view into the
 * target, and routes login-button clicks to the target's onClick; unbind nulls every one of those
 * fields.
 */
package com.lorvevan.buddha.dialogs;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvevan.buddha.R;

public class LoginDialog$$ViewBinder<T extends LoginDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws with its description if the id is absent, so all eight views
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.login_buttons, "field 'loginButtonsLayout'");
    target.loginButtonsLayout = finder.<LinearLayout>castView(view, R.id.login_buttons, "field 'loginButtonsLayout'");
    view = finder.findRequiredView(source, R.id.login_progress, "field 'loginProgress'");
    target.loginProgress = finder.<RelativeLayout>castView(view, R.id.login_progress, "field 'loginProgress'");
    view = finder.findRequiredView(source, R.id.oauth_portal, "field 'webView'");
    target.webView = finder.<WebView>castView(view, R.id.oauth_portal, "field 'webView'");
    view = finder.findRequiredView(source, R.id.button_cancel, "field 'cancelButton'");
    target.cancelButton = finder.<Button>castView(view, R.id.button_cancel, "field 'cancelButton'");
    // Only the login button gets a listener here; the cancel button's listener is set in the
    // dialog's own onCreateView.
    view = finder.findRequiredView(source, R.id.button_login, "field 'loginButton' and method 'onClick'");
    target.loginButton = finder.<Button>castView(view, R.id.button_login, "field 'loginButton'");
    // Debounced against rapid repeat taps; castParam passes the clicked view to onClick as a
    // Button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          finder.<android.widget.Button>castParam(p0, "doClick", 0, "onClick", 0)
        );
      }
    });
    // Each binding looks up its own id, so the order of these steps does not change the result.
    view = finder.findRequiredView(source, R.id.initializing_progress_bar, "field 'initializingProgressBar'");
    target.initializingProgressBar = finder.<ProgressBar>castView(view, R.id.initializing_progress_bar, "field 'initializingProgressBar'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.<EditText>castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.<EditText>castView(view, R.id.password, "field 'password'");
  }

  @Override public void unbind(T target) {
    target.loginButtonsLayout = null;
    target.loginProgress = null;
    target.webView = null;
    target.cancelButton = null;
    target.loginButton = null;
    target.initializingProgressBar = null;
    target.username = null;
    target.password = null;
  }
}
