/*
 * Assigns CollectionElementFragment's list and refresh layout from the inflated root, and clears
 * both fields when unbind is called.
 */
package com.solvivel.app.mvp.fragment.element;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivel.app.R;
import com.solvivel.app.component.smartrefreshlayout.api.RefreshLayout;

/**
 * Binds the element grid and its refresh layout of CollectionElementFragment.
 */
public class CollectionElementFragment_ViewBinding implements Unbinder {
  private CollectionElementFragment target;

  @UiThread
  public CollectionElementFragment_ViewBinding(CollectionElementFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The layout id is refreshLayout but the field is mRefreshLayout. The view must implement
    // RefreshLayout or the lookup throws.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionElementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
