/*
 * Fills the refresh layout, banner and group container fields of OpenVipMainActivity from its
 * layout, after the base binding has run. unbind empties those fields and only then lets the base
 * class clear its own.
 */
package com.solvivel.app.mvp.activity.mine.vip;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.solvivel.app.R;
import com.solvivel.app.base.BaseActivity_ViewBinding;
import com.solvivel.app.component.banner.Banner;
import com.solvivel.app.component.smartrefreshlayout.SmartRefreshLayout;

/**
 * Binds the refresh layout, the banner and the product group container of OpenVipMainActivity.
 */
public class OpenVipMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OpenVipMainActivity target;

  @UiThread
  public OpenVipMainActivity_ViewBinding(OpenVipMainActivity target) {
    // When no source is given, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVipMainActivity_ViewBinding(OpenVipMainActivity target, View source) {
    // The base class binds its own views first, before this class fills the activity's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing or
    // the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", Banner.class);
    target.ll_groups = Utils.findRequiredViewAsType(source, R.id.ll_groups, "field 'll_groups'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OpenVipMainActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.bannerView = null;
    target.ll_groups = null;

    // Clears this class's fields before the base class clears its own, the reverse of the order
    // used when binding.
    super.unbind();
  }
}
