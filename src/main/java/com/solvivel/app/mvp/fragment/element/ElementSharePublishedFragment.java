/*
 * Shows a paged list of element groups for one listing kind, chosen by element_type: latest,
 * hottest, the user's own, or programs. The values come from the constructor and are read back
 * from the arguments in initLoad. initLoad then requests the first data, opens
 * ElementDetailActivity when a row is tapped, and plays a group's audio when the adapter asks.
 * loadData maps element_type to a presenter call, and the answer comes back through
 * getElementGroupItem into mList, the list the adapter reads. Refresh and load-more repeat the
 * same call, with paging carried by commonParamBean.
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
import com.solvivel.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 元素社区（元素播放器界面时——组合合辑）
 */
@SuppressLint("ValidFragment")
public class ElementSharePublishedFragment extends BaseMVPListFragment<ElementSharePublishedPresenter>
        implements ElementSharePublishedView {

    public ElementSharePublishedFragment() {
    }

    /**
     * Arguments are passed through the constructor and kept in a Bundle too, so a fragment that
     * the system recreates through the empty constructor gets them back in initLoad.
     */
    public ElementSharePublishedFragment(int elementType, String source, String target) {
        this.element_type = elementType;
        this.mSource = source;
        this.mTarget = target;
        Bundle bundle = new Bundle();
        bundle.putInt("elementType", elementType);
        bundle.putString("source", source);
        bundle.putString("target", target);
        setArguments(bundle);
    }

    /**
     * 0 means no type was given; 1 is latest, 2 hottest, 3 the user's own, and
     * ELEMENT_TYPE_PROGRAM programs. Any other value requests nothing.
     */
    private int element_type = 0;
    private String mSource;
    private String mTarget;
    /**
     * Marks the program listing, which loadData sends to loadProgramList.
     */
    public static final int ELEMENT_TYPE_PROGRAM = 99;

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
        // Argument values override the constructor fields; getInt returns 0 when the key is
        // absent, which leads to the early return below.
        if (getArguments() != null) {
            element_type = getArguments().getInt("elementType");
            mSource = getArguments().getString("source");
            mTarget = getArguments().getString("target");
        }
        if (this.element_type == 0) {
            // 未传入参数直接返回
            ToastUtils.show(mContext, "未知数据类型");
            // Returning here also skips wiring the click and play listeners.
            return;
        }

        loadData();

        mApater.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item) {
                // Rows are ElementGroupResult, because getAdapter builds the adapter on mList.
                ElementGroupResult elementGroupResult = (ElementGroupResult) item;
                Intent intent = new Intent(getActivity(), ElementDetailActivity.class);
                intent.putExtra("intent_delivery_element_combination_id", elementGroupResult.oid);
                startActivityWithAnim(intent, false);
            }
        });

        // The adapter comes from getAdapter through the base class; the null check skips wiring
        // the play button when there is none.
        final ElementShareSecretAdapter adapter = (ElementShareSecretAdapter)this.mApater;
        if (adapter != null) {
            adapter.setAdpterListener(new ElementShareSecretAdapter.AdpterListener() {
                @Override
                public void playAudio(final ElementGroupResult elementGroupResult) {
                    // Groups without audio do nothing.
                    if (elementGroupResult.audios == null || elementGroupResult.audios.size() <= 0)
                        return;
                    // Clears the player state before starting the new group.
                    PlayerManager.getInstance().clearPlayer();

                    // The player takes an ElementResult, so the group is copied into one: oid,
                    // title as name, audios and source.
                    ElementResult elementResult = new ElementResult();
                    elementResult.oid = elementGroupResult.oid;
                    elementResult.name = elementGroupResult.title;
                    elementResult.audios = elementGroupResult.audios;
                    elementResult.source = elementGroupResult.source;
                    PlayerManager.getInstance().playSelectedAudio(getActivity(), elementResult);
                    showPlayer();
                }
            });
        }
    }

    private void loadData() {
        ElementGroupParam elementGroupParam = new ElementGroupParam();
        elementGroupParam.source = this.mSource;
        elementGroupParam.target = this.mTarget;

        // Example: type 2 calls hottestList, while type 4 matches no branch and sends no request.
        if (element_type == 1) {
            mPresenter.latestList(elementGroupParam, commonParamBean);
        } else if (element_type == 2) {
            mPresenter.hottestList(elementGroupParam, commonParamBean);
        } else if (element_type == 3) {
            mPresenter.myList(elementGroupParam, commonParamBean);
        }
        else if(element_type == ELEMENT_TYPE_PROGRAM) {
            mPresenter.loadProgramList(elementGroupParam, commonParamBean);
        }
    }

    @Override
    protected void onRefresh() {
        loadData();
    }

    @Override
    protected void onLoadMore() {
        loadData();
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        return new ElementShareSecretAdapter(mContext, mList);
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
        if(elementGroupResults != null && elementGroupResults.size() > 0)
            mList.addAll(elementGroupResults);
        mApater.notifyDataSetChanged();
    }

    @Override
    public void getElementItem(List<ElementResult> elementResults) {

    }
}
