/*
 * Binds the three tab text views and the pager of MyOrderListActivity. One shared debouncing
 * listener sends clicks on all three tabs to the activity's OnClick. The clickable views are also
 * kept in this class's own fields, so unbind can detach their listeners after the activity's
 * fields are nulled. unbind then releases the base binding last.
 */
package com.solvivel.app.mvp.activity.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivel.app.R;
import com.solvivel.app.base.BaseActivity_ViewBinding;
import com.solvivel.app.component.CustomViewPger;

/**
 * Binds the three order tabs (each also wired to OnClick) and the pager of MyOrderListActivity.
 */
public class MyOrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyOrderListActivity target;

  /**
   * Kept apart from target.tv_all so the listener can still be removed after the activity's fields
   * have been cleared.
   */
  private View view_tv_all;

  private View view_tv_payment;

  private View view_tv_complete;

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderListActivity_ViewBinding(final MyOrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    // A single instance serves all three tabs; OnClick tells them apart by the view it receives.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    };
    // Found as a plain View first, so the listener can be attached whatever the field's type; the
    // description names both the field and the method for error messages.
    view_tv_all = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'OnClick'");
    // castView fails with a message naming the field if the view found under this id is not a
    // TextView.
    target.tv_all = Utils.castView(view_tv_all, R.id.tv_all, "field 'tv_all'", TextView.class);
    view_tv_all.setOnClickListener(click);
    view_tv_payment = Utils.findRequiredView(source, R.id.tv_payment, "field 'tv_payment' and method 'OnClick'");
    target.tv_payment = Utils.castView(view_tv_payment, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    view_tv_payment.setOnClickListener(click);
    view_tv_complete = Utils.findRequiredView(source, R.id.tv_complete, "field 'tv_complete' and method 'OnClick'");
    target.tv_complete = Utils.castView(view_tv_complete, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    view_tv_complete.setOnClickListener(click);
    // The pager is bound as a field only and gets no click handler.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPger.class);
  }

  @Override
  public void unbind() {
    MyOrderListActivity target = this.target;
    // A second unbind throws, so bindings are released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_all = null;
    target.tv_payment = null;
    target.tv_complete = null;
    target.viewPager = null;

    // Detaching the listener drops the views' path back to the activity through the OnClick call.
    view_tv_all.setOnClickListener(null);
    view_tv_all = null;
    view_tv_payment.setOnClickListener(null);
    view_tv_payment = null;
    view_tv_complete.setOnClickListener(null);
    view_tv_complete = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
