/*
 * Sample pull-to-refresh list screen built on BaseMVPListActivity. The base class builds the
 * adapter from getAdapter and calls onRefresh or onLoadMore. Both ask ListPresenter for messages.
 * The presenter reaches the refresh layout, common params and adapter through the ListBaseView
 * getters.
 */
package com.solvivel.app.mvp.activity;

import com.solvivel.app.base.BaseMVPListActivity;
import com.solvivel.app.base.BaseRecyclerAdapter;
import com.solvivel.app.base.mvp.ListBaseView;
import com.solvivel.app.component.smartrefreshlayout.api.RefreshLayout;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.response.MessageResult;
import com.solvivel.app.mvp.adapter.ListAdapter;
import com.solvivel.app.mvp.presenter.ListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ListExampleActivity extends BaseMVPListActivity<ListPresenter> implements ListBaseView {

    /**
     * Backing data for the list, passed to ListAdapter in getAdapter.
     */
    private List<MessageResult> mList = new ArrayList<>();

    @Override
    protected ListPresenter createPresenter() {
        return new ListPresenter(this);
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        return new ListAdapter(mContext, mList);
    }

    @Override
    public void initLoad() {
        // Seeds ten empty MessageResult rows so the list shows items before any reply, then starts
        // a refresh, which leads to onRefresh.
        setToolBarTitle("下拉列表刷新");
        for (int i = 0; i < 10; i++) {
            mList.add(new MessageResult());
        }
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void dialogCancel() {

    }

    @Override
    protected void onLoadMore() {
        loadData();
    }

    /**
     * Refresh and load-more share one request, so paging is left to the presenter.
     */
    @Override
    protected void onRefresh() {
        loadData();
    }

    private void loadData() {
        mPresenter.getMessageList();
    }

    @Override
    public boolean isShowLoading() {
        return false;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    /**
     * Hands the base class's commonParamBean to the presenter for building requests.
     */
    @Override
    public BaseRequest.CommonParamBean getCommonParamBean() {
        return commonParamBean;
    }

    /**
     * Returns the base class's mApater field, not a fresh adapter from getAdapter.
     */
    @Override
    public BaseRecyclerAdapter getListAdapter() {
        return mApater;
    }
}
