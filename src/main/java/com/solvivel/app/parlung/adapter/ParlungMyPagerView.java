/*
 * Feeds a ViewPager from a list of ParlungBasePager objects, with each pager's rootView serving as
 * its page. Pages are added to the container when the ViewPager instantiates them and removed when
 * it destroys them.
 */
package com.solvivel.app.parlung.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.solvivel.app.parlung.base.ParlungBasePager;

import java.util.List;

/**
 * 每页显示一个页卡的 rootView
 */
public class ParlungMyPagerView extends PagerAdapter {
    private final List<ParlungBasePager> pagers;

    public ParlungMyPagerView(List<ParlungBasePager> pagers) {
        this.pagers = pagers;
    }

    @Override
    public int getCount() {
        return pagers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same rootView instance is handed out every time this position is created.
        // destroyItem must detach it first, because a view with a parent cannot be added again.
        View view = pagers.get(position).rootView;
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
