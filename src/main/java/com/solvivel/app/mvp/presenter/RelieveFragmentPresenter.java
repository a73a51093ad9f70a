/*
 * Loads a banner list and a top-five combination result for a RelieveFragmentView. Each method
 * wraps its parameter in a BaseRequest, creates the matching service from ApiRetrofit and
 * registers the call with addDisposable. Results go to getBanner or top5 on the view, and failures
 * go to showError. Only top5 touches the view's refresh state, ending it whether the call succeeds
 * or fails.
 */
package com.solvivel.app.mvp.presenter;

import com.solvivel.app.base.mvp.BaseObserver;
import com.solvivel.app.base.mvp.BasePresenter;
import com.solvivel.app.model.request.BannerParam;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.request.Top5Param;
import com.solvivel.app.model.response.BannerResult;
import com.solvivel.app.model.response.Top5Result;
import com.solvivel.app.mvp.view.RelieveFragmentView;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.BillboardService;
import com.solvivel.app.retrofit.sevice.CombinationService;

import java.util.List;

public class RelieveFragmentPresenter extends BasePresenter<RelieveFragmentView> {

    public RelieveFragmentPresenter(RelieveFragmentView baseView) {
        super(baseView);
    }

    public void list() {
        BannerParam param = new BannerParam();
        // The fixed target is the only field set, so every call to list sends the same banner
        // query.
        param.target = "soothe";
        addDisposable(ApiRetrofit.getInstance().create(BillboardService.class).list(new BaseRequest(param)), new BaseObserver<List<BannerResult>>(baseView) {
            @Override
            public void onSuccess(List<BannerResult> result) {
                baseView.getBanner(result);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void top5(Top5Param param) {
        addDisposable(ApiRetrofit.getInstance().create(CombinationService.class).top5(new BaseRequest(param)), new BaseObserver<Top5Result>(baseView) {
            @Override
            public void onSuccess(Top5Result result) {
                // On success the result is handed over before refresh ends; the error path ends
                // refresh first and then shows the message.
                baseView.top5(result);
                baseView.refreshComplete();
            }

            @Override
            public void onError(String msg) {
                baseView.refreshComplete();
                baseView.showError(msg);
            }
        });
    }

}
