/*
 * Fetches the user's profile from UserService with an empty BaseRequest and passes the UserResult
 * to MeFragmentView.profile. Unlike MainPresenter.info, which ignores failures, this version shows
 * the error message whenever a view is still set.
 */
package com.solvivel.app.mvp.presenter;

import com.solvivel.app.base.mvp.BaseObserver;
import com.solvivel.app.base.mvp.BasePresenter;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.response.UserResult;
import com.solvivel.app.mvp.view.MeFragmentView;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.UserService;

public class MeFragmentPresenter extends BasePresenter<MeFragmentView> {

    public MeFragmentPresenter(MeFragmentView baseView) {
        super(baseView);
    }

    public void info() {
        addDisposable(ApiRetrofit.getInstance().create(UserService.class).profile(new BaseRequest()), new BaseObserver<UserResult>(baseView) {
            @Override
            public void onSuccess(UserResult userResult) {
                baseView.profile(userResult);
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }
}
