/*
 * Shared base for collection tabs that list collected groups; tapping play on an item replaces the
 * current playback with that group's audio. Subclasses only supply their arguments through args
 * and inherit the listener set in initLoad.
 */
package com.solvivel.app.mvp.fragment.element.collection;

import android.os.Bundle;

import com.solvivel.app.model.response.ElementResult;
import com.solvivel.app.mvp.adapter.element.ElementShareSecretAdapter;
import com.solvivel.app.mvp.fragment.element.CollectionGroupFragment;
import com.solvivel.app.player.PlayerManager;

/**
 * 收藏的组合（按来源与分类），点播放键即播放该组合
 */
abstract class GroupCollectionFragment extends CollectionGroupFragment {

    /**
     * Calls CollectionGroupFragment.newInstance only to build the Bundle. The fragment it creates
     * is discarded.
     */
    static Bundle args(int menuSource, String source, String target) {
        return CollectionGroupFragment.newInstance(menuSource, source, target).getArguments();
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        ((ElementShareSecretAdapter) mApater).setAdpterListener(item -> {
            // The player is cleared before a fresh ElementResult is built from the item's oid,
            // title, audios and source and then played.
            PlayerManager.getInstance().clearPlayer();
            ElementResult elementResult = new ElementResult();
            elementResult.oid = item.oid;
            elementResult.name = item.title;
            elementResult.audios = item.audios;
            elementResult.source = item.source;
            PlayerManager.getInstance().playSelectedAudio(getActivity(), elementResult);
            showPlayer();
        });
    }
}
