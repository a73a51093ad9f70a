/*
 * Draws an animated ring made of two wavy half-circles whose radius ripples over time. start(pos)
 * schedules a timer task that posts messages to handler; handleMessage advances the time counter
 * t, picks the ring scale and stroke width from pos, copies ParlungHomePager.BEGIN into
 * connectStatus and requests a redraw. onDraw then builds both paths from t, multiple and the view
 * size, filling them with a gradient when connected and stroking them in a pale colour otherwise.
 */
package com.solvivel.app.parlung.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.solvivel.app.parlung.pager.ParlungHomePager;

import java.util.Timer;
import java.util.TimerTask;

public class ParlungCircleView extends View {

    private Paint paint = new Paint();
    private int mHeight, mWidth;

    private double r1, r2;//动态半径
    private float x1, y1, x2, y2;//坐标转换
    private double current_point1, current_point2;//当前角度的弧度值

    private Path path1 = new Path(), path2 = new Path();
    private double baoluo1, baoluo2; // 包络线

    private TimerTask timeTask;

    private Shader mShader;
    private int paint_color = Color.parseColor("#527EFB");//定义画笔颜色值
    private boolean change = false;//渐变标识

    private int start_color = Color.parseColor("#802E5DE4");
    private int end_color = Color.parseColor("#8087A6FF");

    private double fudu = 1, pinlv = 1; // 可以动态的调节 波的幅度和频率

    private double t = 0;//时间量

    private int multiple = 1;//倍数

    private boolean connectStatus = false;//是否连接

    private int unconnectColor = Color.parseColor("#f7f7f7");

    private int line_width = 0;//未连接时的线条宽度

    /**
     * Daemon timer, so it does not keep the process alive. All start() calls share it; each
     * cancels the task of the one before, and leaving the window cancels the last.
     */
    private Timer timeTimer = new Timer(true);


    public ParlungCircleView(Context context) {
        super(context);
    }

    public ParlungCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParlungCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
        mHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }


    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the view; the timer thread only sends messages, and the drawing state changes
     * here and in onDraw.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            connectStatus = ParlungHomePager.BEGIN;
            t++;
            if (msg.what == 1) {
                // The ring's base radius is 6 * multiple, so on a 280 px wide view pos 1 gives
                // multiple 18 (radius 108), pos 2 gives 20 (120) and pos 3 gives 22 (132).
                multiple = mWidth / 14 - 2;
                line_width = 8;
                change = true;
            } else if (msg.what == 2) {
                multiple = mWidth / 14;
                line_width = 4;
                change = true;
            } else if (msg.what == 3) {
                multiple = mWidth / 14 + 2;
                line_width = 4;
                change = true;
            }
            postInvalidate();
        }
    };

    /**
     * pos sets the tick period: 1 is 50 ms, 2 is 150 ms, 3 is 250 ms. Any other value leaves the
     * period at 0, which Timer.schedule rejects. Each call replaces the earlier task.
     */
    public void start(final int pos) {
        if (timeTask != null) timeTask.cancel();


        int time = 0;

        if (pos == 1) {
            time = 50;
        } else if (pos == 2) {
            time = 150;
        } else if (pos == 3) {
            time = 250;
        }

        // The new task is stored in timeTask as it is scheduled, so the next start or a detach can
        // cancel it; the first tick comes after 30 ms.
        timeTimer.schedule(timeTask = new

                TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = pos;
                        handler.sendMessage(message);
                    }
                }, 30, time);


    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timeTask != null) timeTask.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Connected draws filled shapes with a diagonal gradient; not connected clears the shader
        // and strokes the outline, where a width of 0 before the first tick gives a hairline.
        if (connectStatus) {
            if (change) {
                mShader = new LinearGradient(0, 0, mWidth, mHeight, start_color, end_color, Shader.TileMode.CLAMP);
                paint.setShader(mShader);
            } else {
                paint.setColor(paint_color);
            }
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(unconnectColor);
            paint.setStrokeWidth(line_width);
        }
        x1 = 0;
        y1 = 0;
        x2 = 0;
        y2 = 0;
        path1.reset();
        path2.reset();
        // 91 steps sweep each half through an angle of π: path1 from 3π/4 to 7π/4 and path2 from
        // 7π/4 to 11π/4, so together they close the ring.
        for (int i = 0; i <= 90; i++) {
            current_point1 = ((double) i / 90 * Math.PI + Math.PI / 4 * 3);
            current_point2 = ((double) i / 90 * Math.PI + Math.PI / 4 * 7);

            // The Gaussian envelope peaks at 1 in the middle of each half (5π/4 and 9π/4) and
            // falls to about 0.007 at the ends, π/2 away, so the ripple fades out and the two
            // halves meet at nearly the plain radius.
            baoluo1 = Math.pow(Math.E, -Math.pow(current_point1 - Math.PI / 4 * 5, 2) * 2);
            baoluo2 = Math.pow(Math.E, -Math.pow(current_point2 - Math.PI / 4 * 9, 2) * 2);

            // 绘制波形
            r1 = (fudu * baoluo1 * Math.sin(current_point1 * 5 - pinlv * 0.1 * t) + 6) * multiple;
            // With r1 above, each radius is 6 * multiple plus a ripple of at most multiple; t
            // grows by 1 per tick, shifting the phase by 0.1 and 0.15 radians so the waves travel.
            r2 = (fudu * baoluo2 * Math.sin(current_point2 * 6 - pinlv * 0.15 * t) + 6) * multiple;


            x1 = (float) (mWidth / 2 + r1 * Math.cos(current_point1));
            // Screen y grows downward, so the sine is subtracted to keep angles counter-clockwise
            // from the positive x axis.
            y1 = (float) (mHeight / 2 - r1 * Math.
                    sin(current_point1));

            x2 = (float) (mWidth / 2 + r2 * Math.cos(current_point2));
            y2 = (float) (mHeight / 2 - r2 * Math.
                    sin(current_point2));


            if (i == 0) {
                path1.moveTo(x1, y1);
                path2.moveTo(x2, y2);
            }
            path1.lineTo(x1, y1);
            path2.lineTo(x2, y2);
        }

        canvas.drawPath(path1, paint);
        canvas.drawPath(path2, paint);
    }

}
