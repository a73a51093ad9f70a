/*
 * Binds EmotionFragment's seed count text and sends taps on btn_sumbit to the fragment's OnClick
 * through a debouncing listener. unbind nulls the field, detaches the listener and can run only
 * once.
 */
package com.solvivel.app.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivel.app.R;

/**
 * View binding for EmotionFragment: the seed count and the pray button.
 */
public class EmotionFragment_ViewBinding implements Unbinder {
  private EmotionFragment target;

  private View view_btn_sumbit;

  /**
   * Has no one-argument form; the caller passes the fragment's root view as the source.
   */
  @UiThread
  public EmotionFragment_ViewBinding(final EmotionFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field name if the id is absent or the view is not a TextView.
    target.tv_seedCount = Utils.findRequiredViewAsType(source, R.id.tv_seedCount, "field 'tv_seedCount'", TextView.class);
    // Found only for the click, so the button has no field on the fragment; the reference is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_sumbit, "method 'OnClick'");
    view_btn_sumbit = view;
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
    EmotionFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_seedCount = null;

    view_btn_sumbit.setOnClickListener(null);
    view_btn_sumbit = null;
  }
}
