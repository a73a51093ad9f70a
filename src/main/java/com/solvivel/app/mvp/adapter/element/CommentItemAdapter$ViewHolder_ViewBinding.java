/*
 * Looks up four row views by id inside the holder's item view and stores them on
 * CommentItemAdapter.ViewHolder. unbind nulls them and can run only once.
 */
package com.solvivel.app.mvp.adapter.element;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivel.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the comment row views of CommentItemAdapter.ViewHolder and clears them on unbind.
 */
public class CommentItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentItemAdapter.ViewHolder target;

  /**
   * Has no one-argument form; the caller passes the row view as the source to search.
   */
  @UiThread
  public CommentItemAdapter$ViewHolder_ViewBinding(CommentItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent or the view has another
    // type, so item_element_comment must contain all four ids.
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentItemAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_head = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;
  }
}
