/*
 * Fragment version of the list activity base. initBase finds the refresh layout and recycler view
 * in the inflated view and passes them, with the adapter and the paging bean, to ListSupport. The
 * paging bean starts at index 0 with size 10, and ListSupport updates its index before calling
 * onRefresh or onLoadMore.
 */
package com.solvivel.app.base;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.solvivel.app.R;
import com.solvivel.app.base.mvp.BasePresenter;
import com.solvivel.app.component.smartrefreshlayout.api.RefreshLayout;
import com.solvivel.app.model.request.BaseRequest;

/**
 * 下拉刷新、上拉加载的列表 Fragment 基类
 */
public abstract class BaseMVPListFragment<P extends BasePresenter> extends BaseMVPFragment<P> {

    protected RefreshLayout mRefreshLayout;
    protected BaseRecyclerAdapter mApater;
    protected BaseRequest.CommonParamBean commonParamBean = ListSupport.newCommonParam();

    @Override
    public int getFragmentLayoutId() {
        return R.layout.layout_base_list;
    }

    @Override
    protected void initBase(View view) {
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mApater = getAdapter();
        // Uses the context saved in onAttach, which is already set when onViewCreated runs.
        ListSupport.init(mRefreshLayout, view.findViewById(R.id.mRecyclerView), new LinearLayoutManager(mContext), mApater, commonParamBean, this::onRefresh, this::onLoadMore);
    }

    protected abstract BaseRecyclerAdapter getAdapter();

    protected abstract void onRefresh();

    protected abstract void onLoadMore();

    @Override
    public void refreshComplete() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
