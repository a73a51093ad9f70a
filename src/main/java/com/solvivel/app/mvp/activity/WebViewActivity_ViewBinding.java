/*
 * Connects WebViewActivity's fields to views in its layout. The constructor looks each view up by
 * id in the source view and assigns it. unbind clears those fields and then lets the base class
 * clear its own.
 */
package com.solvivel.app.mvp.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.solvivel.app.R;
import com.solvivel.app.base.BaseActivity_ViewBinding;

/**
 * Binds the web view and its progress bar for WebViewActivity, then clears them on unbind.
 */
public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The decor view is used as the source, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id throws, with the field name in the message. progressView stays a plain View, so
    // any view type is accepted.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressView = Utils.findRequiredView(source, R.id.web_load_progress_view, "field 'progressView'");
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Clearing target makes a second unbind fail straight away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressView = null;

    super.unbind();
  }
}
