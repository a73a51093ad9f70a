/*
 * Fetches the collected elements for one source and passes them to the view, ending the view's
 * refresh state whether the call succeeds or fails.
 */
package com.solvivel.app.mvp.presenter;

import com.solvivel.app.base.mvp.BaseObserver;
import com.solvivel.app.base.mvp.BasePresenter;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.request.ElementParam;
import com.solvivel.app.model.response.ElementResult;
import com.solvivel.app.mvp.view.CollectionElementFragmentView;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.ElementService;

import java.util.List;

/**
 * 收藏的元素（按来源）
 */
public class CollectionElementFragmentPresenter extends BasePresenter<CollectionElementFragmentView> {

    public CollectionElementFragmentPresenter(CollectionElementFragmentView baseView) {
        super(baseView);
    }

    public void collectList(String source) {
        ElementParam elementParam = new ElementParam();
        // source is the only filter sent. It is wrapped in a BaseRequest like the other calls.
        elementParam.source = source;
        addDisposable(ApiRetrofit.getInstance().create(ElementService.class).collectList(new BaseRequest<>(elementParam)), new BaseObserver<List<ElementResult>>(baseView) {
            @Override
            public void onSuccess(List<ElementResult> elementResults) {
                // refreshComplete runs before the data or the error in both branches, so the
                // refresh state ends on success and on error alike.
                baseView.refreshComplete();
                baseView.collectList(elementResults);
            }

            @Override
            public void onError(String msg) {
                baseView.refreshComplete();
                baseView.showError(msg);
            }
        });
    }
}
