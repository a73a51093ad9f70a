/*
 * A GridView subclass that only forwards the three standard constructors to GridView and adds no
 * behavior of its own, so it acts like a plain GridView.
 */
package com.solvivel.app.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ElementGridView extends GridView {
    public ElementGridView(Context context) {
        super(context);
    }

    public ElementGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElementGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
