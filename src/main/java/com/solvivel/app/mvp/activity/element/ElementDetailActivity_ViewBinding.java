/*
 * Connects ElementDetailActivity's fields to the views of its layout and sends clicks from five
 * views to its OnClick method. The constructor first runs the base binding, then looks up each
 * required view by id and assigns it, then attaches one shared debouncing listener. unbind undoes
 * both steps: it nulls the activity's fields, removes the listener from each clickable view, and
 * lastly lets the base class unbind.
 */
package com.solvivel.app.mvp.activity.element;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivel.app.R;
import com.solvivel.app.base.BaseActivity_ViewBinding;
import com.solvivel.app.component.CustomRoundAngleImageView;
import com.solvivel.app.component.CustomWebView;
import com.solvivel.app.component.smartrefreshlayout.SmartRefreshLayout;

/**
 * Binds the views of ElementDetailActivity and routes its five clickable views to OnClick.
 */
public class ElementDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ElementDetailActivity target;

  /**
   * The clickable views are held here so unbind can remove their listener, including views that
   * have no field in the activity.
   */
  private View view_ll_like;

  private View view_iv_right;

  private View view_tv_comment;

  private View view_ll_collection;

  private View view_ll_play;

  @UiThread
  public ElementDetailActivity_ViewBinding(ElementDetailActivity target) {
    // The decor view is used as the source, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElementDetailActivity_ViewBinding(final ElementDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has the wrong class, with the field
    // name in the message.
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.tv_play = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tv_play'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    target.tv_collection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    target.iv_likecount = Utils.findRequiredViewAsType(source, R.id.iv_likecount, "field 'iv_likecount'", ImageView.class);
    target.tv_likecount = Utils.findRequiredViewAsType(source, R.id.tv_likecount, "field 'tv_likecount'", TextView.class);
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CustomRoundAngleImageView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", CustomWebView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.customPlayerView = Utils.findRequiredViewAsType(source, R.id.customPlayerView, "field 'customPlayerView'", LinearLayout.class);
    // All five views share one listener, which ignores rapid repeat clicks, so OnClick must tell
    // the views apart by id. The anonymous class holds the activity.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    };
    // ll_like and ll_collection are each both a field and a click target, so each is found once
    // and then cast. The error text names both uses.
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'll_like' and method 'OnClick'");
    target.ll_like = Utils.castView(view, R.id.ll_like, "field 'll_like'", LinearLayout.class);
    view_ll_like = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'll_collection' and method 'OnClick'");
    target.ll_collection = Utils.castView(view, R.id.ll_collection, "field 'll_collection'", LinearLayout.class);
    view_ll_collection = view;
    view.setOnClickListener(onClick);
    // iv_right, tv_comment and ll_play only receive clicks and have no field in the activity.
    view_iv_right = Utils.findRequiredView(source, R.id.iv_right, "method 'OnClick'");
    view_iv_right.setOnClickListener(onClick);
    view_tv_comment = Utils.findRequiredView(source, R.id.tv_comment, "method 'OnClick'");
    view_tv_comment.setOnClickListener(onClick);
    view_ll_play = Utils.findRequiredView(source, R.id.ll_play, "method 'OnClick'");
    view_ll_play.setOnClickListener(onClick);
  }

  @Override
  public void unbind() {
    ElementDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind throws.
    this.target = null;

    target.iv_play = null;
    target.tv_play = null;
    target.tv_address = null;
    target.iv_collection = null;
    target.tv_collection = null;
    target.iv_likecount = null;
    target.tv_likecount = null;
    target.civ_head = null;
    target.tv_comment_count = null;
    target.webView = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.ll_like = null;
    target.ll_collection = null;
    target.customPlayerView = null;

    // Removing each listener drops the views' reference to it, and so to the activity it holds.
    view_ll_like.setOnClickListener(null);
    view_ll_like = null;
    view_iv_right.setOnClickListener(null);
    view_iv_right = null;
    view_tv_comment.setOnClickListener(null);
    view_tv_comment = null;
    view_ll_collection.setOnClickListener(null);
    view_ll_collection = null;
    view_ll_play.setOnClickListener(null);
    view_ll_play = null;

    super.unbind();
  }
}
