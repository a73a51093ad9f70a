/*
 * Finds the title, the next view and the use_web WebView of ParlungUseWebActivity under a root
 * view, by default the decor view, and stores them; unbind nulls all three. With no click
 * bindings, this class keeps no views besides target.
 */
package com.solvivel.app.parlung.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivel.app.R;

public class ParlungUseWebActivity_ViewBinding implements Unbinder {
  private ParlungUseWebActivity target;

  @UiThread
  public ParlungUseWebActivity_ViewBinding(ParlungUseWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParlungUseWebActivity_ViewBinding(ParlungUseWebActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    // Must be a WebView, or findRequiredViewAsType throws with a message naming useWeb.
    target.useWeb = Utils.findRequiredViewAsType(source, R.id.use_web, "field 'useWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParlungUseWebActivity target = this.target;
    // Throws on a second unbind, since the first leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.next = null;
    target.useWeb = null;
  }
}
