/*
 * Finds the pager and the tab bar by id in the given root and assigns them to MainActivity's
 * fields, after the base binding has done the toolbar views. unbind clears these two fields and
 * then calls the base unbind for the rest.
 */
package com.solvivel.app;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.solvivel.app.base.BaseActivity_ViewBinding;
import com.solvivel.app.component.CustomViewPger;

/**
 * Binds the tab pager and the bottom tab bar of MainActivity.
 */
public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPger.class);
    target.rg_tab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rg_tab'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.rg_tab = null;

    super.unbind();
  }
}
