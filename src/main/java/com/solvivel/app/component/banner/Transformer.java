/*
 * Holds page transition effects for Banner.setBannerAnimation.
 */
package com.solvivel.app.component.banner;

import android.support.v4.view.ViewPager;

/**
 * 轮播切换动画
 */
public class Transformer {

    /**
     * 手风琴：离开的页向一侧收拢，进入的页从另一侧展开
     */
    public static final ViewPager.PageTransformer Accordion = (page, position) -> {
        // Position is clamped to [-1, 1]. A page at -0.3 pivots on its left edge and scales its
        // width to 0.7; a page at 0.3 pivots on its right edge and also scales to 0.7.
        float p = Math.max(-1f, Math.min(1f, position));
        page.setPivotX(p < 0 ? 0 : page.getWidth());
        page.setScaleX(p < 0 ? 1f + p : 1f - p);
    };
}
