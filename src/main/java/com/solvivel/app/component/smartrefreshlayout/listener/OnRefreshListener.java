/*
 * SmartRefreshLayout calls this with itself after a released pull-down or autoRefresh; refreshing
 * continues until finishRefresh.
 */
package com.solvivel.app.component.smartrefreshlayout.listener;

import android.support.annotation.NonNull;

import com.solvivel.app.component.smartrefreshlayout.api.RefreshLayout;

/**
 * 刷新回调，完成后调用 finishRefresh()
 */
public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
