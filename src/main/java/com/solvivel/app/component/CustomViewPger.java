/*
 * A ViewPager subclass that only passes the two standard constructors through, so it behaves like
 * a plain ViewPager.
 */
package com.solvivel.app.component;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class CustomViewPger extends ViewPager {
    public CustomViewPger(Context context) {
        super(context);
    }
    public CustomViewPger(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
