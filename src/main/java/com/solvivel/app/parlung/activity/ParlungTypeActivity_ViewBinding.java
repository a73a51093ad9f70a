/*
 * Butter Knife binder for the type screen: it binds the title, next and both option layouts and
 * wires the two layouts' clicks to OnWifi and OnBlue. It keeps the clicked views so that unbind
 * can remove their listeners.
 */
package com.solvivel.app.parlung.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivel.app.R;

public class ParlungTypeActivity_ViewBinding implements Unbinder {
  private ParlungTypeActivity target;

  /**
   * Holds the type_wifi view so that unbind can clear its click listener.
   */
  private View view2131231363;

  /**
   * Holds the type_blue view for the same reason.
   */
  private View view2131231362;

  @UiThread
  public ParlungTypeActivity_ViewBinding(ParlungTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParlungTypeActivity_ViewBinding(final ParlungTypeActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    // The message names both the field and the handler, because one missing view breaks both
    // bindings.
    view = Utils.findRequiredView(source, R.id.type_wifi, "field 'typeWifi' and method 'OnWifi'");
    target.typeWifi = Utils.castView(view, R.id.type_wifi, "field 'typeWifi'", RelativeLayout.class);
    view2131231363 = view;
    // DebouncingOnClickListener drops a second click that comes before the first one has been
    // handled, so OnWifi is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnWifi(p0);
      }
    });
    // Same steps for the Bluetooth option: find it, cast it, keep it, and route its clicks to
    // OnBlue.
    view = Utils.findRequiredView(source, R.id.type_blue, "field 'typeBlue' and method 'OnBlue'");
    target.typeBlue = Utils.castView(view, R.id.type_blue, "field 'typeBlue'", RelativeLayout.class);
    view2131231362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBlue(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParlungTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.next = null;
    target.typeWifi = null;
    target.typeBlue = null;

    // Removes the listeners first, so the views no longer hold a listener that calls back into the
    // unbound activity.
    view2131231363.setOnClickListener(null);
    view2131231363 = null;
    view2131231362.setOnClickListener(null);
    view2131231362 = null;
  }
}
