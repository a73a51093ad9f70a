/*
 * Group collection tab for the player page: menu source 1 and source soul, set in the constructor.
 */
package com.solvivel.app.mvp.fragment.element.collection;

/**
 * 漫步收藏（播放页）
 */
public class PlayerSoulCollectionFragment extends GroupCollectionFragment {

    public PlayerSoulCollectionFragment() {
        setArguments(args(1, "soul", "漫步收藏"));
    }
}
