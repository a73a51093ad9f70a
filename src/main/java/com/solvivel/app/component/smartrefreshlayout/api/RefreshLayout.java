/*
 * Contract that SmartRefreshLayout implements: listener registration, enabling load-more, starting
 * a refresh from code, and the two calls that end a refresh or load.
 */
package com.solvivel.app.component.smartrefreshlayout.api;

import com.solvivel.app.component.smartrefreshlayout.listener.OnLoadMoreListener;
import com.solvivel.app.component.smartrefreshlayout.listener.OnRefreshListener;
import com.solvivel.app.component.smartrefreshlayout.listener.OnRefreshLoadMoreListener;

/**
 * 下拉刷新、上拉加载控件
 */
public interface RefreshLayout {

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    void setEnableLoadMore(boolean enabled);

    /**
     * 不经下拉直接显示头部并开始刷新
     */
    void autoRefresh();

    /**
     * In SmartRefreshLayout, this ends a running refresh and scrolls the header away; otherwise it
     * does nothing.
     */
    void finishRefresh();

    /**
     * In SmartRefreshLayout, this ends a running load and scrolls the footer away; otherwise it
     * does nothing.
     */
    void finishLoadMore();
}
