/*
 * Loads and saves the user's profile through UserService and reports to the view. Both calls are
 * added with addDisposable. profile shows no loading indicator, while updateProfile shows one and
 * hides it on either outcome before reporting.
 */
package com.solvivel.app.mvp.presenter;

import com.solvivel.app.base.mvp.BaseObserver;
import com.solvivel.app.base.mvp.BasePresenter;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.request.UserParam;
import com.solvivel.app.model.response.UserResult;
import com.solvivel.app.mvp.view.BasicInformationActivityView;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.UserService;

/**
 * 基本信息：读取用户资料、保存修改
 */
public class BasicInformationActivityPresenter extends BasePresenter<BasicInformationActivityView> {

    public BasicInformationActivityPresenter(BasicInformationActivityView baseView) {
        super(baseView);
    }

    public void profile() {
        // The request carries no parameters. The result goes to getUserResult and errors go to
        // showError.
        addDisposable(ApiRetrofit.getInstance().create(UserService.class).profile(new BaseRequest()), new BaseObserver<UserResult>(baseView) {
            @Override
            public void onSuccess(UserResult userResult) {
                baseView.getUserResult(userResult);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void updateProfile(UserParam userParam) {
        // Shown before the request; both callbacks hide it first, so it is cleared on success and
        // on error alike.
        baseView.showLoading();
        addDisposable(ApiRetrofit.getInstance().create(UserService.class).updateProfile(new BaseRequest(userParam)), new BaseObserver<UserResult>(baseView) {
            @Override
            public void onSuccess(UserResult userResult) {
                baseView.hideLoading();
                baseView.updateProfileSuccess(userResult);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }
}
