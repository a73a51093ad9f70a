/*
 * Lists the elements under a parentId. On a tap it puts the element's first audio into the first
 * slot of the app-wide selected track list and plays the element. Loading goes through
 * MainPresenter: each refresh asks for the element list by parentId. Results handed to
 * getElementDeep end the refresh and fill the list through collectList.
 */
package com.solvivel.app.mvp.fragment.element.collection;

import android.os.Bundle;

import com.solvivel.app.application.App;
import com.solvivel.app.model.response.AudioResult;
import com.solvivel.app.model.response.ElementResult;
import com.solvivel.app.model.response.UserResult;
import com.solvivel.app.mvp.fragment.element.CollectionElementFragment;
import com.solvivel.app.mvp.presenter.MainPresenter;
import com.solvivel.app.mvp.view.MainView;
import com.solvivel.app.player.PlayerManager;

import java.util.List;

/**
 * 场景替换：parentId 下的元素，点选即替换第一条音轨（场景）
 */
public class PlayerLifeReplaceFragment extends CollectionElementFragment implements MainView {

    private MainPresenter mainPresenter;

    /**
     * putLong takes a primitive long, so a null parentId throws NullPointerException here.
     */
    public static PlayerLifeReplaceFragment newInstance(Long parentId) {
        PlayerLifeReplaceFragment fragment = new PlayerLifeReplaceFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("parentId", parentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        // Created in initLoad, so mainPresenter stays null if the fragment is destroyed first;
        // onDestroy checks for that.
        mainPresenter = new MainPresenter(this);
        mApater.setOnItemClickListener((view, elementResult) -> {
            // Elements without audio are ignored. Slot 0 is replaced if present and appended
            // otherwise, so the other selected tracks keep their places: with [A, B] selected,
            // tapping C gives [C, B], and with [] it gives [C].
            if (elementResult.audios == null || elementResult.audios.isEmpty()) return;
            List<AudioResult> tracks = App.getInstance().getSelectedAudioList();
            if (tracks.isEmpty()) {
                tracks.add(elementResult.audios.get(0));
            } else {
                tracks.set(0, elementResult.audios.get(0));
            }
            PlayerManager.getInstance().playSelectedAudio(getActivity(), elementResult);
            // Redraws all rows so the adapter can reflect the changed selection.
            mApater.notifyDataSetChanged();
        });
        // Every refresh reloads the whole list for the same parentId from the arguments;
        // autoRefresh then triggers the first load.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mainPresenter.getElementList(getArguments().getLong("parentId")));
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void getElementDeep(List<ElementResult> result) {
        // The refresh is ended before the list is filled, matching the order the other collection
        // loads use.
        refreshComplete();
        collectList(result);
    }

    @Override
    public void newSuccess() {
    }

    @Override
    public void profile(UserResult result) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view from the presenter only when initLoad created one.
        if (mainPresenter != null) mainPresenter.detachView();
    }
}
