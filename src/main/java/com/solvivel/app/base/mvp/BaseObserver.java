/*
 * Each emitted value goes to onSuccess, and each error becomes a message for onError(String). For
 * an ApiException, the response is first given to the view's onErrorCode if a view is set, and
 * then its message is passed on. Any other throwable gives a fixed network-error text.
 */
package com.solvivel.app.base.mvp;

import com.solvivel.app.retrofit.ApiException;

import io.reactivex.observers.DisposableObserver;

/**
 * 统一处理结果：code 为 0 时 onSuccess；其他 code 交给视图的 onErrorCode，再交给 onError
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    protected BaseView view;

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            if (view != null) {
                view.onErrorCode(apiException.response);
            }
            onError(apiException.response.msg);
        } else {
            onError("网络异常,请稍后再试!");
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onError(String msg);
}
