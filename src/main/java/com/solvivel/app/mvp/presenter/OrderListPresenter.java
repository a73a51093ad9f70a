/*
 * Loads a user's orders filtered by status and submits order payments, passing each server reply
 * to an OrderListView. Both methods build a request body, create an OrderService from the shared
 * ApiRetrofit instance, and hand the call plus a BaseObserver to addDisposable. The observer's
 * callbacks then drive the view. list ends the view's refresh state on both outcomes. pay shows a
 * loading indicator before sending and, on failure, hides it and reports the message.
 */
package com.solvivel.app.mvp.presenter;

import com.solvivel.app.base.mvp.BaseObserver;
import com.solvivel.app.base.mvp.BasePresenter;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.request.OrderParam;
import com.solvivel.app.model.response.OrderListResult;
import com.solvivel.app.model.response.OrderResult;
import com.solvivel.app.mvp.view.OrderListView;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.OrderService;

import java.util.List;

public class OrderListPresenter extends BasePresenter<OrderListView> {

    public OrderListPresenter(OrderListView baseView) {
        super(baseView);
    }

    /**
     * Status is the only field set on the OrderParam; commonParam travels beside it inside the
     * BaseRequest.
     */
    public void list(int status, BaseRequest.CommonParamBean commonParam) {
        OrderParam param = new OrderParam();
        param.status = status;
        addDisposable(ApiRetrofit.getInstance().create(OrderService.class).list(new BaseRequest(param, commonParam)), new BaseObserver<List<OrderListResult>>(baseView) {
            @Override
            public void onSuccess(List<OrderListResult> result) {
                // Refresh is ended before the list is handed over.
                baseView.refreshComplete();
                baseView.getList(result);
            }

            @Override
            public void onError(String msg) {
                // The refresh state also ends on failure, but no message reaches the view in this
                // path.
                baseView.refreshComplete();
            }
        });
    }

    public void pay(OrderParam param) {
        baseView.showLoading();
        addDisposable(ApiRetrofit.getInstance().create(OrderService.class).pay(new BaseRequest(param)), new BaseObserver<OrderResult>(baseView) {
            @Override
            public void onSuccess(OrderResult result) {
                baseView.pay(result);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }

}
