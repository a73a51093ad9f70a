/*
 * Drives registration, login and sending a verification code through UserService for
 * LoginOrRegActivityView. reg and login first set a progress tip and show loading, then report the
 * UserResult to regResult or loginResult. On error they pass null to that same callback, so a null
 * result there marks a failed attempt. validate shows loading and reports errors, but a successful
 * send is only logged.
 */
package com.solvivel.app.mvp.presenter;

import android.util.Log;

import com.solvivel.app.base.mvp.BaseObserver;
import com.solvivel.app.base.mvp.BasePresenter;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.request.UserParam;
import com.solvivel.app.model.response.SmsResult;
import com.solvivel.app.model.response.UserResult;
import com.solvivel.app.mvp.view.LoginOrRegActivityView;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.UserService;

public class LoginOrRegPresenter extends BasePresenter<LoginOrRegActivityView> {

    public LoginOrRegPresenter(LoginOrRegActivityView baseView) {
        super(baseView);
    }

    public void reg(UserParam userParam) {
        // The boolean is false in this in-progress tip and true in the success tip that follows
        // the response.
        baseView.updateTips("正在注册...",false);
        baseView.showLoading();
        addDisposable(ApiRetrofit.getInstance().create(UserService.class).reg(new BaseRequest(userParam)), new BaseObserver<UserResult>(baseView) {
            @Override
            public void onSuccess(UserResult userResult) {
                baseView.regResult(userResult);
                baseView.updateTips("恭喜！注册成功",true);
            }

            @Override
            public void onError(String msg) {
                // Error order here is showError then regResult(null); login below does the
                // reverse.
                baseView.showError(msg);
                baseView.regResult(null);
            }
        });
    }

    public void login(UserParam userParam) {
        baseView.updateTips("登录中...",false);
        baseView.showLoading();
        addDisposable(ApiRetrofit.getInstance().create(UserService.class).login(new BaseRequest(userParam)), new BaseObserver<UserResult>(baseView) {
            @Override
            public void onSuccess(UserResult userResult) {
                baseView.loginResult(userResult);
                baseView.updateTips("恭喜！登录成功",true);
            }

            @Override
            public void onError(String msg) {
                baseView.loginResult(null);
                baseView.showError(msg);
            }
        });
    }

    public void validate(UserParam userParam) {
        baseView.showLoading();
        addDisposable(ApiRetrofit.getInstance().create(UserService.class).validate(new BaseRequest(userParam)), new BaseObserver<SmsResult>(baseView) {
            @Override
            public void onSuccess(SmsResult smsResult) {
                  // A sent code only produces a log line; the view gets no callback from this
                  // path.
                  Log.e("日志","验证码已发送");
            }

            @Override
            public void onError(String msg) {
                  // Guarded so the error is shown only while a view is still attached to the
                  // presenter.
                  if (baseView!=null){
                      baseView.showError(msg);
                  }

            }
        });
    }



}
