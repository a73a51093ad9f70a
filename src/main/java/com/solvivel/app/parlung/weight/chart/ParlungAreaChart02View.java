/*
 * Area chart built on XCL-Charts that shows two series, a cyan one and a green one. The
 * constructors fill 15 empty category labels and set up axes, formatting and click listening.
 * RefreshView and RefreshViewLable replace the dataset (the latter also the labels) and repaint. A
 * released touch is mapped to the nearest data point, and its value appears in a popup whose
 * layout depends on which series was hit, identified by the series end color.
 */
package com.solvivel.app.parlung.weight.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhouwei.library.CustomPopWindow;
import com.solvivel.app.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.AreaChart;
import org.xclcharts.chart.AreaData;
import org.xclcharts.chart.CustomLineData;
import org.xclcharts.common.IFormatterDoubleCallBack;
import org.xclcharts.common.IFormatterTextCallBack;
import org.xclcharts.event.click.PointPosition;
import org.xclcharts.renderer.XEnum;

//面积图
public class ParlungAreaChart02View extends ParlungDemoView {
    /**
     * Both are replaced on every tap, so they refer only to the most recent popup.
     */
    CustomPopWindow mListPopWindow;
    PopView popView;
    private String TAG = "AreaChart02View";
    private AreaChart chart = new AreaChart();
    //x轴的标注
    private LinkedList<String> mLabels = new LinkedList<String>();
    //数据源
    private LinkedList<AreaData> mDataset = new LinkedList<AreaData>();
    private List<CustomLineData> mCustomLineDataset = new LinkedList<>();
    /**
     * Tick label margin of the data axis, default 100. It is applied in chartRender, which runs
     * from the constructors, and again by setJinaju.
     */
    private int jinaju = 100;
    /**
     * Assigned after initView, so chartLabels and chartRender run while it is still null and must
     * not use it.
     */
    private Context context;

    public ParlungAreaChart02View(Context context) {
        super(context);
        initView();
        this.context = context;
    }

    public ParlungAreaChart02View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        this.context = context;
    }

    public ParlungAreaChart02View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        this.context = context;
    }

    private void initView() {
        chartLabels();
        chartRender();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        //设定图所占范围
        chart.setChartRange(w, h);
    }

    //图表绘制设置
    private void chartRender() {
        try {
            //设置绘图区默认缩进px值,留置空间显示Axis,Axistitle....
            int[] ltrb = getBarLnDefaultSpadding();
            chart.setPadding(ltrb[0], ltrb[1], ltrb[2], ltrb[3]);

            //设置标签
            chart.setCategories(mLabels);

            chart.getCategoryAxis().getTickLabelPaint().setColor(Color.WHITE);
            chart.getCategoryAxis().getTickLabelPaint().setTextSize(25f);//字体大小
            chart.getCategoryAxis().setVerticalTickPosition(XEnum.VerticalAlign.TOP);//X坐标文字显示方向
            //图标数据
            chart.setDataSource(mDataset);
            chart.getDataAxis().getTickLabelPaint().setColor(Color.WHITE);
            chart.getDataAxis().getTickLabelPaint().setTextSize(25f);//字体大小
            // Field initializers run before the constructor body, so this reads 100 during
            // construction unless a subclass overrides getJinaju.
            chart.getDataAxis().setTickLabelMargin(getJinaju());

            //数据轴
            chart.getDataAxis().setHorizontalTickAlign(Paint.Align.RIGHT);
            // With steps of 20, data-axis ticks are spaced 20 apart up to 100.
            chart.getDataAxis().setAxisMax(100);
            chart.getDataAxis().setAxisSteps(20);
            chart.getPlotGrid().hideHorizontalLines();
            chart.getPlotGrid().hideVerticalLines();
            chart.getDataAxis().hideAxisLine();
            chart.getDataAxis().hideTickMarks();

            //分类轴
            chart.getCategoryAxis().hideAxisLine();
            chart.getCategoryAxis().hideTickMarks();

            //所有面积层的透明度
            chart.setAreaAlpha(180);
            chart.getPlotLegend().show();
            //激活点击监听
            chart.ActiveListenItemClick();
            //为了让触发更灵敏，可以扩大10px的点击监听范围
            chart.extPointClickRange(10);
            // Axis labels are parsed and rounded to whole numbers: "40.0" shows as "40";
            // DecimalFormat rounds half-even, so 40.5 also shows "40".
            chart.getDataAxis().setLabelFormatter(new IFormatterTextCallBack() {
                @Override
                public String textFormatter(String value) {
                    Double tmp = Double.parseDouble(value);
                    DecimalFormat df = new DecimalFormat("#0");
                    String label = df.format(tmp).toString();
                    return label;
                }
            });
            chart.setItemLabelFormatter(new IFormatterDoubleCallBack() {
                @Override
                public String doubleFormatter(Double value) {
                    DecimalFormat df = new DecimalFormat("#0");
                    String label = df.format(value).toString();
                    return label;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
    }

    //设置坐标标签
    private void chartLabels() {
        // Fifteen blank labels give the category axis positions before real labels arrive through
        // RefreshViewLable.
        for (int i = 0; i < 15; i++) {
            mLabels.add("");
        }
    }

    @Override
    public void render(Canvas canvas) {
        try {
            // A rendering failure is logged and that frame is left undrawn.
            chart.render(canvas);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        // Only the release triggers a popup; returning true for every event keeps the rest of the
        // gesture coming to this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            triggerClick(event.getX(), event.getY());
        }
        return true;
    }

    //触发监听
    private void triggerClick(float x, float y) {

        PointPosition record = chart.getPositionRecord(x, y);
        // No record means the touch was not within the click range of any point (extended by 10
        // px).
        if (null == record) return;
        //根据位置记录的数据ID取得相对应的数据源
        AreaData lData = mDataset.get(record.getDataID());
        //line的数据列表
        List<Double> linePoint = lData.getLinePoint();
        Double lValue = linePoint.get(record.getDataChildID());
        // Cyan series values go to popup type 1 and any other series to type 2.
        if (lData.getAreaEndColor() == Color.parseColor("#10F7FF")) {
            showPopListView(this, lValue, 1);
        } else {
            showPopListView(this, lValue, 2);
        }
    }

    /**
     * The new margin is applied to the axis at once but only appears at the next render, since
     * nothing is invalidated here.
     */
    public void setJinaju(int ju) {
        jinaju = ju;
        chart.getDataAxis().setTickLabelMargin(jinaju);
    }

    public int getJinaju() {
        return jinaju;
    }

    /**
     * The input lists are copied, so later changes by the caller do not alter the chart; labels
     * stay as they were. Horizontal panning is enabled only when remove is true.
     */
    public void RefreshView(List<Double> slist, List<Double> alist, boolean remove) {

        AreaData line1 = null;
        AreaData line3 = null;
        // A new list replaces the old one, and triggerClick reads this field, so clicks resolve
        // against the latest data.
        mDataset = new LinkedList<AreaData>();


        List<Double> s = new ArrayList<>();
        List<Double> a = new ArrayList<>();
        s.addAll(slist);
        a.addAll(alist);

        line1 = new AreaData("", s, Color.parseColor("#10F7FF"), Color.parseColor("#10F7FF"));
        line1.setLineStyle(XEnum.LineStyle.SOLID);
        line1.setApplayGradient(true);
        line1.setAreaEndColor(Color.parseColor("#10F7FF"));

        line3 = new AreaData("", a, Color.parseColor("#2AE456"), Color.parseColor("#2AE456"));
        line3.setLineStyle(XEnum.LineStyle.SOLID);
        line3.setApplayGradient(true);
        line3.setAreaEndColor(Color.parseColor("#2AE456"));

        mDataset.add(line1);
        mDataset.add(line3);
        chart.setDataSource(mDataset);
        if (remove) {
            bindTouch(this, chart);
            chart.setPlotPanMode(XEnum.PanMode.HORIZONTAL);
        }
        this.invalidate();


    }

    /**
     * Same series setup as RefreshView, plus new category labels with one label per step; panning
     * is always enabled, and postInvalidate lets it be called off the UI thread.
     */
    public void RefreshViewLable(List<Double> slist, List<Double> alist, LinkedList<String> mLabel) {
        mLabels = new LinkedList<String>();
        mLabels.addAll(mLabel);
        chart.setCategories(mLabels);
        chart.getCategoryAxis().setAxisSteps(1d);

        AreaData line1 = null;
        AreaData line3 = null;
        mDataset = new LinkedList<AreaData>();

        List<Double> s = new ArrayList<>();
        List<Double> a = new ArrayList<>();
        s.addAll(slist);
        a.addAll(alist);

        line1 = new AreaData("", s, Color.parseColor("#10F7FF"), Color.parseColor("#10F7FF"));
        line1.setLineStyle(XEnum.LineStyle.SOLID);
        line1.setApplayGradient(true);
        line1.setAreaEndColor(Color.parseColor("#10F7FF"));


        line3 = new AreaData("", a, Color.parseColor("#2AE456"), Color.parseColor("#2AE456"));
        line3.setLineStyle(XEnum.LineStyle.SOLID);
        line3.setApplayGradient(true);
        line3.setAreaEndColor(Color.parseColor("#2AE456"));


        mDataset.add(line1);
        mDataset.add(line3);
        chart.setDataSource(mDataset);
        bindTouch(this, chart);
        chart.setPlotPanMode(XEnum.PanMode.HORIZONTAL);
        postInvalidate();
    }

    /**
     * The popup is shown at the bottom of the anchor's window, 100 px up. Type 1 hides ll1 and
     * writes the value to mention; type 2 writes it to press and hides ll2. The value is shown as
     * plain double text, so 42 shows as "42.0".
     */
    private void showPopListView(View anchorView, double data, int type) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.parlung_report_dialog, null);
        popView = new PopView(contentView);
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create().showAtLocation(anchorView, Gravity.BOTTOM, 0, 100);
        if (type == 1) {
            popView.ll1.setVisibility(View.GONE);
            popView.mention.setText(data + "");
        } else {
            popView.press.setText(data + "");
            popView.ll2.setVisibility(View.GONE);

        }


    }

    /**
     * Holder for the popup's views, filled by the generated binding class.
     */
    class PopView {
        @BindView(R.id.report_press)
        TextView press;
        @BindView(R.id.report_mention)
        TextView mention;
        @BindView(R.id.reprot_ll1)
        LinearLayout ll1;
        @BindView(R.id.reprot_ll2)
        LinearLayout ll2;


        public PopView(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
