/*
 * Binds the player screen's views from a root view onto ElementPlayerActivity's fields and sends
 * clicks on five of them to the activity's single OnClick handler. The one-argument constructor
 * uses the activity window's decor view as that root. The two-argument constructor first calls the
 * base binding, then looks up each view by id and fails if a view is missing or of the wrong type.
 * The five clickable views are also kept here so unbind can detach their listeners. unbind may run
 * only once: it clears this class's bindings and then calls the base class's unbind.
 */
package com.solvivel.app.mvp.activity.element;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.solvivel.app.R;
import com.solvivel.app.base.BaseActivity_ViewBinding;
import com.solvivel.app.component.CustomPlayerView;
import com.solvivel.app.component.CustomRoundAngleImageView;
import com.solvivel.app.component.VerticalSeekBar;

public class ElementPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; a null value means the bindings were already cleared.
   */
  private ElementPlayerActivity target;

  /**
   * This and the next four fields keep the clickable views themselves, so unbind can still reach
   * them after the activity's fields are nulled.
   */
  private View ibBackView;

  private View tvTitleView;

  private View ivPlayorpauseView;

  private View ibCommunityView;

  private View ibNavmoreView;

  @UiThread
  public ElementPlayerActivity_ViewBinding(ElementPlayerActivity target) {
    // The decor view is the window's top view, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElementPlayerActivity_ViewBinding(final ElementPlayerActivity target, View source) {
    // The base binding runs before any lookup in this class.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source; the
    // description string appears only in that error message.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'OnClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageView.class);
    ibBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled. Every listener passes the clicked view to the same OnClick, so the activity must
    // tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'OnClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views that need no listener use findRequiredViewAsType, which does the lookup and the type
    // check in one call. No reference to them is kept here.
    target.customPlayerView = Utils.findRequiredViewAsType(source, R.id.customPlayerView, "field 'customPlayerView'", CustomPlayerView.class);
    view = Utils.findRequiredView(source, R.id.iv_playorpause, "field 'iv_playorpause' and method 'OnClick'");
    target.iv_playorpause = Utils.castView(view, R.id.iv_playorpause, "field 'iv_playorpause'", ImageView.class);
    ivPlayorpauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.sb_volume = Utils.findRequiredViewAsType(source, R.id.sb_volume, "field 'sb_volume'", VerticalSeekBar.class);
    target.ll_element_classify_title_02 = Utils.findRequiredViewAsType(source, R.id.ll_element_classify_title_02, "field 'll_element_classify_title_02'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ff_track = Utils.findRequiredViewAsType(source, R.id.ff_track, "field 'ff_track'", FrameLayout.class);
    target.ff_track01 = Utils.findRequiredViewAsType(source, R.id.ff_track01, "field 'ff_track01'", FrameLayout.class);
    target.ff_track02 = Utils.findRequiredViewAsType(source, R.id.ff_track02, "field 'ff_track02'", FrameLayout.class);
    target.ff_track03 = Utils.findRequiredViewAsType(source, R.id.ff_track03, "field 'ff_track03'", FrameLayout.class);
    target.iv_track01 = Utils.findRequiredViewAsType(source, R.id.iv_track01, "field 'iv_track01'", ImageView.class);
    target.iv_track02 = Utils.findRequiredViewAsType(source, R.id.iv_track02, "field 'iv_track02'", ImageView.class);
    target.iv_track03 = Utils.findRequiredViewAsType(source, R.id.iv_track03, "field 'iv_track03'", ImageView.class);
    target.iv_track01_selected = Utils.findRequiredViewAsType(source, R.id.iv_track01_selected, "field 'iv_track01_selected'", ImageView.class);
    target.iv_track02_selected = Utils.findRequiredViewAsType(source, R.id.iv_track02_selected, "field 'iv_track02_selected'", ImageView.class);
    target.iv_track03_selected = Utils.findRequiredViewAsType(source, R.id.iv_track03_selected, "field 'iv_track03_selected'", ImageView.class);
    target.iv_track01_point = Utils.findRequiredViewAsType(source, R.id.iv_track01_point, "field 'iv_track01_point'", ImageView.class);
    target.iv_track02_point = Utils.findRequiredViewAsType(source, R.id.iv_track02_point, "field 'iv_track02_point'", ImageView.class);
    target.iv_track03_point = Utils.findRequiredViewAsType(source, R.id.iv_track03_point, "field 'iv_track03_point'", ImageView.class);
    target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.simpleExoPlayerView, "field 'simpleExoPlayerView'", SimpleExoPlayerView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    target.iv_assist = Utils.findRequiredViewAsType(source, R.id.iv_assist, "field 'iv_assist'", ImageView.class);
    // ib_community is checked against ImageView, while ib_navmore below is checked against
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.ib_community, "field 'ib_community' and method 'OnClick'");
    target.ib_community = Utils.castView(view, R.id.ib_community, "field 'ib_community'", ImageView.class);
    ibCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_navmore, "field 'ib_navmore' and method 'OnClick'");
    target.ib_navmore = Utils.castView(view, R.id.ib_navmore, "field 'ib_navmore'", ImageButton.class);
    ibNavmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);
    target.ll_collection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'll_collection'", LinearLayout.class);
    target.ll_play_msg = Utils.findRequiredViewAsType(source, R.id.ll_play_msg, "field 'll_play_msg'", LinearLayout.class);
    target.civ_play_msg_publisher_head = Utils.findRequiredViewAsType(source, R.id.civ_play_msg_publisher_head, "field 'civ_play_msg_publisher_head'", CustomRoundAngleImageView.class);
    target.rl_nav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rl_nav'", RelativeLayout.class);
    target.tv_play_msg_publisher = Utils.findRequiredViewAsType(source, R.id.tv_play_msg_publisher, "field 'tv_play_msg_publisher'", TextView.class);
    target.tv_play_msg_content = Utils.findRequiredViewAsType(source, R.id.tv_play_msg_content, "field 'tv_play_msg_content'", TextView.class);
  }

  @Override
  public void unbind() {
    ElementPlayerActivity target = this.target;
    // A second call fails here. The field is nulled before any other work, so even a later failure
    // leaves the binding marked as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding views after unbind.
    target.ib_back = null;
    target.tv_title = null;
    target.customPlayerView = null;
    target.iv_playorpause = null;
    target.sb_volume = null;
    target.ll_element_classify_title_02 = null;
    target.viewPager = null;
    target.ff_track = null;
    target.ff_track01 = null;
    target.ff_track02 = null;
    target.ff_track03 = null;
    target.iv_track01 = null;
    target.iv_track02 = null;
    target.iv_track03 = null;
    target.iv_track01_selected = null;
    target.iv_track02_selected = null;
    target.iv_track03_selected = null;
    target.iv_track01_point = null;
    target.iv_track02_point = null;
    target.iv_track03_point = null;
    target.simpleExoPlayerView = null;
    target.tab_layout = null;
    target.iv_assist = null;
    target.ib_community = null;
    target.ib_navmore = null;
    target.ll_content = null;
    target.ll_group = null;
    target.ll_collection = null;
    target.ll_play_msg = null;
    target.civ_play_msg_publisher_head = null;
    target.rl_nav = null;
    target.tv_play_msg_publisher = null;
    target.tv_play_msg_content = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivPlayorpauseView.setOnClickListener(null);
    ivPlayorpauseView = null;
    ibCommunityView.setOnClickListener(null);
    ibCommunityView = null;
    ibNavmoreView.setOnClickListener(null);
    ibNavmoreView = null;

    // The base binding is released last, after this class's own state.
    super.unbind();
  }
}
