/*
 * Binds the education dialog holder's list view from an inflated layout and clears it again;
 * construction does the lookup and unbind undoes it once.
 */
package com.solvivel.app.parlung.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivel.app.R;

public class ParlungPerSonActivity$PopViewEdu_ViewBinding implements Unbinder {
  private ParlungPerSonActivity.PopViewEdu target;

  @UiThread
  public ParlungPerSonActivity$PopViewEdu_ViewBinding(ParlungPerSonActivity.PopViewEdu target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a ListView, so the dialog
    // layout must define it.
    target.perfectLv = Utils.findRequiredViewAsType(source, R.id.perfect_lv, "field 'perfectLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParlungPerSonActivity.PopViewEdu target = this.target;
    // A second unbind call fails here because the first one already set the target reference to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.perfectLv = null;
  }
}
