/*
 * Butter Knife view binding for LoginOrRegisterActivity. It assigns the phone and code inputs and
 * the tips text from the given root, and gives the get-code, login and register buttons one shared
 * debounced listener that calls OnClick. unbind clears the fields and listeners, and works only
 * once.
 */
package com.solvivel.app.mvp.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivel.app.R;
import com.solvivel.app.base.BaseActivity_ViewBinding;

/**
 * Binds the phone, code and tips views of LoginOrRegisterActivity and its three buttons.
 */
public class LoginOrRegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginOrRegisterActivity target;

  /**
   * Button references kept only so unbind can detach their listener.
   */
  private View view_tv_get_code;

  private View view_tv_login;

  private View view_tv_reg;

  @UiThread
  public LoginOrRegisterActivity_ViewBinding(LoginOrRegisterActivity target) {
    // Binds under the activity window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginOrRegisterActivity_ViewBinding(final LoginOrRegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time with the quoted field name if the id is absent or of another type.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // Shared by the three buttons; a quick second tap on any of them does not reach OnClick again.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    };
    view_tv_get_code = Utils.findRequiredView(source, R.id.tv_get_code, "method 'OnClick'");
    view_tv_get_code.setOnClickListener(click);
    view_tv_login = Utils.findRequiredView(source, R.id.tv_login, "method 'OnClick'");
    view_tv_login.setOnClickListener(click);
    view_tv_reg = Utils.findRequiredView(source, R.id.tv_reg, "method 'OnClick'");
    view_tv_reg.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    LoginOrRegisterActivity target = this.target;
    // Throws on a second unbind, because the target is nulled just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.tv_tips = null;

    // Clearing the listeners stops the buttons from calling into a finished activity.
    view_tv_get_code.setOnClickListener(null);
    view_tv_get_code = null;
    view_tv_login.setOnClickListener(null);
    view_tv_login = null;
    view_tv_reg.setOnClickListener(null);
    view_tv_reg = null;

    super.unbind();
  }
}
