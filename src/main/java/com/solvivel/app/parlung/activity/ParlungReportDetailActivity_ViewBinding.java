/*
 * Butter Knife binder that fills the report detail activity's annotated view fields from a root
 * view and nulls them again in unbind.
 */
package com.solvivel.app.parlung.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivel.app.R;
import com.solvivel.app.parlung.weight.ParlungCompletedView;
import com.solvivel.app.parlung.weight.ParlungEchartView;

public class ParlungReportDetailActivity_ViewBinding implements Unbinder {
  private ParlungReportDetailActivity target;

  @UiThread
  public ParlungReportDetailActivity_ViewBinding(ParlungReportDetailActivity target) {
    // With no explicit root, the activity window's decor view is searched, so all ids must be in
    // the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParlungReportDetailActivity_ViewBinding(ParlungReportDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", RelativeLayout.class);
    // The "view" field is declared as a plain View, so it is looked up without a cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.redetailTime = Utils.findRequiredViewAsType(source, R.id.redetail_time, "field 'redetailTime'", TextView.class);
    target.redetailData = Utils.findRequiredViewAsType(source, R.id.redetail_data, "field 'redetailData'", TextView.class);
    target.redetailPress = Utils.findRequiredViewAsType(source, R.id.redetail_press, "field 'redetailPress'", TextView.class);
    target.redetailCv = Utils.findRequiredViewAsType(source, R.id.redetail_cv, "field 'redetailCv'", ParlungCompletedView.class);
    target.redetailMention = Utils.findRequiredViewAsType(source, R.id.redetail_mention, "field 'redetailMention'", TextView.class);
    target.redetailCv2 = Utils.findRequiredViewAsType(source, R.id.redetail_cv2, "field 'redetailCv2'", ParlungCompletedView.class);
    target.history_detail_echart = Utils.findRequiredViewAsType(source, R.id.history_detail_echart, "field 'history_detail_echart'", ParlungEchartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParlungReportDetailActivity target = this.target;
    // A second unbind call fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once it is unbound.
    target.title = null;
    target.next = null;
    target.toolbarLayout = null;
    target.view = null;
    target.redetailTime = null;
    target.redetailData = null;
    target.redetailPress = null;
    target.redetailCv = null;
    target.redetailMention = null;
    target.redetailCv2 = null;
    target.history_detail_echart = null;
  }
}
