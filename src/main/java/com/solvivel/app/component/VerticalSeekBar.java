/*
 * Swaps width and height in the measure and size callbacks, so the underlying SeekBar lays itself
 * out horizontally along the view's height, and then draws through a canvas rotated by -90
 * degrees. Touch handling is done entirely here. The listener is kept in a field so trackTouch can
 * call it with fromUser true.
 */
package com.solvivel.app.component;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 竖直拖动条：底部为 0，顶部为 max。画布旋转 -90° 后由 SeekBar 绘制，宽高互换；
 * 触摸按纵坐标换算进度，拖动时回调 fromUser 为 true
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    private OnSeekBarChangeListener listener;

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes the sizes swapped, so the length of the bar's track is the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Measuring with swapped specs gives a horizontal size, which is then flipped back into
        // this view's dimensions.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // Rotating by -90 degrees puts the content above the view; shifting by the height brings
        // it back, with the bar's start at the bottom.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // SeekBar 按横向宽度摆放滑块，这里按互换后的尺寸重摆
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        listener = l;
        super.setOnSeekBarChangeListener(l);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                setPressed(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                trackTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                trackTouch(event);
                // fall through
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (listener != null) listener.onStopTrackingTouch(this);
                break;
        }
        return true;
    }

    private void trackTouch(MotionEvent event) {
        // 旋转后 paddingLeft 在底端、paddingRight 在顶端
        int available = getHeight() - getPaddingLeft() - getPaddingRight();
        // Example: with height 200, paddings of 10 each and a touch at y 60, available is 180 and
        // scale is 130/180 ≈ 0.72, so with max 100 the progress is 72. Touches beyond either end
        // clamp to 0 or max.
        float scale = available <= 0 ? 0 : (getHeight() - getPaddingLeft() - event.getY()) / available;
        int progress = Math.round(Math.max(0f, Math.min(1f, scale)) * getMax());
        if (progress == getProgress()) {
            return;
        }
        // With the base listener removed, setProgress does not report the change itself; the
        // listener then gets one call with fromUser true.
        super.setOnSeekBarChangeListener(null);
        setProgress(progress);
        super.setOnSeekBarChangeListener(listener);
        if (listener != null) listener.onProgressChanged(this, progress, true);
    }
}
