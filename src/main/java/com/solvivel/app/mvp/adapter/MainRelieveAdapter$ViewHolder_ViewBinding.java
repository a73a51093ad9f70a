/*
 * Generated view binding for the relieve adapter's row holder. Its constructor finds the header
 * label and five image-caption pairs in the row view and stores them in the holder. unbind sets
 * each of them back to null, and calling it a second time throws.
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

public class MainRelieveAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind relies on that.
   */
  private MainRelieveAdapter.ViewHolder target;

  @UiThread
  public MainRelieveAdapter$ViewHolder_ViewBinding(MainRelieveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups throw when an id is absent from the row view or belongs to another view class,
    // naming the quoted field in the message.
    target.tv_theme_title = Utils.findRequiredViewAsType(source, R.id.tv_theme_title, "field 'tv_theme_title'", TextView.class);
    // iv_01 is the one image looked up as the rounded image class.
    target.iv_01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv_01'", CustomRoundAngleImageView.class);
    target.tv_01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv_01'", TextView.class);
    target.iv_02 = Utils.findRequiredViewAsType(source, R.id.iv_02, "field 'iv_02'", ImageView.class);
    target.tv_02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv_02'", TextView.class);
    target.iv_03 = Utils.findRequiredViewAsType(source, R.id.iv_03, "field 'iv_03'", ImageView.class);
    target.tv_03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv_03'", TextView.class);
    target.iv_04 = Utils.findRequiredViewAsType(source, R.id.iv_04, "field 'iv_04'", ImageView.class);
    target.tv_04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv_04'", TextView.class);
    target.iv_05 = Utils.findRequiredViewAsType(source, R.id.iv_05, "field 'iv_05'", ImageView.class);
    target.tv_05 = Utils.findRequiredViewAsType(source, R.id.tv_05, "field 'tv_05'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainRelieveAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeat call fails at the check above instead of clearing
    // again.
    this.target = null;

    target.tv_theme_title = null;
    target.iv_01 = null;
    target.tv_01 = null;
    target.iv_02 = null;
    target.tv_02 = null;
    target.iv_03 = null;
    target.tv_03 = null;
    target.iv_04 = null;
    target.tv_04 = null;
    target.iv_05 = null;
    target.tv_05 = null;
  }
}
