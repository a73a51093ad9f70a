/*
 * Sends taps on the ib_qq, ib_weixin, ib_weibo and ib_community buttons to DialogShareItem's
 * OnClick. Each button gets its own debouncing listener instance, all making the same call, so
 * OnClick picks the share target from the view it receives. No dialog fields are assigned. The
 * four views are held only so unbind can detach their listeners, which it allows once.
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
 * Wires the four share targets of DialogShareItem to its OnClick.
 */
public class DialogShareItem_ViewBinding implements Unbinder {
  private DialogShareItem target;

  private View view_ib_qq;

  private View view_ib_weixin;

  private View view_ib_weibo;

  private View view_ib_community;

  @UiThread
  public DialogShareItem_ViewBinding(DialogShareItem target) {
    // Searches the dialog window's decor view, which must already hold the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogShareItem_ViewBinding(final DialogShareItem target, View source) {
    this.target = target;

    // Fails with an error if the id is missing; the description lists only the method because
    // nothing is stored on the dialog.
    view_ib_qq = Utils.findRequiredView(source, R.id.ib_qq, "method 'OnClick'");
    // A separate instance for each button, all forwarding to the same OnClick.
    view_ib_qq.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view_ib_weixin = Utils.findRequiredView(source, R.id.ib_weixin, "method 'OnClick'");
    view_ib_weixin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view_ib_weibo = Utils.findRequiredView(source, R.id.ib_weibo, "method 'OnClick'");
    view_ib_weibo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view_ib_community = Utils.findRequiredView(source, R.id.ib_community, "method 'OnClick'");
    view_ib_community.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws rather than detaching again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener before dropping its view reference cuts the views' path back to the
    // dialog.
    view_ib_qq.setOnClickListener(null);
    view_ib_qq = null;
    view_ib_weixin.setOnClickListener(null);
    view_ib_weixin = null;
    view_ib_weibo.setOnClickListener(null);
    view_ib_weibo = null;
    view_ib_community.setOnClickListener(null);
    view_ib_community = null;
  }
}
