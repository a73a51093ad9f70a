/*
 * Binds the title, the next view, the wifi_wv WebView and the button of ParlungWifiTipActivity,
 * and forwards button clicks to the activity's OnClick through a debouncing listener. unbind
 * clears the four fields and removes that listener, so the button view stops referring to the
 * activity.
 */
package com.solvivel.app.parlung.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivel.app.R;

public class ParlungWifiTipActivity_ViewBinding implements Unbinder {
  private ParlungWifiTipActivity target;

  /**
   * The button view is kept here because target.button is nulled before the listener is removed.
   */
  private View buttonView;

  @UiThread
  public ParlungWifiTipActivity_ViewBinding(ParlungWifiTipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParlungWifiTipActivity_ViewBinding(final ParlungWifiTipActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.wifiWv = Utils.findRequiredViewAsType(source, R.id.wifi_wv, "field 'wifiWv'", WebView.class);
    // The untyped lookup lets the same view be cast into the field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'OnClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParlungWifiTipActivity target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.next = null;
    target.wifiWv = null;
    target.button = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
