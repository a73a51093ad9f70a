/*
 * Assigns the tv_name label of one ElementGroupItemAdapter row from its item view and clears it on
 * unbind.
 */
package com.solvivel.app.mvp.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivel.app.R;

/**
 * Binds the element name of one grid cell.
 */
public class ElementGroupItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ElementGroupItemAdapter.ViewHolder target;

  @UiThread
  public ElementGroupItemAdapter$ViewHolder_ViewBinding(ElementGroupItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when the holder is created if the row layout lacks tv_name or that view is not a
    // TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElementGroupItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into an IllegalStateException instead of a
    // silent second pass.
    this.target = null;

    target.tv_name = null;
  }
}
