/*
 * Connects ParlungHistoryActivity to its layout through ButterKnife. The constructor looks up each
 * required view by id, casts it and stores it in the activity's fields. It also routes clicks on
 * the begin row, end row and search icon to the activity's OnClick. unbind reverses this by
 * clearing the fields and click listeners, and it can run only once per binding.
 */
package com.solvivel.app.parlung.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivel.app.R;
import com.solvivel.app.parlung.weight.ParlungEchartView;
import com.solvivel.app.component.smartrefreshlayout.SmartRefreshLayout;

public class ParlungHistoryActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null in unbind, which marks the binding as cleared.
   */
  private ParlungHistoryActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields have been cleared.
   */
  private View historyBeginllView;
  private View historyEndllView;
  private View historySearchView;

  @UiThread
  public ParlungHistoryActivity_ViewBinding(ParlungHistoryActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParlungHistoryActivity_ViewBinding(final ParlungHistoryActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the field, stored for unbind,
    // and then given a listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.historyBegintv = Utils.findRequiredViewAsType(source, R.id.history_begintv, "field 'historyBegintv'", TextView.class);
    target.historyBeginline = Utils.findRequiredView(source, R.id.history_beginline, "field 'historyBeginline'");
    view = Utils.findRequiredView(source, R.id.history_beginll, "field 'historyBeginll' and method 'OnClick'");
    target.historyBeginll = Utils.castView(view, R.id.history_beginll, "field 'historyBeginll'", LinearLayout.class);
    historyBeginllView = view;
    // DebouncingOnClickListener forwards the click to OnClick, which tells the three views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.historyEndtv = Utils.findRequiredViewAsType(source, R.id.history_endtv, "field 'historyEndtv'", TextView.class);
    target.historyEndline = Utils.findRequiredView(source, R.id.history_endline, "field 'historyEndline'");
    view = Utils.findRequiredView(source, R.id.history_endll, "field 'historyEndll' and method 'OnClick'");
    target.historyEndll = Utils.castView(view, R.id.history_endll, "field 'historyEndll'", LinearLayout.class);
    historyEndllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_search, "field 'historySearch' and method 'OnClick'");
    target.historySearch = Utils.castView(view, R.id.history_search, "field 'historySearch'", ImageView.class);
    historySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The chart, chart container, list and refresh layout are bound after the clickable rows; all
    // of them must exist in the layout.
    target.echartView = Utils.findRequiredViewAsType(source, R.id.echart, "field 'echartView'", ParlungEchartView.class);
    target.historyChartll = Utils.findRequiredViewAsType(source, R.id.history_chartll, "field 'historyChartll'", LinearLayout.class);
    target.historyUp = Utils.findRequiredViewAsType(source, R.id.history_up, "field 'historyUp'", LinearLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParlungHistoryActivity target = this.target;
    // A second unbind throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.next = null;
    target.historyBegintv = null;
    target.historyBeginline = null;
    target.historyBeginll = null;
    target.historyEndtv = null;
    target.historyEndline = null;
    target.historyEndll = null;
    target.historySearch = null;
    target.echartView = null;
    target.historyChartll = null;
    target.historyUp = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    historyBeginllView.setOnClickListener(null);
    historyBeginllView = null;
    historyEndllView.setOnClickListener(null);
    historyEndllView = null;
    historySearchView.setOnClickListener(null);
    historySearchView = null;
  }
}
