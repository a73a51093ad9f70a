package com.solvivel.app.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivel.app.R;
import com.solvivel.app.component.CustomRoundAngleImageView;
import com.solvivel.app.component.banner.Banner;
import com.solvivel.app.component.smartrefreshlayout.SmartRefreshLayout;

/**
 * View binding for HomeFragment: the banner, the top list, the refresh layout and the two cards.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Binds five HomeFragment fields from its root view: the scroll view, banner, list, community
   * image and refresh layout. One shared debouncing listener sends clicks on civ_community and
   * ll_emotion to the fragment's OnClick. The two clickable views are kept here so unbind can
   * detach them after it nulls the fragment's fields. unbind can run only once.
   */
  private HomeFragment target;

  private View view_ll_emotion;

  private View view_civ_community;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A single instance serves both clickable views; OnClick tells them apart by the view it
    // receives.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    };
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    // The field mBannerView is filled from the view with id bannerView; the two names differ.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'mBannerView'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // civ_community is both a field and a click target, so it is found as a plain View, attached,
    // then cast.
    view = Utils.findRequiredView(source, R.id.civ_community, "field 'civ_community' and method 'OnClick'");
    // castView fails with the quoted field name if the view is not a CustomRoundAngleImageView.
    target.civ_community = Utils.castView(view, R.id.civ_community, "field 'civ_community'", CustomRoundAngleImageView.class);
    view_civ_community = view;
    view.setOnClickListener(onClick);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // ll_emotion only carries the click, and no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.ll_emotion, "method 'OnClick'");
    view_ll_emotion = view;
    view.setOnClickListener(onClick);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestedScrollView = null;
    target.mBannerView = null;
    target.recyclerView = null;
    target.civ_community = null;
    target.mSmartRefreshLayout = null;

    // The listeners are removed after the fields are nulled, so the views no longer lead back to
    // the fragment.
    view_civ_community.setOnClickListener(null);
    view_civ_community = null;
    view_ll_emotion.setOnClickListener(null);
    view_ll_emotion = null;
  }
}
