/*
 * Supplies the content FrameLayout of ParlungHomeActivity from a root view, by default the
 * activity's decor view, and nulls it on unbind.
 */
package com.solvivel.app.parlung.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivel.app.R;

public class ParlungHomeActivity_ViewBinding implements Unbinder {
  private ParlungHomeActivity target;

  @UiThread
  public ParlungHomeActivity_ViewBinding(ParlungHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParlungHomeActivity_ViewBinding(ParlungHomeActivity target, View source) {
    this.target = target;

    // Throws if R.id.content is missing under source or is not a FrameLayout.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParlungHomeActivity target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
