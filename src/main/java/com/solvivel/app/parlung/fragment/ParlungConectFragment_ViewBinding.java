/*
 * Looks up each view that ParlungConectFragment annotates with @BindView by its id in the given
 * root view, assigns it to the matching fragment field, and sets those fields back to null on
 * unbind. It works through ButterKnife's Unbinder contract, so the fragment keeps the returned
 * instance and calls unbind once, when its view is destroyed.
 */
package com.solvivel.app.parlung.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivel.app.R;
import com.solvivel.app.parlung.weight.ParlungNoScrollView;

public class ParlungConectFragment_ViewBinding implements Unbinder {
  private ParlungConectFragment target;

  @UiThread
  public ParlungConectFragment_ViewBinding(ParlungConectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing or the view has another
    // type; the quoted field name is used in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.connectVp = Utils.findRequiredViewAsType(source, R.id.connect_vp, "field 'connectVp'", ParlungNoScrollView.class);
    target.connectCb1 = Utils.findRequiredViewAsType(source, R.id.connect_cb1, "field 'connectCb1'", CheckBox.class);
    target.connectCb2 = Utils.findRequiredViewAsType(source, R.id.connect_cb2, "field 'connectCb2'", CheckBox.class);
    target.connectCb3 = Utils.findRequiredViewAsType(source, R.id.connect_cb3, "field 'connectCb3'", CheckBox.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParlungConectFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the fragment is dropped before the fields are cleared, so this binding no
    // longer holds the fragment.
    this.target = null;

    // Nulling the view fields stops the fragment from keeping the destroyed view hierarchy alive.
    target.title = null;
    target.next = null;
    target.connectVp = null;
    target.connectCb1 = null;
    target.connectCb2 = null;
    target.connectCb3 = null;
    target.toolbarLayout = null;
  }
}
