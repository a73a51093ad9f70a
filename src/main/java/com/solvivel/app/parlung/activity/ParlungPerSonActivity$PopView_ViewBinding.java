/*
 * Looks up the avatar dialog's camera, gallery and cancel text views in the inflated layout and
 * assigns them to the holder. unbind releases the holder and its three views exactly once: the
 * constructor requires every id to exist with a TextView, and a repeated unbind throws
 * IllegalStateException.
 */
package com.solvivel.app.parlung.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivel.app.R;

public class ParlungPerSonActivity$PopView_ViewBinding implements Unbinder {
  private ParlungPerSonActivity.PopView target;

  @UiThread
  public ParlungPerSonActivity$PopView_ViewBinding(ParlungPerSonActivity.PopView target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view cannot be cast to TextView, which stops
    // the dialog from opening with a null field.
    target.headCamera = Utils.findRequiredViewAsType(source, R.id.head_camera, "field 'headCamera'", TextView.class);
    target.headImages = Utils.findRequiredViewAsType(source, R.id.head_images, "field 'headImages'", TextView.class);
    target.headCancle = Utils.findRequiredViewAsType(source, R.id.head_cancle, "field 'headCancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParlungPerSonActivity.PopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headCamera = null;
    target.headImages = null;
    target.headCancle = null;
  }
}
