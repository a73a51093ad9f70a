/*
 * Fills the view fields of a RelieveAdapter.ViewHolder from its item view and clears them again,
 * as a ButterKnife Unbinder. The constructor looks up every bound id once against the inflated
 * row. unbind nulls the same fields so the holder no longer references those views. unbind may run
 * only once per binding.
 */
package com.solvivel.app.mvp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivel.app.R;
import com.solvivel.app.component.CustomRoundAngleImageView;

public class RelieveAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written here; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private RelieveAdapter.ViewHolder target;

  @UiThread
  public RelieveAdapter$ViewHolder_ViewBinding(RelieveAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the view tree under source by id and casts the result to the given
    // class. A missing view fails with a message naming the field, so the layout must contain
    // every one of these ids.
    target.tv_theme_title = Utils.findRequiredViewAsType(source, R.id.tv_theme_title, "field 'tv_theme_title'", TextView.class);
    // iv_01 is the only slot typed as the rounded image view; the other image slots are plain
    // ImageView, matching the holder's field types.
    target.iv_01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv_01'", CustomRoundAngleImageView.class);
    target.tv_01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv_01'", TextView.class);
    target.tv_01_commentCount = Utils.findRequiredViewAsType(source, R.id.tv_01_commentCount, "field 'tv_01_commentCount'", TextView.class);
    target.iv_02 = Utils.findRequiredViewAsType(source, R.id.iv_02, "field 'iv_02'", ImageView.class);
    target.tv_02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv_02'", TextView.class);
    target.tv_02_commentCount = Utils.findRequiredViewAsType(source, R.id.tv_02_commentCount, "field 'tv_02_commentCount'", TextView.class);
    target.iv_03 = Utils.findRequiredViewAsType(source, R.id.iv_03, "field 'iv_03'", ImageView.class);
    target.tv_03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv_03'", TextView.class);
    target.tv_03_commentCount = Utils.findRequiredViewAsType(source, R.id.tv_03_commentCount, "field 'tv_03_commentCount'", TextView.class);
    target.iv_04 = Utils.findRequiredViewAsType(source, R.id.iv_04, "field 'iv_04'", ImageView.class);
    target.tv_04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv_04'", TextView.class);
    target.tv_04_commentCount = Utils.findRequiredViewAsType(source, R.id.tv_04_commentCount, "field 'tv_04_commentCount'", TextView.class);
    target.iv_05 = Utils.findRequiredViewAsType(source, R.id.iv_05, "field 'iv_05'", ImageView.class);
    target.iv_05_icon = Utils.findRequiredViewAsType(source, R.id.iv_05_icon, "field 'iv_05_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelieveAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_theme_title = null;
    target.iv_01 = null;
    target.tv_01 = null;
    target.tv_01_commentCount = null;
    target.iv_02 = null;
    target.tv_02 = null;
    target.tv_02_commentCount = null;
    target.iv_03 = null;
    target.tv_03 = null;
    target.tv_03_commentCount = null;
    target.iv_04 = null;
    target.tv_04 = null;
    target.tv_04_commentCount = null;
    target.iv_05 = null;
    target.iv_05_icon = null;
  }
}
