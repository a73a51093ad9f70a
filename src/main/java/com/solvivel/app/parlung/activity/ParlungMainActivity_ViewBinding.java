/*
 * Wires the login screen of ParlungMainActivity. The title, next, root and toolbar views, the
 * email and password inputs and three buttons are found by id and stored in the activity. The main
 * button calls LocinOnclick, loginForget calls ForgetOnClick and loginNew calls NewOnClick, each
 * through a debouncing listener. unbind clears all nine fields and then removes the three
 * listeners, using the views kept in this class.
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

public class ParlungMainActivity_ViewBinding implements Unbinder {
  private ParlungMainActivity target;

  /**
   * Each of these three fields holds the same view as the matching activity field. They are kept
   * so the listener can be removed after the activity field is nulled.
   */
  private View buttonView;
  private View loginForgetView;
  private View loginNewView;

  @UiThread
  public ParlungMainActivity_ViewBinding(ParlungMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParlungMainActivity_ViewBinding(final ParlungMainActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", RelativeLayout.class);
    target.loginEmail = Utils.findRequiredViewAsType(source, R.id.login_email, "field 'loginEmail'", EditText.class);
    target.loginPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'loginPwd'", EditText.class);
    // findRequiredView fetches the view untyped, so the same object can be cast into the field and
    // also given a listener. The description mentions the method, so a missing id is reported for
    // both.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'LocinOnclick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LocinOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget, "field 'loginForget' and method 'ForgetOnClick'");
    target.loginForget = Utils.castView(view, R.id.login_forget, "field 'loginForget'", Button.class);
    loginForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ForgetOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_new, "field 'loginNew' and method 'NewOnClick'");
    target.loginNew = Utils.castView(view, R.id.login_new, "field 'loginNew'", Button.class);
    loginNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.NewOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the fields be cleared after this.target is set to null,
    // which marks the binding as spent.
    ParlungMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.next = null;
    target.root = null;
    target.toolbarLayout = null;
    target.loginEmail = null;
    target.loginPwd = null;
    target.button = null;
    target.loginForget = null;
    target.loginNew = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
    loginForgetView.setOnClickListener(null);
    loginForgetView = null;
    loginNewView.setOnClickListener(null);
    loginNewView = null;
  }
}
