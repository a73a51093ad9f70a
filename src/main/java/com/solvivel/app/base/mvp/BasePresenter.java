/*
 * Holds the view and every subscription it starts, so detachView can null the view and dispose all
 * of them at once.
 */
package com.solvivel.app.base.mvp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter 基类：请求在 io 线程执行，结果回到主线程
 */
public class BasePresenter<V extends BaseView> {

    protected V baseView;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    public void detachView() {
        baseView = null;
        // A disposed CompositeDisposable immediately disposes anything added later, so requests
        // made after detach never deliver results.
        compositeDisposable.dispose();
    }

    public <T> void addDisposable(Observable<T> observable, BaseObserver<T> observer) {
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
