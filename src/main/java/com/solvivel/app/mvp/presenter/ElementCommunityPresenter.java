/*
 * Requests the banners for one community target from BillboardService and hands them to getBanner,
 * or hands the message to showError.
 */
package com.solvivel.app.mvp.presenter;

import com.solvivel.app.base.mvp.BaseObserver;
import com.solvivel.app.base.mvp.BasePresenter;
import com.solvivel.app.model.request.BannerParam;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.response.BannerResult;
import com.solvivel.app.mvp.view.ElementCommunityView;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.BillboardService;

import java.util.List;

/**
 * 元素社区：按社区分类（target）获取轮播图
 */
public class ElementCommunityPresenter extends BasePresenter<ElementCommunityView> {

    public ElementCommunityPresenter(ElementCommunityView baseView) {
        super(baseView);
    }

    public void list(String target) {
        BannerParam param = new BannerParam();
        // target selects which banners come back. No paging data is sent with the request.
        param.target = target;
        addDisposable(ApiRetrofit.getInstance().create(BillboardService.class).list(new BaseRequest(param)), new BaseObserver<List<BannerResult>>(baseView) {
            @Override
            public void onSuccess(List<BannerResult> result) {
                // No loading or refresh state is touched here, so the view handles any indicator
                // for this call.
                baseView.getBanner(result);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
