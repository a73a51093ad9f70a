/*
 * Butter Knife binding that connects the four fields of the chart popup holder to views found by
 * id in the inflated popup layout. The constructor looks up each view and casts it, and unbind
 * nulls the fields so the holder no longer references the views.
 */
package com.solvivel.app.parlung.weight.chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivel.app.R;

public class ParlungAreaChart02View$PopView_ViewBinding implements Unbinder {
  private ParlungAreaChart02View.PopView target;

  @UiThread
  public ParlungAreaChart02View$PopView_ViewBinding(ParlungAreaChart02View.PopView target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is absent from the source view or the view is not of the
    // given type.
    target.press = Utils.findRequiredViewAsType(source, R.id.report_press, "field 'press'", TextView.class);
    target.mention = Utils.findRequiredViewAsType(source, R.id.report_mention, "field 'mention'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.reprot_ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.reprot_ll2, "field 'll2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParlungAreaChart02View.PopView target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.press = null;
    target.mention = null;
    target.ll1 = null;
    target.ll2 = null;
  }
}
