/*
 * Calls two TreeService endpoints, each with an empty BaseRequest, and shows the returned
 * TreeResult through EmotionFragmentView.blessing. detail runs without a loading indicator and
 * drops its errors. blessing wraps its request in showLoading, then calls hideLoading on both
 * success and error. Because both routes end in the same view method, the view draws a TreeResult
 * the same way whichever request produced it.
 */
package com.solvivel.app.mvp.presenter;

import com.solvivel.app.base.mvp.BaseObserver;
import com.solvivel.app.base.mvp.BasePresenter;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.response.TreeResult;
import com.solvivel.app.mvp.view.EmotionFragmentView;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.TreeService;

public class EmotionFragmentPresenter extends BasePresenter<EmotionFragmentView> {

    public EmotionFragmentPresenter(EmotionFragmentView baseView) {
        super(baseView);
    }

    public void detail() {
         addDisposable(ApiRetrofit.getInstance().create(TreeService.class).detail(new BaseRequest()), new BaseObserver<TreeResult>(baseView) {
            @Override
            public void onSuccess(TreeResult treeResult) {
                baseView.blessing(treeResult);
            }

            // Left empty, so a failed detail request shows no message and leaves the view as it
            // was.
            @Override
            public void onError(String msg) {

            }
        });
    }

    public void blessing() {
        baseView.showLoading();
        addDisposable(ApiRetrofit.getInstance().create(TreeService.class).blessing(new BaseRequest()), new BaseObserver<TreeResult>(baseView) {
            @Override
            public void onSuccess(TreeResult treeResult) {
                baseView.hideLoading();
                baseView.blessing(treeResult);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
            }
        });
    }
}
