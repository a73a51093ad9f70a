/*
 * Finds the three toolbar views in the given root, stores them in BaseActivity's fields, and wires
 * the back button to onBack through a debouncing listener. unbind nulls those fields and removes
 * the click listener. Subclass bindings call it last from their own unbind, as the CallSuper mark
 * requires.
 */
package com.solvivel.app.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivel.app.R;

/**
 * Binds the toolbar views of BaseActivity and its back button.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View view_toolbar_back;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // If an id is absent from the layout, a required lookup fails with an error that names the
    // field or method.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onBack'");
    view_toolbar_back = view;
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled, so a double tap does not call onBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.ivRight = null;

    view_toolbar_back.setOnClickListener(null);
    view_toolbar_back = null;
  }
}
