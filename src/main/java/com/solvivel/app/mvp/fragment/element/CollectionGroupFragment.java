/*
 * Lists element groups from the user's collection, filtered by a source and a target tab name,
 * with paged refresh and load-more. newInstance puts menuSource, source and target into the
 * arguments, and onCreateView reads them back. initLoad turns source and target into an
 * ElementGroupParam and asks the presenter for the collection list. The presenter answers through
 * getElementGroupItem, which fills mList, the list the adapter from getAdapter was built on.
 * Refresh and load-more send the same request; the page to fetch is carried by the shared
 * commonParamBean.
 */
package com.solvivel.app.mvp.fragment.element;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvivel.app.base.BaseMVPListFragment;
import com.solvivel.app.base.BaseRecyclerAdapter;
import com.solvivel.app.model.request.ElementGroupParam;
import com.solvivel.app.model.response.BaseResponse;
import com.solvivel.app.model.response.ElementGroupResult;
import com.solvivel.app.model.response.ElementResult;
import com.solvivel.app.mvp.adapter.element.ElementShareSecretAdapter;
import com.solvivel.app.mvp.presenter.ElementSharePublishedPresenter;
import com.solvivel.app.mvp.view.ElementSharePublishedView;

import java.util.ArrayList;
import java.util.List;

public class CollectionGroupFragment extends BaseMVPListFragment<ElementSharePublishedPresenter>
        implements ElementSharePublishedView {


    /**
     * Built once in initLoad and reused by every later refresh and load-more, so it must exist
     * before those run.
     */
    ElementGroupParam elementGroupParam;
    private Integer menuSource = null;
    private String mSource = null;
    private String target = null;

    public static CollectionGroupFragment newInstance(Integer menuSource, String source, String target) {
        CollectionGroupFragment fragment = new CollectionGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("menuSource", menuSource);
        // The key is spelled srouce here and must match the getString call in onCreateView.
        bundle.putSerializable("srouce", source);
        bundle.putSerializable("target", target);
        fragment.setArguments(bundle);
        return fragment;
    }

    List<ElementGroupResult> mList = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            mSource = getArguments().getString("srouce");
            target = getArguments().getString("target");
            // The value was stored as an Integer; when the key is absent, getInt yields 0, which
            // matches neither branch in initLoad.
            menuSource = getArguments().getInt("menuSource", 0);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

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
        // Without all three arguments, no request is made and elementGroupParam stays null.
        if (this.menuSource == null || this.mSource == null || target == null)
            return;

        elementGroupParam = new ElementGroupParam();
        elementGroupParam.source = this.mSource;
        elementGroupParam.target = this.target;

        if (menuSource == 1) {
            // mSource is non-null here because of the guard above.
            if (mSource.equals("comb")) {
                if ("元素".equals(target)) {

                } else if ("社区发布".equals(target)) {

                }
            } else if (mSource.equals("life")) {
                if ("场景替换".equals(target)) {

                } else if ("官方收藏".equals(target)) {

                } else if ("自定收藏".equals(target)) {

                }
            } else if (mSource.equals("soul")) {
                if ("漫步收藏".equals(target)) {
                }

            }
        } else if (menuSource == 2) {
            if (mSource.equals("comb")) {
                if ("元素".equals(target)) {

                } else if ("社区发布".equals(target)) {
                }
            } else if (mSource.equals("life")) {
                if ("官方收藏".equals(target)) {
                } else if ("自定收藏".equals(target)) {
                }
            } else if (mSource.equals("soul")) {
                if ("漫步收藏".equals(target)) {
                }

            }
        }
        collectList();
    }


    @Override
    protected BaseRecyclerAdapter getAdapter() {
        // Built on mList itself, so edits to mList show after notifyDataSetChanged.
        return new ElementShareSecretAdapter(mContext, mList);
    }


    private void collectList() {
        mPresenter.collectList(elementGroupParam, commonParamBean);
    }

    @Override
    protected void onRefresh() {
        collectList();
    }

    @Override
    protected void onLoadMore() {
        // Same request as refresh; only the page in commonParamBean differs.
        collectList();
    }

    @Override
    public void refreshComplete() {
        // Both indicators are stopped, since either one may have started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onErrorCode(BaseResponse model) {

    }

    @Override
    public void getElementGroupItem(List<ElementGroupResult> elementGroupResults) {
        // Page 0 replaces the list and later pages append. For example, 10 items on page 0 give 10
        // rows, then 10 more on page 1 give 20.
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
