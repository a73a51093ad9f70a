/*
 * Loads the available cover entries and posts a new element group for a
 * ShareElementGroupActivityView. covers sends an empty BaseRequest through CombinationService and
 * hands the list to getCovers. newS shows a loading indicator, then posts the ElementGroupParam
 * through CombinationService.news. Failures from either call are reported with showError.
 */
package com.solvivel.app.mvp.presenter;

import com.solvivel.app.base.mvp.BaseObserver;
import com.solvivel.app.base.mvp.BasePresenter;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.request.ElementGroupParam;
import com.solvivel.app.model.response.BaseResponse;
import com.solvivel.app.model.response.CoversResult;
import com.solvivel.app.mvp.view.ShareElementGroupActivityView;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.CombinationService;

import java.util.List;

public class ShareElementGroupActivityPresenter extends BasePresenter<ShareElementGroupActivityView> {

    public ShareElementGroupActivityPresenter(ShareElementGroupActivityView baseView) {
        super(baseView);
    }

    public void covers() {
        // No parameters are needed, so the no-argument BaseRequest constructor builds the body.
        addDisposable(ApiRetrofit.getInstance().create(CombinationService.class).covers(new BaseRequest()), new BaseObserver<List<CoversResult>>(baseView) {
            @Override
            public void onSuccess(List<CoversResult> result) {
                baseView.getCovers(result);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void newS(ElementGroupParam param) {
        baseView.showLoading();
        addDisposable(ApiRetrofit.getInstance().create(CombinationService.class).news(new BaseRequest(param)), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse result) {
                // The BaseResponse body is not read; reaching onSuccess alone triggers newSuccess.
                baseView.newSuccess();
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
