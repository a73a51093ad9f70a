/*
 * Assigns CollectionFragment's SlidingTabLayout and its pager from the inflated root, and clears
 * them on unbind.
 */
package com.solvivel.app.mvp.fragment.element;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solvivel.app.R;
import com.solvivel.app.component.CustomViewPger;

/**
 * Binds the tab strip and the pager of CollectionFragment.
 */
public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  @UiThread
  public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
    this.target = target;

    // Both views are required: a missing id or a wrong type throws when the binding is built, not
    // later when the fields are used.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPger.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target means unbind already ran, so a second call throws.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
