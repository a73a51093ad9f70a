/*
 * Reserves a gap after each item in getItemOffsets and fills that same gap with a line in onDraw.
 * The two methods must use the same size and orientation, or lines would overlap items or leave
 * empty space.
 */
package com.solvivel.app.component.smartrefreshlayout.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：orientation 为 1（竖直列表）时在每项下方画横线，0（水平列表）时在右侧画竖线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int orientation;
    private final int size;

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // Thickness is half the screen density, rounded, with a minimum of 1px. Density 3.0 gives
        // round(1.5) = 2; density 1.0 gives round(0.5) = 1; density 0.75 gives 0, which is raised
        // to 1.
        size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density / 2));
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only RecyclerView.VERTICAL (1) counts as vertical; any other value is treated as
        // horizontal.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Every attached child, the last one included, gets a line drawn in the space reserved for
        // it.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                c.drawRect(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(),
                        child.getRight() + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
