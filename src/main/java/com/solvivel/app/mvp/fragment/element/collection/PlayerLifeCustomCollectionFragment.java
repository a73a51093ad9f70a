/*
 * Group collection tab for source life with target 自定收藏. It shares its source with the official
 * tab, so only the target tells them apart.
 */
package com.solvivel.app.mvp.fragment.element.collection;

/**
 * 场景·自定收藏
 */
public class PlayerLifeCustomCollectionFragment extends GroupCollectionFragment {

    public static PlayerLifeCustomCollectionFragment newInstance(int menuSource) {
        PlayerLifeCustomCollectionFragment fragment = new PlayerLifeCustomCollectionFragment();
        fragment.setArguments(args(menuSource, "life", "自定收藏"));
        return fragment;
    }
}
