/*
 * Connects RelieveFragment's banner, list, refresh layout and two round images to its fields, and
 * sends taps on the two images and on ll_emotion to OnClick. Each clickable view is also kept in
 * its own view_ field so unbind can remove the listener. ll_emotion has no fragment field, so that
 * holder is the only reference to it.
 */
package com.solvivel.app.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * View binding for RelieveFragment: the banner, the top list, the refresh layout and the three cards.
 */
public class RelieveFragment_ViewBinding implements Unbinder {
  private RelieveFragment target;

  /**
   * view_civ_vip, view_civ_community and view_ll_emotion hold the clickable views for unbind and
   * stay set until unbind clears them.
   */
  private View view_civ_vip;

  private View view_civ_community;

  private View view_ll_emotion;

  @UiThread
  public RelieveFragment_ViewBinding(final RelieveFragment target, View source) {
    this.target = target;

    View view;
    // One listener is shared by the three clickable views. OnClick gets the tapped view and has to
    // branch on it.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    };
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'mBannerView'", Banner.class);
    // findRequiredView followed by castView splits the lookup so the raw view can be kept for
    // listener removal while the field gets the typed view. Both steps throw if the id is missing
    // or the type differs.
    view = Utils.findRequiredView(source, R.id.civ_vip, "field 'civ_vip' and method 'OnClick'");
    target.civ_vip = Utils.castView(view, R.id.civ_vip, "field 'civ_vip'", CustomRoundAngleImageView.class);
    view_civ_vip = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.civ_community, "field 'civ_community' and method 'OnClick'");
    target.civ_community = Utils.castView(view, R.id.civ_community, "field 'civ_community'", CustomRoundAngleImageView.class);
    view_civ_community = view;
    view.setOnClickListener(onClick);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // ll_emotion is looked up only for its click, so only view_ll_emotion keeps it.
    view = Utils.findRequiredView(source, R.id.ll_emotion, "method 'OnClick'");
    view_ll_emotion = view;
    view.setOnClickListener(onClick);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelieveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerView = null;
    target.civ_vip = null;
    target.civ_community = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;

    // Each listener is removed and its holder nulled, so the views stop calling into the fragment
    // after unbind.
    view_civ_vip.setOnClickListener(null);
    view_civ_vip = null;
    view_civ_community.setOnClickListener(null);
    view_civ_community = null;
    view_ll_emotion.setOnClickListener(null);
    view_ll_emotion = null;
  }
}
