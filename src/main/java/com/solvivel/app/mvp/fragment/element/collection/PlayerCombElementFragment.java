/*
 * Element collection tab for source comb that starts loading as soon as the base setup is done.
 */
package com.solvivel.app.mvp.fragment.element.collection;

import com.solvivel.app.mvp.fragment.element.CollectionElementFragment;

/**
 * 组合·元素：收藏的元素，点选即加入音轨
 */
public class PlayerCombElementFragment extends CollectionElementFragment {

    public static PlayerCombElementFragment newInstance(int menuSource) {
        PlayerCombElementFragment fragment = new PlayerCombElementFragment();
        fragment.setArguments(CollectionElementFragment.newInstance("comb").getArguments());
        return fragment;
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        // autoRefresh comes after super.initLoad, so whatever the base sets up is ready before the
        // first load starts.
        mRefreshLayout.autoRefresh();
    }
}
