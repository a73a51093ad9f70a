/*
 * Binds the three TextViews of a history row holder to the views with matching ids inside the row,
 * and clears them again on unbind. The constructor fills the holder's fields once, and unbind may
 * run only once after that; a second call throws.
 */
package com.solvivel.app.parlung.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivel.app.R;

public class ParlungHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ParlungHistoryAdapter.ViewHolder target;

  @UiThread
  public ParlungHistoryAdapter$ViewHolder_ViewBinding(ParlungHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the row has no view with that id or the view is
    // not a TextView, so a layout change shows up here at bind time.
    target.historyItemTime = Utils.findRequiredViewAsType(source, R.id.history_item_time, "field 'historyItemTime'", TextView.class);
    target.historyItemDate = Utils.findRequiredViewAsType(source, R.id.history_item_date, "field 'historyItemDate'", TextView.class);
    target.historyItemLook = Utils.findRequiredViewAsType(source, R.id.history_item_look, "field 'historyItemLook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParlungHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind reaches the throw above instead
    // of clearing fields twice.
    this.target = null;

    target.historyItemTime = null;
    target.historyItemDate = null;
    target.historyItemLook = null;
  }
}
