/*
 * Both touch hooks return false, so the pager neither intercepts child gestures nor handles drags
 * itself. Pages change only through calls such as setCurrentItem, and child views still receive
 * their own touches.
 */
package com.solvivel.app.parlung.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能手动滑动的 ViewPager，只由代码切换页面
 */
public class ParlungNoScrollView extends ViewPager {

    public ParlungNoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
