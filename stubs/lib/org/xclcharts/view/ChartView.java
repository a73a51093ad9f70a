// Replacement for XCL-Charts' ChartView: a View that draws its chart in render() and can pan a bound chart by touch.
package org.xclcharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.xclcharts.chart.AreaChart;

public class ChartView extends View {
    private View touchView;
    private AreaChart touchChart;
    private float lastX;

    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        render(canvas);
    }

    public void render(Canvas canvas) {
    }

    /** Drags on this view pan the chart (see AreaChart.setPlotPanMode) and redraw view. */
    public void bindTouch(View view, AreaChart chart) {
        touchView = view;
        touchChart = chart;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchChart == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            touchChart.pan(event.getX() - lastX);
            touchView.invalidate();
        }
        lastX = event.getX();
        return true;
    }
}
