/*
 * Supplies three CollectionFragment pages to a pager in a fixed order. Position 0 uses a first
 * argument of 3, position 1 uses 2 and position 2 uses 1. All three pages use 2 as the second
 * argument and -1L as the third.
 */
package com.solvivel.app.mvp.adapter.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solvivel.app.mvp.fragment.element.CollectionFragment;

public class MusicCollerctionAdapter extends FragmentPagerAdapter {
    private int music_type;

    public MusicCollerctionAdapter(FragmentManager fm, int music_type) {
        super(fm);
        this.music_type=music_type;
    }

    /**
     * Return the Fragment associated with a specified position.
     *
     * @param position
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Each call builds a new fragment through newInstance rather than reusing one.
        switch (position) {
            case 0:
                fragment = CollectionFragment.newInstance(3,2,-1L);
                break;
            case 1:
                fragment =CollectionFragment.newInstance(2,2,-1L);
                break;
            case 2:
                fragment =CollectionFragment.newInstance(1,2,-1L);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The fixed count of 3 matches the three cases in getItem, so no position in range returns
        // null.
        return 3;
    }
}
