/*
 * Group collection tab for source life with target 官方收藏. The caller picks the menu source.
 */
package com.solvivel.app.mvp.fragment.element.collection;

/**
 * 场景·官方收藏
 */
public class PlayerLifeAuthorityCollectionFragment extends GroupCollectionFragment {

    public static PlayerLifeAuthorityCollectionFragment newInstance(int menuSource) {
        PlayerLifeAuthorityCollectionFragment fragment = new PlayerLifeAuthorityCollectionFragment();
        fragment.setArguments(args(menuSource, "life", "官方收藏"));
        return fragment;
    }
}
