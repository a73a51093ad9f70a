package com.solvivel.app.component.smartrefreshlayout.listener;

/**
 * 同时监听刷新和加载更多
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
