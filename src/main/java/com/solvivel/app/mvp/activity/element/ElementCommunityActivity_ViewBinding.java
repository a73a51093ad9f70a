/*
 * Binds the four views of ElementCommunityActivity by id on top of the base binding, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the root, so
 * the layout has to be set first. findRequiredViewAsType fails when a view is missing or has
 * another type.
 */
package com.solvivel.app.mvp.activity.element;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.solvivel.app.R;
import com.solvivel.app.base.BaseActivity_ViewBinding;
import com.solvivel.app.component.banner.Banner;

public class ElementCommunityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ElementCommunityActivity target;

  @UiThread
  public ElementCommunityActivity_ViewBinding(ElementCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElementCommunityActivity_ViewBinding(ElementCommunityActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'mBannerView'", Banner.class);
    target.appBarlayout = Utils.findRequiredViewAsType(source, R.id.app_barlayout, "field 'appBarlayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ElementCommunityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.mBannerView = null;
    target.appBarlayout = null;
    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
