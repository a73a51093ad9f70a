/*
 * Loads banners and top-five data and passes them to HomeFragmentView. list asks BillboardService
 * for banners, and top5 sends the caller's Top5Param to CombinationService. Unlike the list
 * presenters, top5 delivers its data on success before calling refreshComplete.
 */
package com.solvivel.app.mvp.presenter;

import com.solvivel.app.base.mvp.BaseObserver;
import com.solvivel.app.base.mvp.BasePresenter;
import com.solvivel.app.model.request.BannerParam;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.request.Top5Param;
import com.solvivel.app.model.response.BannerResult;
import com.solvivel.app.model.response.Top5Result;
import com.solvivel.app.mvp.view.HomeFragmentView;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.BillboardService;
import com.solvivel.app.retrofit.sevice.CombinationService;

import java.util.List;

public class HomeFragmentPresenter extends BasePresenter<HomeFragmentView> {

    public HomeFragmentPresenter(HomeFragmentView baseView) {
        super(baseView);
    }

    public void list() {
        BannerParam bannerParam=new BannerParam();
        // The target value selects which banner set the server returns; OpenVipPresenter sends
        // "vip" to the same BillboardService.list call.
        bannerParam.target="home";
        addDisposable(ApiRetrofit.getInstance().create(BillboardService.class).list(new BaseRequest(bannerParam)), new BaseObserver<List<BannerResult>>(baseView) {

            @Override
            public void onSuccess(List<BannerResult> bannerResults) {
                baseView.getBanner(bannerResults);
            }

            // Banner failures go to showError but never call refreshComplete; in this class only
            // top5 ends the refresh.
            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void top5(Top5Param top5Param) {
        addDisposable(ApiRetrofit.getInstance().create(CombinationService.class).top5(new BaseRequest(top5Param)), new BaseObserver<Top5Result>(baseView) {
            @Override
            public void onSuccess(Top5Result top5Result) {
                baseView.top5(top5Result);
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
