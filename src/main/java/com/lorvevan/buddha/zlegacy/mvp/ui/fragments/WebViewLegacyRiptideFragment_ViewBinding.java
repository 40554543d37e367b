/*
 * Binds a WebViewLegacyRiptideFragment's web view field and routes three button clicks to its
 * handler methods, then undoes all of it in unbind. The constructor finds each required view in
 * source, keeps the three buttons in fields, and attaches click listeners that call back into the
 * target. unbind removes those listeners and drops every reference it set.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.lorvevan.buddha.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebViewLegacyRiptideFragment_ViewBinding implements Unbinder {
  private WebViewLegacyRiptideFragment target;

  /**
   * The button views are kept only so unbind can detach their listeners; those listeners capture
   * target and would otherwise stay on the views.
   */
  private View backButtonView;

  private View forwardButtonView;

  private View openExternalBrowserButtonView;

  public WebViewLegacyRiptideFragment_ViewBinding(final WebViewLegacyRiptideFragment target,
      View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBackButton'");
    backButtonView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forward, "method 'onClickForwardButton'");
    forwardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickForwardButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_external_browser, "method 'onClickOpenExternalBrowserButton'");
    openExternalBrowserButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOpenExternalBrowserButton();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewLegacyRiptideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a second unbind fails at the check above.
    this.target = null;

    target.webView = null;

    // Listeners are removed before the fields are nulled; otherwise a click on a still-attached
    // button would call into the fragment after unbind.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    forwardButtonView.setOnClickListener(null);
    forwardButtonView = null;
    openExternalBrowserButtonView.setOnClickListener(null);
    openExternalBrowserButtonView = null;
  }
}
