/*
 * Looks up the four views that ParlungHomeFragment annotates with @BindView by id in the given
 * root view, assigns them to its fields, and clears them on unbind as required by ButterKnife's
 * Unbinder contract.
 */
package com.solvivel.app.parlung.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivel.app.R;
import com.solvivel.app.parlung.weight.ParlungNoScrollView;

public class ParlungHomeFragment_ViewBinding implements Unbinder {
  private ParlungHomeFragment target;

  @UiThread
  public ParlungHomeFragment_ViewBinding(ParlungHomeFragment target, View source) {
    this.target = target;

    // If the layout lacks one of these ids or the view has another type, the lookup fails with an
    // exception naming the field.
    target.homeVp = Utils.findRequiredViewAsType(source, R.id.home_vp, "field 'homeVp'", ParlungNoScrollView.class);
    target.homeRb1 = Utils.findRequiredViewAsType(source, R.id.home_rb1, "field 'homeRb1'", RadioButton.class);
    target.homeRb2 = Utils.findRequiredViewAsType(source, R.id.home_rb2, "field 'homeRb2'", RadioButton.class);
    target.homeRg = Utils.findRequiredViewAsType(source, R.id.home_rg, "field 'homeRg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParlungHomeFragment target = this.target;
    // unbind works only once; after it, target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeVp = null;
    target.homeRb1 = null;
    target.homeRb2 = null;
    target.homeRg = null;
  }
}
