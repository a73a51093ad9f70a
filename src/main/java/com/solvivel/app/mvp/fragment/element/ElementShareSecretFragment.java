/*
 * Shows a paged list of element groups for one source, either the latest shares or the user's own,
 * chosen by element_type. The constructor stores the type and source in the arguments. initLoad
 * reads them back, builds an ElementGroupParam with the source only, wires row taps to
 * ElementDetailActivity and the adapter's play button to the player, then requests the first page.
 * The presenter answers through getElementGroupItem into mList, which the adapter reads. onDestroy
 * removes the music control listener from PlayerManager when one is set.
 */
package com.solvivel.app.mvp.fragment.element;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solvivel.app.base.BaseMVPListFragment;
import com.solvivel.app.base.BaseRecyclerAdapter;
import com.solvivel.app.model.request.ElementGroupParam;
import com.solvivel.app.model.response.BaseResponse;
import com.solvivel.app.model.response.ElementGroupResult;
import com.solvivel.app.model.response.ElementResult;
import com.solvivel.app.mvp.activity.element.ElementDetailActivity;
import com.solvivel.app.mvp.adapter.element.ElementShareSecretAdapter;
import com.solvivel.app.mvp.presenter.ElementSharePublishedPresenter;
import com.solvivel.app.mvp.view.ElementSharePublishedView;
import com.solvivel.app.player.PlayerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 以发布、已合辑、分享元素界面
 */
@SuppressLint("ValidFragment")
public class ElementShareSecretFragment extends BaseMVPListFragment<ElementSharePublishedPresenter>
        implements ElementSharePublishedView {

    public ElementShareSecretFragment() {
    }

    /**
     * Arguments are passed through the constructor and kept in a Bundle too, so a fragment that
     * the system recreates through the empty constructor gets them back in initLoad.
     */
    public ElementShareSecretFragment(int elementType, String source) {
        this.mSource = source;
        this.element_type = elementType;
        Bundle bundle = new Bundle();
        bundle.putInt("elementType", elementType);
        bundle.putString("source", source);
        setArguments(bundle);
    }

    /**
     * 1 requests the latest list and 2 the user's own list; other values, including the default 0,
     * request nothing.
     */
    private int element_type = 0;
    private String mSource;

    @Override
    protected ElementSharePublishedPresenter createPresenter() {
        return new ElementSharePublishedPresenter(this);
    }

    @Override
    protected boolean isShowPlayer() {
        return false;
    }

    @Override
    protected void initLoad() {
        if (getArguments() != null) {
            // Argument values override the constructor fields; missing keys give 0 and null.
            element_type = getArguments().getInt("elementType");
            mSource = getArguments().getString("source");
        }
        // Only source is set on this parameter; no target is sent.
        elementGroupParam = new ElementGroupParam();
        elementGroupParam.source = mSource;

        mApater.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item) {
                ElementGroupResult elementGroupResult = (ElementGroupResult) item;
                // A null row is ignored.
                if (elementGroupResult != null) {
                    Intent intent = new Intent(mContext, ElementDetailActivity.class);
                    intent.putExtra("intent_delivery_element_combination_id", elementGroupResult.oid);
                    startActivityWithAnim(intent);
                }
            }
        });


        // The cast relies on getAdapter, which builds an ElementShareSecretAdapter.
        ElementShareSecretAdapter adapter = (ElementShareSecretAdapter) this.mApater;
        adapter.setAdpterListener(new ElementShareSecretAdapter.AdpterListener() {
            @Override
            public void playAudio(final ElementGroupResult elementGroupResult) {
                // Groups without audio do nothing.
                if (elementGroupResult.audios == null || elementGroupResult.audios.size() <= 0)
                    return;
                PlayerManager.getInstance().clearPlayer();

                // Copies the group into the ElementResult the player takes: oid, title as name,
                // audios and source.
                ElementResult elementResult = new ElementResult();
                elementResult.oid = elementGroupResult.oid;
                elementResult.name = elementGroupResult.title;
                elementResult.audios = elementGroupResult.audios;
                elementResult.source = elementGroupResult.source;
                PlayerManager.getInstance().playSelectedAudio(getActivity(), elementResult);
                showPlayer();//播放开启
            }
        });

        // Requests the first page only after both listeners are set.
        latestList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when no listener was set.
        if (currentMusicControlListener != null)
            PlayerManager.getInstance().unRegisterListener(currentMusicControlListener);
    }


    /**
     * Built in initLoad and reused by every refresh and load-more.
     */
    ElementGroupParam elementGroupParam;

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        return new ElementShareSecretAdapter(mContext, mList);
    }

    // 最新分享 or 查看更多
    private void latestList() {
        // Example: type 2 calls myList with the same parameter, while type 3 matches neither
        // branch.
        if (element_type == 1)
            mPresenter.latestList(elementGroupParam, commonParamBean);
        else if (element_type == 2)
            mPresenter.myList(elementGroupParam, commonParamBean);
    }

    @Override
    protected void onRefresh() {
        latestList();
    }

    @Override
    protected void onLoadMore() {
        latestList();
    }

    @Override
    public void refreshComplete() {
        // Both indicators are stopped, since either one may have started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
    }

    @Override
    public void onErrorCode(BaseResponse model) {
    }

    List<ElementGroupResult> mList = new ArrayList<>();

    @Override
    public void getElementGroupItem(List<ElementGroupResult> elementGroupResults) {
        // Page 0 replaces the list; later pages append to it.
        if (commonParamBean.pageIndex == 0)
            mList.clear();
        if (elementGroupResults != null && elementGroupResults.size() > 0)
            mList.addAll(elementGroupResults);
        mApater.notifyDataSetChanged();
    }

    @Override
    public void getElementItem(List<ElementResult> elementResults) {

    }
}
