/*
 * Supplies a shared list layout and, in initBase, uses ListSupport to wire its refresh layout and
 * recycler view with a vertical linear layout manager. Subclasses then provide only the adapter
 * and the refresh and load-more actions. refreshComplete stops both indicators at once, since
 * either one may be running.
 */
package com.solvivel.app.base;

import android.support.v7.widget.LinearLayoutManager;

import com.solvivel.app.R;
import com.solvivel.app.base.mvp.BasePresenter;
import com.solvivel.app.component.smartrefreshlayout.api.RefreshLayout;
import com.solvivel.app.model.request.BaseRequest;

/**
 * 下拉刷新、上拉加载的列表 Activity 基类
 */
public abstract class BaseMVPListActivity<P extends BasePresenter> extends BaseMVPActivity<P> {

    protected RefreshLayout mRefreshLayout;
    protected BaseRecyclerAdapter mApater;
    protected BaseRequest.CommonParamBean commonParamBean = ListSupport.newCommonParam();

    @Override
    public int getLayoutId() {
        return R.layout.layout_base_list;
    }

    @Override
    protected void initBase() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        // getAdapter runs before initLoad, so it cannot depend on data that initLoad loads.
        mApater = getAdapter();
        ListSupport.init(mRefreshLayout, findViewById(R.id.mRecyclerView), new LinearLayoutManager(this), mApater, commonParamBean, this::onRefresh, this::onLoadMore);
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
