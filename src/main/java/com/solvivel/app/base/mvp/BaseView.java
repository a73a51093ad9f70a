/*
 * Callbacks a presenter uses to drive a screen: loading state, error messages and codes, and the
 * end of a refresh.
 */
package com.solvivel.app.base.mvp;

import com.solvivel.app.model.response.BaseResponse;

/**
 * 视图基础接口
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void showError(String msg);

    /**
     * 服务器返回非 0 的 code（17、18 需要登录）
     */
    void onErrorCode(BaseResponse model);

    void refreshComplete();
}
