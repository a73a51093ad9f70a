/*
 * Locates the next, title, radar chart and echart views of ParlungReportActivity under a root view
 * and stores them in the activity; unbind nulls the four fields. No listeners are attached, so
 * this class keeps no view references besides target.
 */
package com.solvivel.app.parlung.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivel.app.R;
import com.solvivel.app.parlung.weight.ParlungEchartView;
import com.solvivel.app.parlung.weight.chart.ParlungRadarChart02View;

public class ParlungReportActivity_ViewBinding implements Unbinder {
  private ParlungReportActivity target;

  @UiThread
  public ParlungReportActivity_ViewBinding(ParlungReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParlungReportActivity_ViewBinding(ParlungReportActivity target, View source) {
    this.target = target;

    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The layout id report_rv is bound to the field chart02View and must be a
    // ParlungRadarChart02View, or the lookup throws.
    target.chart02View = Utils.findRequiredViewAsType(source, R.id.report_rv, "field 'chart02View'", ParlungRadarChart02View.class);
    target.echart = Utils.findRequiredViewAsType(source, R.id.echart, "field 'echart'", ParlungEchartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParlungReportActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.title = null;
    target.chart02View = null;
    target.echart = null;
  }
}
