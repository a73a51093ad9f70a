/*
 * Butter Knife binding for ElementShareSecretAdapter.ViewHolder. The constructor finds each of the
 * holder's nine views in the inflated row by id, casts it to the field's declared type and assigns
 * it. unbind later clears those nine fields and its own target reference. The constructor is
 * marked for the UI thread. A binding can be cleared only once, and overriding unbind must still
 * call this version.
 */
package com.solvivel.app.mvp.adapter.element;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivel.app.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.solvivel.app.component.CustomRoundAngleImageView;

public class ElementShareSecretAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks a binding that is already cleared.
   */
  private ElementShareSecretAdapter.ViewHolder target;

  @UiThread
  public ElementShareSecretAdapter$ViewHolder_ViewBinding(ElementShareSecretAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A view missing from the layout, or one of another type, makes this call fail with an
    // exception whose message names the field given in the string argument.
    target.civ_cover = Utils.findRequiredViewAsType(source, R.id.civ_cover, "field 'civ_cover'", CustomRoundAngleImageView.class);
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_commentcount = Utils.findRequiredViewAsType(source, R.id.tv_commentcount, "field 'tv_commentcount'", TextView.class);
    target.tv_likecount = Utils.findRequiredViewAsType(source, R.id.tv_likecount, "field 'tv_likecount'", TextView.class);
    target.tv_collectioncount = Utils.findRequiredViewAsType(source, R.id.tv_collectioncount, "field 'tv_collectioncount'", TextView.class);
    target.fl_play = Utils.findRequiredViewAsType(source, R.id.fl_play, "field 'fl_play'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElementShareSecretAdapter.ViewHolder target = this.target;
    // A second unbind call reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so even a repeat call that throws leaves nothing
    // held.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.civ_cover = null;
    target.civ_head = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_address = null;
    target.tv_commentcount = null;
    target.tv_likecount = null;
    target.tv_collectioncount = null;
    target.fl_play = null;
  }
}
