// Replacement for XCL-Charts' AreaChart: draws filled series over category/value axes on a Canvas and finds the point under a click.
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import org.xclcharts.common.IFormatterDoubleCallBack;
import org.xclcharts.common.IFormatterTextCallBack;
import org.xclcharts.event.click.PointPosition;
import org.xclcharts.renderer.XEnum;

import java.util.ArrayList;
import java.util.List;

public class AreaChart {
    private static final float POINT_RADIUS = 5;
    private final Axis categoryAxis = new Axis();
    private final Axis dataAxis = new Axis();
    private final PlotGrid plotGrid = new PlotGrid();
    private final PlotLegend plotLegend = new PlotLegend();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF plot = new RectF();
    private final List<float[]> records = new ArrayList<>();
    private float width, height;
    private int padLeft, padTop, padRight, padBottom;
    private List<String> categories = new ArrayList<>();
    private List<AreaData> dataSource = new ArrayList<>();
    private int areaAlpha = 255;
    private boolean listenClick;
    private float clickRange;
    private boolean panHorizontal;
    private float panOffset;

    public AreaChart() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3);
    }

    public void setChartRange(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Insets of the plot area inside the chart range. */
    public void setPadding(int left, int top, int right, int bottom) {
        padLeft = left;
        padTop = top;
        padRight = right;
        padBottom = bottom;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setDataSource(List<AreaData> dataSource) {
        this.dataSource = dataSource;
    }

    public Axis getCategoryAxis() {
        return categoryAxis;
    }

    public Axis getDataAxis() {
        return dataAxis;
    }

    public PlotGrid getPlotGrid() {
        return plotGrid;
    }

    public PlotLegend getPlotLegend() {
        return plotLegend;
    }

    public void setAreaAlpha(int alpha) {
        areaAlpha = alpha;
    }

    /** Point value labels are not drawn, so their formatter is not needed. */
    public void setItemLabelFormatter(IFormatterDoubleCallBack formatter) {
    }

    /** From now on render() records the drawn points for getPositionRecord. */
    public void ActiveListenItemClick() {
        listenClick = true;
    }

    /** Widens the hit radius of a point by range px. */
    public void extPointClickRange(int range) {
        clickRange = range;
    }

    public void setPlotPanMode(XEnum.PanMode mode) {
        panHorizontal = mode == XEnum.PanMode.HORIZONTAL;
    }

    /** Moves the series and categories by dx px, kept between the first and the last point. */
    public void pan(float dx) {
        if (!panHorizontal) {
            return;
        }
        int count = categories.size();
        for (AreaData d : dataSource) {
            count = Math.max(count, d.linePoint.size());
        }
        float hidden = (count - Math.max(categories.size(), 1)) * step();
        panOffset = Math.max(-hidden, Math.min(0, panOffset + dx));
    }

    private float step() {
        return categories.size() > 1 ? plot.width() / (categories.size() - 1) : plot.width();
    }

    private float y(double value) {
        return plot.bottom - (float) ((value - dataAxis.min) / (dataAxis.max - dataAxis.min)) * plot.height();
    }

    /** The recorded point nearest to (x, y) within its hit radius, or null. */
    public PointPosition getPositionRecord(float x, float y) {
        float[] best = null;
        float bestDistance = POINT_RADIUS + clickRange;
        for (float[] r : records) {
            float distance = (float) Math.hypot(r[2] - x, r[3] - y);
            if (distance <= bestDistance) {
                best = r;
                bestDistance = distance;
            }
        }
        return best == null ? null : new PointPosition((int) best[0], (int) best[1]);
    }

    public void render(Canvas canvas) {
        if (width <= 0 || height <= 0) {
            return;
        }
        plot.set(padLeft, padTop, width - padRight, height - padBottom);
        panOffset = Math.min(0, panOffset);
        records.clear();
        float step = step();

        canvas.save();
        canvas.clipRect(plot);
        for (int id = 0; id < dataSource.size(); id++) {
            AreaData d = dataSource.get(id);
            if (d.linePoint.isEmpty()) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < d.linePoint.size(); i++) {
                float px = plot.left + panOffset + i * step;
                float py = y(d.linePoint.get(i));
                if (i == 0) {
                    line.moveTo(px, py);
                } else {
                    line.lineTo(px, py);
                }
                if (listenClick && plot.contains(px, py)) {
                    records.add(new float[]{id, i, px, py});
                }
            }
            Path area = new Path(line);
            area.lineTo(plot.left + panOffset + (d.linePoint.size() - 1) * step, plot.bottom);
            area.lineTo(plot.left + panOffset, plot.bottom);
            area.close();
            areaPaint.setShader(d.applayGradient ? new LinearGradient(0, plot.top, 0, plot.bottom,
                    withAlpha(d.areaColor), withAlpha(d.areaEndColor), Shader.TileMode.CLAMP) : null);
            areaPaint.setColor(withAlpha(d.areaColor));
            canvas.drawPath(area, areaPaint);
            linePaint.setColor(d.lineColor);
            canvas.drawPath(line, linePaint);
        }

        Paint catPaint = categoryAxis.tickLabelPaint;
        catPaint.setTextAlign(Paint.Align.CENTER);
        float labelY = categoryAxis.labelsAbove ? plot.bottom - catPaint.descent() - 4 : plot.bottom - catPaint.ascent() + 4;
        canvas.restore();
        canvas.save();
        canvas.clipRect(plot.left, 0, plot.right, height);
        int catStep = Math.max(1, (int) categoryAxis.steps);
        for (int i = 0; i < categories.size(); i += catStep) {
            float px = plot.left + panOffset + i * step;
            canvas.drawText(categories.get(i), px, labelY, catPaint);
        }
        canvas.restore();

        Paint dataPaint = dataAxis.tickLabelPaint;
        dataPaint.setTextAlign(Paint.Align.RIGHT);
        float labelX = dataAxis.horizontalAlign == Paint.Align.RIGHT ? plot.left + dataAxis.tickLabelMargin
                : plot.left - dataAxis.tickLabelMargin;
        for (double v = dataAxis.min; v <= dataAxis.max && dataAxis.steps > 0; v += dataAxis.steps) {
            float py = y(v);
            String text = dataAxis.formatter == null ? Double.toString(v) : dataAxis.formatter.textFormatter(Double.toString(v));
            canvas.drawText(text, labelX, py - (dataPaint.ascent() + dataPaint.descent()) / 2, dataPaint);
        }
    }

    private int withAlpha(int color) {
        return Color.argb(areaAlpha * Color.alpha(color) / 255, Color.red(color), Color.green(color), Color.blue(color));
    }

    /** A category or data axis: its tick labels (no axis line or tick marks are drawn: the charts here hide them). */
    public static class Axis {
        final Paint tickLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boolean labelsAbove;
        double min;
        double max = 100;
        double steps = 1;
        int tickLabelMargin;
        Paint.Align horizontalAlign = Paint.Align.LEFT;
        IFormatterTextCallBack formatter;

        Axis() {
            tickLabelPaint.setColor(Color.DKGRAY);
            tickLabelPaint.setTextSize(18);
        }

        public Paint getTickLabelPaint() {
            return tickLabelPaint;
        }

        /** TOP draws the category labels just above the axis, inside the plot. */
        public void setVerticalTickPosition(XEnum.VerticalAlign align) {
            labelsAbove = align == XEnum.VerticalAlign.TOP;
        }

        public void hideAxisLine() {
        }

        public void hideTickMarks() {
        }

        /** Data axis: value between ticks; category axis: label every steps categories. */
        public void setAxisSteps(double steps) {
            this.steps = steps;
        }

        public void setAxisMax(double max) {
            this.max = max;
        }

        public void setTickLabelMargin(int margin) {
            tickLabelMargin = margin;
        }

        /** RIGHT puts the data labels inside the plot, ending margin px right of its left edge. */
        public void setHorizontalTickAlign(Paint.Align align) {
            horizontalAlign = align;
        }

        public void setLabelFormatter(IFormatterTextCallBack formatter) {
            this.formatter = formatter;
        }
    }

    /** Grid lines are off unless shown, and no chart here shows them. */
    public static class PlotGrid {
        public void hideHorizontalLines() {
        }

        public void hideVerticalLines() {
        }
    }

    /** The legend lists the series keys; the series here have none, so nothing is drawn. */
    public static class PlotLegend {
        public void show() {
        }
    }
}
