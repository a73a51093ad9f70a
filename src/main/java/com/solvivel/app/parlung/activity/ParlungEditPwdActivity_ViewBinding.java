/*
 * Connects ParlungEditPwdActivity to its layout. The title, toolbar, the two password inputs
 * pwdPwd and pwdSure, next and the button are located by id under a root view and written into the
 * activity. Only the button gets a click handler, which forwards to OnClick. unbind reverses every
 * assignment and detaches that handler.
 */
package com.solvivel.app.parlung.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivel.app.R;

public class ParlungEditPwdActivity_ViewBinding implements Unbinder {
  private ParlungEditPwdActivity target;

  private View buttonView;

  @UiThread
  public ParlungEditPwdActivity_ViewBinding(ParlungEditPwdActivity target) {
    // Uses the window's decor view as root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParlungEditPwdActivity_ViewBinding(final ParlungEditPwdActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", RelativeLayout.class);
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText. The quoted
    // text names the field in that error.
    target.pwdPwd = Utils.findRequiredViewAsType(source, R.id.pwd_pwd, "field 'pwdPwd'", EditText.class);
    target.pwdSure = Utils.findRequiredViewAsType(source, R.id.pwd_sure, "field 'pwdSure'", EditText.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'OnClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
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
    ParlungEditPwdActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbarLayout = null;
    target.pwdPwd = null;
    target.pwdSure = null;
    target.next = null;
    target.button = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
