/*
 * Draws a radar chart: four grid octagons, eight labelled spokes and, only when exactly eight
 * values are held, a filled data polygon. polygon() rebuilds one shared Path for the grid rings
 * and the data alike, so each path must be drawn before the next build. refreshChart swaps the
 * list and invalidates.
 */
package com.solvivel.app.parlung.weight.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * 雷达图：八个频段功率（0-10000）各占一轴，顺序同 NAMES
 */
public class ParlungRadarChart02View extends View {
    private static final String[] NAMES = {"Theta", "High Alpha", "High Beta", "Low Beta", "Mid Gamma", "Low Gamma", "Low Alpha", "Delta"};
    private static final double MAX = 10000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private LinkedList<Double> data = new LinkedList<>();

    public ParlungRadarChart02View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 换成新的一组值并重画；数值也写进 contentDescription 供无障碍朗读
     */
    public void refreshChart(LinkedList<Double> data) {
        this.data = data;
        setContentDescription(TextUtils.join(",", data));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The radius is 70% of half the shorter side, which leaves room for labels at 1.2 times
        // the radius. A 400×300 view gives a radius of 105, with labels 126 px from the centre.
        float radius = Math.min(cx, cy) * 0.7f;
        paint.setTextSize(radius / 8);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(1);
        for (int ring = 1; ring <= 4; ring++) {
            polygon(cx, cy, radius * ring / 4, null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#D0D0D0"));
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < NAMES.length; i++) {
            double a = angle(i);
            float x = (float) (cx + radius * Math.cos(a)), y = (float) (cy + radius * Math.sin(a));
            paint.setColor(Color.parseColor("#D0D0D0"));
            canvas.drawLine(cx, cy, x, y, paint);
            paint.setColor(Color.parseColor("#666666"));
            canvas.drawText(NAMES[i], (float) (cx + radius * 1.2 * Math.cos(a)), (float) (cy + radius * 1.2 * Math.sin(a)), paint);
        }
        // Any other count skips the data polygon, which keeps polygon() from indexing past a
        // shorter list.
        if (data.size() == NAMES.length) {
            polygon(cx, cy, radius, data);
            // Alpha 0x80 makes the fill semi-transparent, so the grid shows through.
            paint.setColor(Color.parseColor("#804A7EFC"));
            canvas.drawPath(path, paint);
        }
    }

    /**
     * 以 (cx, cy) 为中心的八边形，values 为 null 时各顶点在 r 上，否则按值占 MAX 的比例
     */
    private void polygon(float cx, float cy, float r, LinkedList<Double> values) {
        path.reset();
        for (int i = 0; i < NAMES.length; i++) {
            // Values are capped at MAX: 2500 reaches a quarter of the radius, and 20000 reaches
            // the full radius.
            double len = values == null ? r : r * Math.min(values.get(i), MAX) / MAX;
            float x = (float) (cx + len * Math.cos(angle(i))), y = (float) (cy + len * Math.sin(angle(i)));
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
    }

    private static double angle(int i) {
        // Axis 0 points up at -π/2, and each following axis turns 45 degrees clockwise on screen,
        // where y grows downward. Axis 2 therefore points right.
        return -Math.PI / 2 + 2 * Math.PI * i / NAMES.length;
    }
}
