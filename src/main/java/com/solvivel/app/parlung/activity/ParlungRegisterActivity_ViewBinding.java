/*
 * Binds the register screen's views to the fields of a ParlungRegisterActivity and sends clicks on
 * four of them to its OnClickGroup method. The constructor looks up each view by id and stores it
 * in the activity's field. For each clickable view it also keeps the view and attaches a
 * debouncing listener. unbind() must run only once: it clears the activity fields, removes the
 * four listeners and drops the kept views.
 */
package com.solvivel.app.parlung.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivel.app.R;

public class ParlungRegisterActivity_ViewBinding implements Unbinder {
  private ParlungRegisterActivity target;

  private View nextView;
  private View registGroupView;
  private View registSendView;
  private View buttonView;

  @UiThread
  public ParlungRegisterActivity_ViewBinding(ParlungRegisterActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParlungRegisterActivity_ViewBinding(final ParlungRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws if the id is not in the layout. The description string only names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'OnClickGroup'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    // Kept so unbind can detach the listener after the activity's field has been set to null.
    nextView = view;
    // DebouncingOnClickListener ignores a click that arrives before the reset posted by the
    // previous click has run, so a fast double tap calls OnClickGroup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickGroup(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_group, "field 'registGroup' and method 'OnClickGroup'");
    target.registGroup = Utils.castView(view, R.id.regist_group, "field 'registGroup'", TextView.class);
    registGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickGroup(p0);
      }
    });
    target.registEmail = Utils.findRequiredViewAsType(source, R.id.regist_email, "field 'registEmail'", EditText.class);
    target.registCode = Utils.findRequiredViewAsType(source, R.id.regist_code, "field 'registCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regist_send, "field 'registSend' and method 'OnClickGroup'");
    target.registSend = Utils.castView(view, R.id.regist_send, "field 'registSend'", TextView.class);
    registSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickGroup(p0);
      }
    });
    target.registPwd = Utils.findRequiredViewAsType(source, R.id.regist_pwd, "field 'registPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'OnClickGroup'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickGroup(p0);
      }
    });
    target.registTip = Utils.findRequiredViewAsType(source, R.id.regist_tip, "field 'registTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParlungRegisterActivity target = this.target;
    // Clearing target before the other steps makes a second unbind fail here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.next = null;
    target.registGroup = null;
    target.registEmail = null;
    target.registCode = null;
    target.registSend = null;
    target.registPwd = null;
    target.button = null;
    target.registTip = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through the
    // captured target.
    nextView.setOnClickListener(null);
    nextView = null;
    registGroupView.setOnClickListener(null);
    registGroupView = null;
    registSendView.setOnClickListener(null);
    registSendView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
