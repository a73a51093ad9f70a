/*
 * Group collection tab for source comb with target 社区发布. The caller chooses the menu source passed
 * to newInstance.
 */
package com.solvivel.app.mvp.fragment.element.collection;

/**
 * 组合·社区发布
 */
public class PlayerCombCommunityFragment extends GroupCollectionFragment {

    public static PlayerCombCommunityFragment newInstance(int menuSource) {
        PlayerCombCommunityFragment fragment = new PlayerCombCommunityFragment();
        fragment.setArguments(args(menuSource, "comb", "社区发布"));
        return fragment;
    }
}
