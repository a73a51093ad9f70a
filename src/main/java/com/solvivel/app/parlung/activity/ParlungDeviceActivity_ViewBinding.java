/*
 * Looks up the title, next, device list and button views of ParlungDeviceActivity under a root
 * view, stores them in the activity's fields, and routes button clicks to the activity's OnClick
 * method. unbind must run once. Afterwards the fields are null and the button no longer holds a
 * listener that points at the activity.
 */
package com.solvivel.app.parlung.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivel.app.R;

public class ParlungDeviceActivity_ViewBinding implements Unbinder {
  private ParlungDeviceActivity target;

  /**
   * Kept apart from target.button so that unbind can still detach the listener after the target
   * field has been cleared.
   */
  private View buttonView;

  @UiThread
  public ParlungDeviceActivity_ViewBinding(ParlungDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParlungDeviceActivity_ViewBinding(final ParlungDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.deviceLv = Utils.findRequiredViewAsType(source, R.id.device_lv, "field 'deviceLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'OnClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    // The debouncing listener drops rapid repeat clicks before it forwards the view to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParlungDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.next = null;
    target.deviceLv = null;
    target.button = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
