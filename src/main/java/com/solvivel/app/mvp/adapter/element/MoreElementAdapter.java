/*
 * Supplies pager pages of ElementSharePublishedFragment, passing the source and target strings to
 * each. When target is one of program_1 through program_5, every position gets a fragment of
 * ELEMENT_TYPE_PROGRAM. Otherwise positions 0, 1 and 2 map to types 1, 2 and 3. The page count is
 * sumCount, which is 2 by default.
 */
package com.solvivel.app.mvp.adapter.element;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solvivel.app.mvp.fragment.element.ElementSharePublishedFragment;

public class MoreElementAdapter extends FragmentPagerAdapter {
    private int sumCount = 2;
    private String mSource = "";
    /**
     * The empty default matches none of the program targets, so the one-argument constructor
     * always uses the position switch.
     */
    private String mTarget = "";

    public MoreElementAdapter(FragmentManager fm) {
        super(fm);
    }
    public MoreElementAdapter(FragmentManager fm,int count,String source ,String target) {
        super(fm);
        this.mSource = source;
        sumCount = count;
        mTarget = target;
    }
    /**
     * Return the Fragment associated with a specified position.
     *
     * @param position
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Checked before the position, so for these targets every page gets a new program-type
        // fragment; for example, target program_3 with count 2 gives two program-type pages.
        if("program_1".equals(mTarget)||"program_2".equals(mTarget)||"program_3".equals(mTarget)||"program_4".equals(mTarget)||"program_5".equals(mTarget)){
            fragment = new ElementSharePublishedFragment(ElementSharePublishedFragment.ELEMENT_TYPE_PROGRAM,mSource,mTarget);
        }else {
            // Outside the program targets, any position past 2 returns null.
            switch (position) {
                case 0:
                    fragment = new ElementSharePublishedFragment(1, mSource, mTarget);
                    break;
                case 1:
                    fragment = new ElementSharePublishedFragment(2, mSource, mTarget);
                    break;
                case 2:
                    fragment = new ElementSharePublishedFragment(3, mSource, mTarget);
                    break;
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return sumCount;
    }
}
