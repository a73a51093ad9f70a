/*
 * Sends taps on tv_male, tv_female, tv_secret and btn_cancel to DialogSexItem's OnClick through
 * one shared debouncing listener. No dialog fields are assigned, and OnClick must tell the four
 * views apart by the view it receives. The views are kept only so unbind can detach their
 * listeners, which it allows once.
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
 * Wires the three sex choices and the cancel button of DialogSexItem to its OnClick.
 */
public class DialogSexItem_ViewBinding implements Unbinder {
  private DialogSexItem target;

  private View view_tv_male;

  private View view_tv_female;

  private View view_tv_secret;

  private View view_btn_cancel;

  @UiThread
  public DialogSexItem_ViewBinding(DialogSexItem target) {
    // Searches the dialog window's decor view, so the dialog's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogSexItem_ViewBinding(final DialogSexItem target, View source) {
    this.target = target;

    // A single instance is attached to all four views.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    };
    // Each lookup fails with an error if the id is missing, so the layout must contain all four.
    view_tv_male = Utils.findRequiredView(source, R.id.tv_male, "method 'OnClick'");
    view_tv_male.setOnClickListener(click);
    view_tv_female = Utils.findRequiredView(source, R.id.tv_female, "method 'OnClick'");
    view_tv_female.setOnClickListener(click);
    view_tv_secret = Utils.findRequiredView(source, R.id.tv_secret, "method 'OnClick'");
    view_tv_secret.setOnClickListener(click);
    view_btn_cancel = Utils.findRequiredView(source, R.id.btn_cancel, "method 'OnClick'");
    view_btn_cancel.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the references are dropped, so the views stop pointing back to
    // the dialog.
    view_tv_male.setOnClickListener(null);
    view_tv_male = null;
    view_tv_female.setOnClickListener(null);
    view_tv_female = null;
    view_tv_secret.setOnClickListener(null);
    view_tv_secret = null;
    view_btn_cancel.setOnClickListener(null);
    view_btn_cancel = null;
  }
}
