/*
 * Butter Knife view binding for AboutUsActivity. It assigns the protocol list container from the
 * given root when constructed and clears it in unbind, which throws if run twice.
 */
package com.solvivel.app.mvp.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.solvivel.app.R;
import com.solvivel.app.base.BaseActivity_ViewBinding;

/**
 * Binds the protocol list of AboutUsActivity.
 */
public class AboutUsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AboutUsActivity target;

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // Binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if ll_protocols is missing or is not a LinearLayout.
    target.ll_protocols = Utils.findRequiredViewAsType(source, R.id.ll_protocols, "field 'll_protocols'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind throws here, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_protocols = null;

    super.unbind();
  }
}
