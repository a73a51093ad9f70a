/*
 * Sends taps on tv_alipay, tv_wechat and btn_cancel to DialogPay's OnClick through one shared
 * debouncing listener, and assigns no fields on the dialog. The three views are held here only so
 * unbind can detach their listeners, which it allows once.
 */
package com.solvivel.app.mvp.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivel.app.R;

/**
 * Wires the Alipay, WeChat and cancel buttons of DialogPay to its OnClick.
 */
public class DialogPay_ViewBinding implements Unbinder {
  private DialogPay target;

  private View view_tv_alipay;

  private View view_tv_wechat;

  private View view_btn_cancel;

  @UiThread
  public DialogPay_ViewBinding(DialogPay target) {
    // Searches the dialog window's decor view, so the content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogPay_ViewBinding(final DialogPay target, View source) {
    this.target = target;

    // One instance serves all three views; OnClick receives the tapped view and must tell them
    // apart itself.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    };
    // Each lookup fails with an error if the layout lacks the id, so all three views are required.
    view_tv_alipay = Utils.findRequiredView(source, R.id.tv_alipay, "method 'OnClick'");
    view_tv_alipay.setOnClickListener(click);
    view_tv_wechat = Utils.findRequiredView(source, R.id.tv_wechat, "method 'OnClick'");
    view_tv_wechat.setOnClickListener(click);
    view_btn_cancel = Utils.findRequiredView(source, R.id.btn_cancel, "method 'OnClick'");
    view_btn_cancel.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners drops each view's path back to the dialog.
    view_tv_alipay.setOnClickListener(null);
    view_tv_alipay = null;
    view_tv_wechat.setOnClickListener(null);
    view_tv_wechat = null;
    view_btn_cancel.setOnClickListener(null);
    view_btn_cancel = null;
  }
}
