/*
 * Binds the reset-password form of ParlungPasswordActivity: the title, the email and code inputs,
 * two password inputs, the pwdSend text and the button, all located by id under a root view. Both
 * pwdSend and the button forward clicks to the same OnClick method, which receives the clicked
 * view and can tell them apart only through it. unbind nulls all seven fields and detaches both
 * listeners.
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

public class ParlungPasswordActivity_ViewBinding implements Unbinder {
  private ParlungPasswordActivity target;

  /**
   * Held here so unbind can remove the listeners even though the activity's pwdSend and button
   * fields are already null by then.
   */
  private View pwdSendView;
  private View buttonView;

  @UiThread
  public ParlungPasswordActivity_ViewBinding(ParlungPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParlungPasswordActivity_ViewBinding(final ParlungPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pwdEmail = Utils.findRequiredViewAsType(source, R.id.pwd_email, "field 'pwdEmail'", EditText.class);
    target.pwdCode = Utils.findRequiredViewAsType(source, R.id.pwd_code, "field 'pwdCode'", EditText.class);
    target.pwdPwd = Utils.findRequiredViewAsType(source, R.id.pwd_pwd, "field 'pwdPwd'", EditText.class);
    target.pwdSure = Utils.findRequiredViewAsType(source, R.id.pwd_sure, "field 'pwdSure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pwd_send, "field 'pwdSend' and method 'OnClick'");
    // pwdSend is cast to TextView, not Button, so the layout view may be any TextView subclass.
    target.pwdSend = Utils.castView(view, R.id.pwd_send, "field 'pwdSend'", TextView.class);
    pwdSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Reusing the local view variable is fine, because the previous view is already saved in
    // pwdSendView.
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
    ParlungPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.pwdEmail = null;
    target.pwdCode = null;
    target.pwdPwd = null;
    target.pwdSure = null;
    target.pwdSend = null;
    target.button = null;

    // Listeners are removed after the fields are nulled; the saved views make this order possible.
    pwdSendView.setOnClickListener(null);
    pwdSendView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
