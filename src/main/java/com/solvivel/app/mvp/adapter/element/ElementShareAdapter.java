/*
 * Supplies the pages of a support-library pager. Positions 0 and 1 each get a new
 * ElementShareSecretFragment, built with type 1 or 2 and the shared source string. The page count
 * is sumCount, which is 2 by default or the count given to the three-argument constructor.
 */
package com.solvivel.app.mvp.adapter.element;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solvivel.app.mvp.fragment.element.ElementShareSecretFragment;

public class ElementShareAdapter extends FragmentPagerAdapter {
    /**
     * Stays 2 unless the three-argument constructor replaces it.
     */
    private int sumCount = 2;
    private String mSource = "";

    public ElementShareAdapter(FragmentManager fm) {
        super(fm);
    }
    public ElementShareAdapter(FragmentManager fm,int count,String source) {
        super(fm);
        this.mSource = source;
        sumCount = count;
    }
    /**
     * Return the Fragment associated with a specified position.
     *
     * @param position
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Any position other than 0 or 1 falls through and returns null.
        switch (position) {
            case 0:
                fragment = new ElementShareSecretFragment(1,mSource);
                break;
            case 1:
                fragment = new ElementShareSecretFragment(2,mSource);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return sumCount;
    }
}
