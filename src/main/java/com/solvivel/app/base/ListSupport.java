/*
 * Shared setup for the list bases: it builds the default paging bean and connects a recycler view
 * and a refresh layout to the refresh and load-more callbacks. The page index is an item offset,
 * not a page number.
 */
package com.solvivel.app.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.solvivel.app.component.smartrefreshlayout.api.RefreshLayout;
import com.solvivel.app.component.smartrefreshlayout.listener.OnRefreshLoadMoreListener;
import com.solvivel.app.model.request.BaseRequest;

/**
 * 列表基类共用：刷新从第 0 条开始，加载更多从已有条数开始
 */
class ListSupport {

    static BaseRequest.CommonParamBean newCommonParam() {
        BaseRequest.CommonParamBean commonParamBean = new BaseRequest.CommonParamBean();
        commonParamBean.pageIndex = 0;
        commonParamBean.pageSize = 10;
        return commonParamBean;
    }

    static void init(RefreshLayout refreshLayout, RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager,
                     final BaseRecyclerAdapter adapter, final BaseRequest.CommonParamBean commonParamBean, final Runnable refresh, final Runnable loadMore) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                commonParamBean.pageIndex = 0;
                refresh.run();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with 10 items loaded, a load-more request starts from index 10; with 20
                // loaded, it starts from 20. The index is set before the callback runs, so the
                // request reads the new value.
                commonParamBean.pageIndex = adapter.getItemCount();
                loadMore.run();
            }
        });
    }
}
