/*
 * Drives the combination detail page: loading its details, paging comments, posting a comment,
 * liking and collecting. Each call gets a fresh CombinationService, sends a request keyed by
 * combinationId or a collect parameter, and reports to one view method. Only detail shows a
 * loading indicator, and commentList ends the view's refresh state. favorite and collection pass
 * null to the view on failure, so the view has to handle a null result.
 */
package com.solvivel.app.mvp.presenter;

import com.solvivel.app.base.mvp.BaseObserver;
import com.solvivel.app.base.mvp.BasePresenter;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.request.CollectParam;
import com.solvivel.app.model.request.CombinationParam;
import com.solvivel.app.model.response.CommentResult;
import com.solvivel.app.model.response.ElementDetailResult;
import com.solvivel.app.mvp.view.ElementDetailActivityView;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.CombinationService;

import java.util.List;

/**
 * 组合详情：详情、评论列表、发表评论、点赞、收藏
 */
public class ElementDetailActivityPresenter extends BasePresenter<ElementDetailActivityView> {

    public ElementDetailActivityPresenter(ElementDetailActivityView baseView) {
        super(baseView);
    }

    /**
     * Asks ApiRetrofit for the service on each call instead of keeping one. Every request method
     * here goes through this helper.
     */
    private CombinationService service() {
        return ApiRetrofit.getInstance().create(CombinationService.class);
    }

    /**
     * Builds the parameter holding only combinationId; comment adds its content on top.
     */
    private CombinationParam param(Long combinationId) {
        CombinationParam param = new CombinationParam();
        param.combinationId = combinationId;
        return param;
    }

    public void detail(Long combinationId) {
        // The loading indicator shows before the request, and both callbacks hide it first.
        baseView.showLoading();
        addDisposable(service().detail(new BaseRequest(param(combinationId))), new BaseObserver<ElementDetailResult>(baseView) {
            @Override
            public void onSuccess(ElementDetailResult result) {
                baseView.hideLoading();
                baseView.detail(result);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }

    /**
     * 分页：commonParamBean.pageIndex 为已加载条数
     */
    public void commentList(Long combinationId, BaseRequest.CommonParamBean commonParamBean) {
        // The paging bean travels with the id in the same BaseRequest. refreshComplete runs on
        // both outcomes, so a pull or a load-more ends either way.
        addDisposable(service().commentList(new BaseRequest(param(combinationId), commonParamBean)), new BaseObserver<List<CommentResult>>(baseView) {
            @Override
            public void onSuccess(List<CommentResult> result) {
                baseView.refreshComplete();
                baseView.commentList(result);
            }

            @Override
            public void onError(String msg) {
                baseView.refreshComplete();
                baseView.showError(msg);
            }
        });
    }

    public void comment(Long combinationId, String content) {
        CombinationParam param = param(combinationId);
        // The content is sent as given; nothing here checks it for empty text.
        param.content = content;
        addDisposable(service().comment(new BaseRequest(param)), new BaseObserver<CommentResult>(baseView) {
            @Override
            public void onSuccess(CommentResult result) {
                // The created comment goes to setCommentResult. On error only a message is shown.
                baseView.setCommentResult(result);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * 失败时也回调 favoriteResult(null)，页面借此恢复按钮
     */
    public void favorite(Long combinationId) {
        addDisposable(service().favorite(new BaseRequest(param(combinationId))), new BaseObserver<CommentResult>(baseView) {
            @Override
            public void onSuccess(CommentResult result) {
                baseView.favoriteResult(result);
            }

            @Override
            public void onError(String msg) {
                baseView.favoriteResult(null);
                baseView.showError(msg);
            }
        });
    }

    public void collection(CollectParam collectParam) {
        // Unlike the other calls, collection takes a ready CollectParam instead of building a
        // CombinationParam from an id. On failure it reports null first, then the message.
        addDisposable(service().collection(new BaseRequest(collectParam)), new BaseObserver<CommentResult>(baseView) {
            @Override
            public void onSuccess(CommentResult result) {
                baseView.collectionResult(result);
            }

            @Override
            public void onError(String msg) {
                baseView.collectionResult(null);
                baseView.showError(msg);
            }
        });
    }
}
