/*
 * Sends taps on tv_public, tv_private and btn_cancel to DialogPrivacyItem's OnClick. Each view
 * gets its own debouncing listener instance, but all three make the same call, so OnClick has to
 * work out the choice from the view it receives. No dialog fields are assigned. The views are held
 * only so unbind can detach them, which it allows once.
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
 * Wires the public, private and cancel choices of DialogPrivacyItem to its OnClick.
 */
public class DialogPrivacyItem_ViewBinding implements Unbinder {
  private DialogPrivacyItem target;

  private View view_tv_public;

  private View view_tv_private;

  private View view_btn_cancel;

  @UiThread
  public DialogPrivacyItem_ViewBinding(DialogPrivacyItem target) {
    // Searches the dialog window's decor view, which must already hold the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogPrivacyItem_ViewBinding(final DialogPrivacyItem target, View source) {
    this.target = target;

    // Fails with an error if the id is missing; the description names only the method because no
    // field is bound.
    view_tv_public = Utils.findRequiredView(source, R.id.tv_public, "method 'OnClick'");
    // A separate instance per view, but each one makes the identical OnClick call.
    view_tv_public.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view_tv_private = Utils.findRequiredView(source, R.id.tv_private, "method 'OnClick'");
    view_tv_private.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view_btn_cancel = Utils.findRequiredView(source, R.id.btn_cancel, "method 'OnClick'");
    view_btn_cancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its view reference is dropped, so the views no longer lead
    // back to the dialog.
    view_tv_public.setOnClickListener(null);
    view_tv_public = null;
    view_tv_private.setOnClickListener(null);
    view_tv_private = null;
    view_btn_cancel.setOnClickListener(null);
    view_btn_cancel = null;
  }
}
