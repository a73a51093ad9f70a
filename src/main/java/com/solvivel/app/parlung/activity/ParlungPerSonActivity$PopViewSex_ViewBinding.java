/*
 * Looks up the sex dialog's three text views in the inflated layout and stores them in the
 * holder's fields; unbind later nulls both the holder reference and those fields. The lookup runs
 * in the constructor, so the layout must contain all three ids or construction throws, and calling
 * unbind twice throws IllegalStateException.
 */
package com.solvivel.app.parlung.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivel.app.R;

public class ParlungPerSonActivity$PopViewSex_ViewBinding implements Unbinder {
  private ParlungPerSonActivity.PopViewSex target;

  @UiThread
  public ParlungPerSonActivity$PopViewSex_ViewBinding(ParlungPerSonActivity.PopViewSex target,
      View source) {
    this.target = target;

    target.sexNan = Utils.findRequiredViewAsType(source, R.id.sex_nan, "field 'sexNan'", TextView.class);
    target.sexNv = Utils.findRequiredViewAsType(source, R.id.sex_nv, "field 'sexNv'", TextView.class);
    target.sexCancle = Utils.findRequiredViewAsType(source, R.id.sex_cancle, "field 'sexCancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParlungPerSonActivity.PopViewSex target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any later unbind call hit the check
    // above instead of touching the holder again.
    this.target = null;

    target.sexNan = null;
    target.sexNv = null;
    target.sexCancle = null;
  }
}
