/*
 * Requests a guest user record and passes the returned UserResult to a StartView. getToken sends
 * an empty BaseRequest to UserService.guest, registers the call with addDisposable, and forwards
 * success to the view's getToken.
 */
package com.solvivel.app.mvp.presenter;

import com.solvivel.app.base.mvp.BaseObserver;
import com.solvivel.app.base.mvp.BasePresenter;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.response.UserResult;
import com.solvivel.app.mvp.view.StartView;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.UserService;

public class StartPresenter extends BasePresenter<StartView> {

    public StartPresenter(StartView baseView) {
        super(baseView);
    }

    public void getToken() {
        addDisposable(ApiRetrofit.getInstance().create(UserService.class).guest(new BaseRequest()), new BaseObserver<UserResult>(baseView) {
            @Override
            public void onSuccess(UserResult result) {
                baseView.getToken(result);
            }

            @Override
            public void onError(String msg) {
                // If no view is attached, the error message is dropped.
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

}
