/*
 * SmartRefreshLayout calls this with itself after a pull-up is released; the layout stays in its
 * loading state until finishLoadMore.
 */
package com.solvivel.app.component.smartrefreshlayout.listener;

import android.support.annotation.NonNull;

import com.solvivel.app.component.smartrefreshlayout.api.RefreshLayout;

/**
 * 加载更多回调，完成后调用 finishLoadMore()
 */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
