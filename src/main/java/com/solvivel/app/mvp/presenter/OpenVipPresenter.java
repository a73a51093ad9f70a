/*
 * Loads recharge product groups and "vip" banners, and sends order creation and payment requests,
 * passing each result to OpenVipView. news and pay both show loading first and both deliver their
 * OrderResult to the same view method, news. In this class hideLoading is called only on their
 * error paths. rechargeListGroup ends the refresh on both paths, while banner errors are dropped.
 */
package com.solvivel.app.mvp.presenter;

import com.solvivel.app.base.mvp.BaseObserver;
import com.solvivel.app.base.mvp.BasePresenter;
import com.solvivel.app.model.request.BannerParam;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.request.OrderParam;
import com.solvivel.app.model.response.BannerResult;
import com.solvivel.app.model.response.OrderResult;
import com.solvivel.app.model.response.ProductGroupResult;
import com.solvivel.app.mvp.view.OpenVipView;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.BillboardService;
import com.solvivel.app.retrofit.sevice.OrderService;
import com.solvivel.app.retrofit.sevice.ProductService;

import java.util.List;

public class OpenVipPresenter extends BasePresenter<OpenVipView> {

    public OpenVipPresenter(OpenVipView baseView) {
        super(baseView);
    }

    public void rechargeListGroup() {
        addDisposable(ApiRetrofit.getInstance().create(ProductService.class).rechargeListGroup(new BaseRequest()), new BaseObserver<List<ProductGroupResult>>(baseView) {
            @Override
            public void onSuccess(List<ProductGroupResult> productGroupResults) {
                // refreshComplete comes first on both paths, so the indicator stops before the
                // product groups are handed over or the error is shown.
                baseView.refreshComplete();
                baseView.rechargeListGroup(productGroupResults);

            }

            @Override
            public void onError(String msg) {
                baseView.refreshComplete();
                baseView.showError(msg);
            }
        });
    }

    public void news(OrderParam orderParam) {
        baseView.showLoading();
        addDisposable(ApiRetrofit.getInstance().create(OrderService.class).news(new BaseRequest(orderParam)), new BaseObserver<OrderResult>(baseView) {
            @Override
            public void onSuccess(OrderResult orderResult) {
                // The OrderResult goes to the view without a hideLoading call; only the error path
                // below hides the indicator here.
                baseView.news(orderResult);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }

    public void pay(OrderParam orderParam) {
        baseView.showLoading();
        addDisposable(ApiRetrofit.getInstance().create(OrderService.class).pay(new BaseRequest(orderParam)), new BaseObserver<OrderResult>(baseView) {
            @Override
            public void onSuccess(OrderResult orderResult) {
                // Payment results reuse the news callback, so the view receives created and paid
                // orders through one method.
                baseView.news(orderResult);

            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }


    public void list() {

        BannerParam bannerParam=new BannerParam();
        // Same BillboardService.list call as HomeFragmentPresenter, with target "vip" choosing the
        // banner set.
        bannerParam.target="vip";
       addDisposable(ApiRetrofit.getInstance().create(BillboardService.class).list(new BaseRequest(bannerParam)), new BaseObserver<List<BannerResult>>(baseView) {
           @Override
           public void onSuccess(List<BannerResult> bannerResults) {
               baseView.getBanner(bannerResults);
           }

           // Left empty, so a failed banner load shows no message.
           @Override
           public void onError(String msg) {

           }
       });




    }
}
