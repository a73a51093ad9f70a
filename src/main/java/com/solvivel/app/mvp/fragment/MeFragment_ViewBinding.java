/*
 * Connects MeFragment's profile views to its fields and sends taps on eleven entries to its
 * OnClick, then undoes both in unbind. The constructor fills the fields and the clickViews array
 * from the same root view. unbind reads that array to detach the listeners, so it has to run after
 * construction and only once.
 */
package com.solvivel.app.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivel.app.R;
import com.solvivel.app.component.CustomRoundAngleImageView;

/**
 * View binding for MeFragment: the profile views and the entries that call OnClick.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null here is how a second unbind is detected.
   */
  private MeFragment target;

  /**
   * The views with a click listener, kept so unbind can remove it.
   */
  private View[] clickViews;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type;
    // the string only names the field in that error.
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CustomRoundAngleImageView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_seedCount = Utils.findRequiredViewAsType(source, R.id.tv_seedCount, "field 'tv_seedCount'", TextView.class);
    target.tv_collectCount = Utils.findRequiredViewAsType(source, R.id.tv_collectCount, "field 'tv_collectCount'", TextView.class);
    // tv_vip_stauts is both a field here and one of the click entries in ids below, so it is
    // looked up twice.
    target.tv_vip_stauts = Utils.findRequiredViewAsType(source, R.id.tv_vip_stauts, "field 'tv_vip_stauts' and method 'OnClick'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.iv_vip_icon = Utils.findRequiredViewAsType(source, R.id.iv_vip_icon, "field 'iv_vip_icon'", ImageView.class);

    // One listener serves every entry. OnClick receives only the tapped view, so it can tell the
    // entries apart only from that view.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    };
    // The array length (11) sizes clickViews, and each id keeps its view at the same index so
    // unbind can reach every one.
    int[] ids = {R.id.rr_music_collection, R.id.rr_havetobuy, R.id.tv_vip_stauts, R.id.rl_emotional, R.id.ll_basininformation, R.id.rl_clearcache, R.id.rl_myorder, R.id.rl_about, R.id.ll_element_share, R.id.ll_vip, R.id.rl_me_head};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'OnClick'");
      clickViews[i].setOnClickListener(onClick);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copy to a local before nulling the field so the remaining steps can still clear the
    // fragment.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_head = null;
    target.tv_nickName = null;
    target.tv_address = null;
    target.tv_seedCount = null;
    target.tv_collectCount = null;
    target.tv_vip_stauts = null;
    target.scrollView = null;
    target.iv_vip_icon = null;

    // Detach the listener from every entry so the views no longer call into the fragment;
    // clickViews was filled by the constructor.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
