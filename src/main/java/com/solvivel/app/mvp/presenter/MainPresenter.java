/*
 * Loads element lists and the user profile for MainView, creates a new element group, and copies a
 * server flag into shared static state. getElementList and getElementDeep both end in the view's
 * getElementDeep callback. The first builds its ElementParam from a parent id, while the second
 * sends the caller's parameter to a different ElementService endpoint. Errors from the element
 * loads are only logged, info and queryUseHimaBackend drop theirs, and only newS reports failures
 * through showError.
 */
package com.solvivel.app.mvp.presenter;

import android.util.Log;

import com.solvivel.app.base.mvp.BaseObserver;
import com.solvivel.app.base.mvp.BasePresenter;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.request.ElementGroupParam;
import com.solvivel.app.model.request.ElementParam;
import com.solvivel.app.model.response.BaseResponse;
import com.solvivel.app.model.response.ElementResult;
import com.solvivel.app.model.response.UseHimaBackendResult;
import com.solvivel.app.model.response.UserResult;
import com.solvivel.app.mvp.view.MainView;
import com.solvivel.app.parlung.util.ParlungURL;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.CombinationService;
import com.solvivel.app.retrofit.sevice.ElementService;
import com.solvivel.app.retrofit.sevice.QueryHimaBackendService;
import com.solvivel.app.retrofit.sevice.UserService;

import java.util.List;

public class MainPresenter extends BasePresenter<MainView> {

    public MainPresenter(MainView baseView) {
        super(baseView);
    }

    public void getElementList(Long parnentId) {
        ElementParam elementParam = new ElementParam();
        // The boxed Long is assigned as is, so a null argument leaves parentID null in the
        // request.
        elementParam.parentID = parnentId;

         addDisposable(ApiRetrofit.getInstance().create(ElementService.class).getList(new BaseRequest(elementParam)), new BaseObserver<List<ElementResult>>(baseView) {
             @Override
             public void onSuccess(List<ElementResult> elementResults) {
                // The list is passed on before the null and size check, so the view also receives
                // null or an empty list; the check only guards the logging loop.
                baseView.getElementDeep(elementResults);
                 if (elementResults!=null&&elementResults.size()>0){
                     for (ElementResult elementResult:elementResults
                             ) {
                         Log.e("日志返回",elementResult.name);
                     }

                 }
             }

             @Override
             public void onError(String msg) {
             // Failure only logs msg, and the view gets no call, so it keeps whatever elements it
             // showed before.
             if (baseView!=null){
                 Log.e("返回日志",msg);
             }
             }
         });
    }

    public void getElementDeep(ElementParam param) {

        addDisposable(ApiRetrofit.getInstance().create(ElementService.class).getDeep(new BaseRequest(param)), new BaseObserver<List<ElementResult>>(baseView) {
            @Override
            public void onSuccess(List<ElementResult> elementResults) {
                baseView.getElementDeep(elementResults);
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    Log.e("返回日志",msg);
                }
            }
        });
    }

    public void newS(ElementGroupParam elementGroupParam) {
        baseView.showLoading();

        addDisposable(ApiRetrofit.getInstance().create(CombinationService.class).news(new BaseRequest(elementGroupParam)), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The BaseResponse body is not read; success is reported only as the bare
                // newSuccess call.
                baseView.newSuccess();
            }

            @Override
            public void onError(String msg) {
             baseView.showError(msg);
            }
        });

    }

    public void info() {

        addDisposable(ApiRetrofit.getInstance().create(UserService.class).profile(new BaseRequest()), new BaseObserver<UserResult>(baseView) {

            @Override
            public void onSuccess(UserResult userResult) {
                baseView.profile(userResult);
            }

            // Empty, so a failed profile load here is silent.
            @Override
            public void onError(String msg) {

            }
        });
    }

    public void queryUseHimaBackend() {

        addDisposable(ApiRetrofit.getInstance().create(QueryHimaBackendService.class).queryHimaBackend(new BaseRequest()), new BaseObserver<UseHimaBackendResult>(baseView) {
            @Override
            public void onSuccess(UseHimaBackendResult result) {
                // Stored in a static field, so every later reader of ParlungURL.hima_backend sees
                // this value until the call runs again. When the request fails, the previous value
                // stays.
                ParlungURL.hima_backend = result.usehimabackend;
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
