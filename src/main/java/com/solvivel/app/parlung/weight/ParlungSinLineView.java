/*
 * Draws three animated sine-wave bands, redrawn by a timer every 30 ms. Each frame, onDraw picks
 * speeds and amplitudes from the status and fills two sine tables that span one period across the
 * width. resetPositonY then rotates the tables by each wave's offset, onDraw draws one short
 * vertical segment per column for each wave, and finally it advances the offsets. onSizeChanged
 * allocates the tables at the view width and must run before onDraw. Status, connection flag and
 * connected colors are static, so every instance shares them.
 */
package com.solvivel.app.parlung.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.solvivel.app.utils.DeviceUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 呼吸动画view
 */
public class ParlungSinLineView extends View {
    /**
     * Static, so setStatus on any instance changes the waves of all instances; values 0 to 3
     * select a preset in onDraw.
     */
    private static int status = 0;
    private static boolean connectStatus = false;
    /**
     * Static and reset by every constructor, so creating another instance overwrites colors set
     * earlier through setStart_color or setEnd_color.
     */
    private static int start_color;
    private static int end_color;
    private int unconnect_start_color;
    private int unconnect_end_color;
    /**
     * Amplitudes in pixels of the two sine tables, rewritten on each frame from the status.
     */
    private static float STRETCH_FACTOR_A = 15;
    private static float STRETCH_FACTOR_A2 = 40;
    //偏移量
    private static final int OFFSET_Y = 0;
    //第一条波纹的移动速度
    private static int TRANSLATE_X_SPEED_ONE = 30;
    //第二条波纹的移动速度
    private static int TRANSLATE_X_SPEED_TWO = 70;
    //第三条波纹的移动速度
    private static int TRANSLATE_X_SPEED_THREE = 80;
    //波纹的宽度
    private int mTotalWidth, mTotalHeight;
    /**
     * One full sine period at amplitude STRETCH_FACTOR_A, one value per pixel column; mYPositions2
     * holds the same curve at STRETCH_FACTOR_A2.
     */
    private float[] mYPositions;
    private float[] mYPositions2;
    /**
     * Rotated copies of the sine tables, one per wave, rebuilt each frame by resetPositonY.
     */
    private float[] mResetOneYPositions;
    private float[] mResetTwoYPositions;
    private float[] mResetThreeYPositions;
    //波动周期
    private float mCycleFactorW;
    /**
     * Rotation start index per wave, kept within 0 to mTotalWidth by the wrap checks in onDraw.
     */
    private int mXOneOffset;
    private int mXTwoOffset;
    private int mXThreeOffset;
    private Paint mWavePaint;
    private DrawFilter mDrawFilter;
    //线性渐变
    private LinearGradient linearGradient = null;
    private Context context;
    //动画控制
    private Timer timer = new Timer();
    private TimerTask timerTask;


    /**
     * Per-frame shift in pixels, converted from the dp speeds on every draw.
     */
    private int mXOffsetSpeedOne;
    private int mXOffsetSpeedTwo;
    private int mXOffsetSpeedThree;

    /**
     * The timer starts in the constructor, so redraws are requested before the first layout and
     * keep running until the view leaves its window.
     */
    public ParlungSinLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The application context is kept only for dp-to-pixel conversion in onDraw.
        this.context = context.getApplicationContext();
        start_color = Color.parseColor("#ffffff");
        end_color = Color.parseColor("#80ffffff");
        unconnect_start_color = Color.parseColor("#4df7f7f7");
        unconnect_end_color = Color.WHITE;
        mWavePaint = new Paint();
        // 开启抗锯齿
        mWavePaint.setAntiAlias(true);
        // 设置画笔的样式，为FILL，FILL_OR_STROKE，或STROKE
        mWavePaint.setStyle(Paint.Style.FILL);
        // 设置画布的锯齿效果。 去除锯齿
        mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        //定时器
        timerTask = new TimerTask() {
            @Override
            public void run() {
                //不断刷新view的界面
                ParlungSinLineView.this.postInvalidate();
            }
        };
        // First run after 30 ms and then every 30 ms, about 33 frames a second; run() is on the
        // timer thread, which is why it uses postInvalidate.
        timer.schedule(timerTask, 30, 30);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // A status outside 0 to 3 keeps whatever speeds and amplitudes the previous frame used.
        switch (getStatus()) {

            case 0:
                TRANSLATE_X_SPEED_ONE = 30;
                TRANSLATE_X_SPEED_TWO = 70;
                TRANSLATE_X_SPEED_THREE = 80;
                STRETCH_FACTOR_A = 15;
                STRETCH_FACTOR_A2 = 40;
                break;
            case 1:
                TRANSLATE_X_SPEED_ONE = 5;
                TRANSLATE_X_SPEED_TWO = 15;
                TRANSLATE_X_SPEED_THREE = 25;
                STRETCH_FACTOR_A = 5;
                STRETCH_FACTOR_A2 = 15;
                break;
            case 2:
                TRANSLATE_X_SPEED_ONE = 20;
                TRANSLATE_X_SPEED_TWO = 40;
                TRANSLATE_X_SPEED_THREE = 60;
                STRETCH_FACTOR_A = 10;
                STRETCH_FACTOR_A2 = 20;
                break;
            case 3:
                TRANSLATE_X_SPEED_ONE = 35;
                TRANSLATE_X_SPEED_TWO = 70;
                TRANSLATE_X_SPEED_THREE = 85;
                STRETCH_FACTOR_A = 15;
                STRETCH_FACTOR_A2 = 40;
                break;
        }

        //整个波纹的波动高度
        for (int i = 0; i < mTotalWidth; i++) {
            // mCycleFactorW is 2π divided by the width, so columns 0 to width-1 cover exactly one
            // period; with width 360 at status 0, column 90 gives 15 × sin(π/2) = 15.
            mYPositions[i] = (float) (STRETCH_FACTOR_A * Math.sin(mCycleFactorW * i) + OFFSET_Y);
        }

        //第二组波纹的振幅
        for (int i = 0; i < mTotalWidth; i++) {
            mYPositions2[i] = (float) (STRETCH_FACTOR_A2 * Math.sin(mCycleFactorW * i) + OFFSET_Y);
        }

        //分别计算第一第二第三波浪的偏移速度
        mXOffsetSpeedOne = DeviceUtils.dip2px(context, TRANSLATE_X_SPEED_ONE);
        mXOffsetSpeedTwo = DeviceUtils.dip2px(context, TRANSLATE_X_SPEED_TWO);
        mXOffsetSpeedThree = DeviceUtils.dip2px(context, TRANSLATE_X_SPEED_THREE);

        if (isConnectStatus()) {
            // The gradient runs from the top-left to the bottom-right corner and is rebuilt every
            // frame, so color or connection changes show on the next tick.
            linearGradient = new LinearGradient(0, 0, mTotalWidth, mTotalHeight, new int[]{getStart_color(), getEnd_color()}, null, Shader.TileMode.CLAMP);
        } else {
            linearGradient = new LinearGradient(0, 0, mTotalWidth, mTotalHeight,
                    new int[]{unconnect_start_color,
                            unconnect_end_color}, null, Shader.TileMode.CLAMP);
        }
        // 设置画笔的着色器
        mWavePaint.setShader(linearGradient);

        canvas.setDrawFilter(mDrawFilter);
        // Must run after both tables are filled this frame, because it copies from them.
        resetPositonY();
        for (int i = 0; i < mTotalWidth; i++) {
            // Columns are drawn from the right edge (x = width - i), centered vertically: wave
            // one, from the larger-amplitude table, is a 10 px segment; wave two a 6 px segment
            // raised 10 px; wave three a 3 px segment lowered 10 px.
            canvas.drawLine(mTotalWidth - i, mTotalHeight - mResetOneYPositions[i] - (mTotalHeight / 2), mTotalWidth - i, mTotalHeight - mResetOneYPositions[i] - (mTotalHeight / 2) - 10f, mWavePaint);
            canvas.drawLine(mTotalWidth - i, mTotalHeight - mResetTwoYPositions[i] - (mTotalHeight / 2) - 10f, mTotalWidth - i, mTotalHeight - mResetTwoYPositions[i] - (mTotalHeight / 2) - 6f - 10f, mWavePaint);
            canvas.drawLine(mTotalWidth - i, mTotalHeight - mResetThreeYPositions[i] - (mTotalHeight / 2) + 10f, mTotalWidth - i, mTotalHeight - mResetThreeYPositions[i] - (mTotalHeight / 2) - 3f + 10f, mWavePaint);
        }

        //右到左
        mXOneOffset += mXOffsetSpeedOne;
        mXTwoOffset += mXOffsetSpeedTwo;
        mXThreeOffset += mXOffsetSpeedThree;

        //当第一条波纹平移到跟整个波纹长度相同的时候，就将它的偏移量也设置为0
        if (mXOneOffset >= mTotalWidth) {
            mXOneOffset = 0;
        }

        if (mXTwoOffset > mTotalWidth) {
            mXTwoOffset = 0;
        }

        if (mXThreeOffset > mTotalWidth) {
            mXThreeOffset = 0;
        }
    }

    /**
     * 波纹位置校正
     */
    private void resetPositonY() {

        //将一个完整的mYPosition数组分成x段
        int yOneInterval = mYPositions2.length - mXOneOffset;
        System.arraycopy(mYPositions2, mXOneOffset, mResetOneYPositions, 0, yOneInterval);
        System.arraycopy(mYPositions2, 0, mResetOneYPositions, yOneInterval, mXOneOffset);

        int yTwoInterval = mYPositions.length - mXTwoOffset;
        System.arraycopy(mYPositions, mXTwoOffset, mResetTwoYPositions, 0, yTwoInterval);
        System.arraycopy(mYPositions, 0, mResetTwoYPositions, yTwoInterval, mXTwoOffset);

        int yThreeInterval = mYPositions.length - mXThreeOffset;
        System.arraycopy(mYPositions, mXThreeOffset, mResetThreeYPositions, 0, yThreeInterval);
        System.arraycopy(mYPositions, 0, mResetThreeYPositions, yThreeInterval, mXThreeOffset);
    }

    // 初始化宽高
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        //记录下view的宽高
        mTotalWidth = w;
        mTotalHeight = h;
        // Offsets of the old width may lie past the new one, so the waves start over.
        mXOneOffset = mXTwoOffset = mXThreeOffset = 0;

        // 用于保存原始波纹的y值
        mYPositions = new float[mTotalWidth];
        // 用于保存原始波纹的y值
        mYPositions2 = new float[mTotalWidth];
        // 用于保存波纹一的y值
        mResetOneYPositions = new float[mTotalWidth];
        // 用于保存波纹二的y值
        mResetTwoYPositions = new float[mTotalWidth];
        // 用于保存波纹三的y值
        mResetThreeYPositions = new float[mTotalWidth];
        //将周期定为view总宽度
        double piRad = 2 * Math.PI;
        // With width 0 this is infinite, but then every table is empty, so the loops and copies do
        // nothing.
        mCycleFactorW = (float) (piRad / mTotalWidth);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The timer is scheduled only in the constructor, so once cancelled the view gets no more
        // timer-driven redraws.
        timer.cancel();
    }

    /**
     * Static, so it switches the gradient of every instance on its next frame.
     */
    public void setConnectStatus(boolean connectStatu) {
        connectStatus = connectStatu;
    }

    public boolean isConnectStatus() {
        return connectStatus;
    }

    public void setStart_color(int color) {
        start_color = color;
    }

    public void setEnd_color(int color) {
        end_color = color;
    }

    public int getStart_color() {
        return start_color;
    }

    public int getEnd_color() {
        return end_color;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Picked up on the next timer frame, within about 30 ms.
     */
    public void setStatus(int status) {
        ParlungSinLineView.status = status;
    }
}
