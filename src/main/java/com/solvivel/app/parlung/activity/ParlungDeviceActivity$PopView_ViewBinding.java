/*
 * Fills a PopView's three fields from an inflated popup view. The constructor looks up the cancel
 * text, the confirm text and the input field by id and stores them on the target. unbind clears
 * those fields and drops the target, so the binder works once per bind.
 */
package com.solvivel.app.parlung.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivel.app.R;

public class ParlungDeviceActivity$PopView_ViewBinding implements Unbinder {
  private ParlungDeviceActivity.PopView target;

  @UiThread
  public ParlungDeviceActivity$PopView_ViewBinding(ParlungDeviceActivity.PopView target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name only appears in that exception's message.
    target.registCancle = Utils.findRequiredViewAsType(source, R.id.regist_cancle, "field 'registCancle'", TextView.class);
    target.registSure = Utils.findRequiredViewAsType(source, R.id.regist_sure, "field 'registSure'", TextView.class);
    target.bindEt = Utils.findRequiredViewAsType(source, R.id.bind_et, "field 'bindEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParlungDeviceActivity.PopView target = this.target;
    // A second unbind fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registCancle = null;
    target.registSure = null;
    target.bindEt = null;
  }
}
