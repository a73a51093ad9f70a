/*
 * Adds a presenter to BaseActivity. The presenter is created before super.onCreate, so initLoad
 * can already use it, and it is detached on destroy. A non-null error message becomes a toast,
 * while error codes and refresh completion are ignored unless a subclass overrides them.
 */
package com.solvivel.app.base;

import android.os.Bundle;

import com.solvivel.app.base.mvp.BasePresenter;
import com.solvivel.app.base.mvp.BaseView;
import com.solvivel.app.model.response.BaseResponse;

/**
 * MVP Activity 基类：创建 Presenter，实现视图的通用回调
 */
public abstract class BaseMVPActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    public void showError(String msg) {
        if (msg != null) {
            showToast(msg);
        }
    }

    @Override
    public void onErrorCode(BaseResponse model) {
    }

    @Override
    public void refreshComplete() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
