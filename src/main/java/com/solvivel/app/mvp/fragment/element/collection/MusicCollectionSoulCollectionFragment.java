/*
 * Group collection tab with menu source 2 and source soul, set in the no-argument constructor.
 */
package com.solvivel.app.mvp.fragment.element.collection;

/**
 * 漫步收藏（曲库）
 */
public class MusicCollectionSoulCollectionFragment extends GroupCollectionFragment {

    public MusicCollectionSoulCollectionFragment() {
        setArguments(args(2, "soul", "漫步收藏"));
    }
}
