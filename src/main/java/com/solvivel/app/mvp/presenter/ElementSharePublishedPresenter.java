/*
 * Requests lists of element groups or elements from the server and hands each result to
 * ElementSharePublishedView. Every method wraps its parameter objects in a BaseRequest, calls one
 * endpoint on CombinationService or ElementService obtained through ApiRetrofit, and registers the
 * subscription with addDisposable. Each BaseObserver calls refreshComplete first on both success
 * and error, then passes the list to getElementGroupItem or getElementItem, or the message to
 * showError. The presenter keeps no state between calls. Several requests can therefore be in
 * flight at once, and each delivers to the same view callbacks in whatever order the responses
 * arrive.
 */
package com.solvivel.app.mvp.presenter;

import com.solvivel.app.base.mvp.BaseObserver;
import com.solvivel.app.base.mvp.BasePresenter;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.request.ElementGroupParam;
import com.solvivel.app.model.request.ElementParam;
import com.solvivel.app.model.response.ElementGroupResult;
import com.solvivel.app.model.response.ElementResult;
import com.solvivel.app.mvp.view.ElementSharePublishedView;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.CombinationService;
import com.solvivel.app.retrofit.sevice.ElementService;

import java.util.List;

public class ElementSharePublishedPresenter extends BasePresenter<ElementSharePublishedView> {
    /**
     * The view passed here becomes the inherited baseView that every callback below reads.
     */
    public ElementSharePublishedPresenter(ElementSharePublishedView baseView) {
        super(baseView);
    }

    /**
     * Loads the user's own groups. Both callbacks call refreshComplete, so a pull-to-refresh or
     * load-more ends however the request ends.
     */
    public void myList(ElementGroupParam elementGroupParam, BaseRequest.CommonParamBean commonParamBean){
        addDisposable(ApiRetrofit.getInstance().create(CombinationService.class).myList(new BaseRequest(elementGroupParam,commonParamBean)), new BaseObserver<List<ElementGroupResult>>(baseView) {
            @Override
            public void onSuccess(List<ElementGroupResult> elementGroupResults) {
                // refreshComplete runs before getElementGroupItem, so the indicator is already
                // stopped when the view receives the new groups.
                baseView.refreshComplete();
                baseView.getElementGroupItem(elementGroupResults);
            }

            @Override
            public void onError(String msg) {
                baseView.refreshComplete();
                baseView.showError(msg);
            }
        });


    }

    /**
     * Same shape as myList: refreshComplete is called on both paths.
     */
    public void hottestList(ElementGroupParam elementGroupParam, BaseRequest.CommonParamBean commonParamBean) {
        addDisposable(ApiRetrofit.getInstance().create(CombinationService.class).hottestList(new BaseRequest(elementGroupParam, commonParamBean)),
                new BaseObserver<List<ElementGroupResult>>(baseView) {
                    @Override
                    public void onSuccess(List<ElementGroupResult> elementGroupResults) {
                        baseView.refreshComplete();
                        baseView.getElementGroupItem(elementGroupResults);
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.refreshComplete();
                        baseView.showError(msg);
                    }
                });

    }

    /**
     * As above, both callbacks call refreshComplete before handing over data or the
     * error. The refresh indicator therefore stops however the request ends.
     */
    public void loadProgramList(ElementGroupParam elementGroupParam, BaseRequest.CommonParamBean commonParamBean) {
        addDisposable(ApiRetrofit.getInstance().create(CombinationService.class).loadProgramList(new BaseRequest(elementGroupParam, commonParamBean)),
                new BaseObserver<List<ElementGroupResult>>(baseView) {
                    @Override
                    public void onSuccess(List<ElementGroupResult> elementGroupResults) {
                         baseView.refreshComplete();
                        baseView.getElementGroupItem(elementGroupResults);
                    }

                    @Override
                    public void onError(String msg) {
                          baseView.refreshComplete();
                        baseView.showError(msg);
                    }
                });

    }



    /**
     * Fetches through CombinationService.latestList. The ElementGroupParam and the CommonParamBean
     * travel together in one BaseRequest, so paging values such as pageIndex are sent along with
     * the query.
     */
    public void latestList(ElementGroupParam elementGroupParam, BaseRequest.CommonParamBean commonParamBean) {
        addDisposable(ApiRetrofit.getInstance().create(CombinationService.class).latestList(new BaseRequest(elementGroupParam, commonParamBean)),
                new BaseObserver<List<ElementGroupResult>>(baseView) {
                    @Override
                    public void onSuccess(List<ElementGroupResult> elementGroupResults) {
                        baseView.refreshComplete();
                        baseView.getElementGroupItem(elementGroupResults);
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.refreshComplete();
                        baseView.showError(msg);
                    }
                });

    }



    /**
     * Calls CombinationService.collectList, and the result goes to getElementGroupItem like every
     * other group list here. The view receives no sign of which endpoint a given list came from.
     */
    public void collectList(ElementGroupParam elementGroupParam, BaseRequest.CommonParamBean commonParamBean) {
        addDisposable(ApiRetrofit.getInstance().create(CombinationService.class).collectList(new BaseRequest(elementGroupParam, commonParamBean)),
                new BaseObserver<List<ElementGroupResult>>(baseView) {
                    @Override
                    public void onSuccess(List<ElementGroupResult> elementGroupResults) {
                        baseView.refreshComplete();
                        baseView.getElementGroupItem(elementGroupResults);
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.refreshComplete();
                        baseView.showError(msg);
                    }
                });

    }


    /**
     * Uses ElementService rather than CombinationService, so the response is a list of
     * ElementResult. It goes to getElementItem instead of getElementGroupItem, which means the
     * view has to implement both callbacks.
     */
    public void elementCollectList(ElementParam elementParam, BaseRequest.CommonParamBean commonParamBean) {
        addDisposable(ApiRetrofit.getInstance().create(ElementService.class).collectList(new BaseRequest(elementParam, commonParamBean)),
                new BaseObserver<List<ElementResult>>(baseView) {
                    @Override
                    public void onSuccess(List<ElementResult> elementResults) {
                        baseView.refreshComplete();
                        baseView.getElementItem(elementResults);
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.refreshComplete();
                        baseView.showError(msg);
                    }
                });

    }

    /**
     * The only method here that builds its BaseRequest from the parameter alone, with no
     * CommonParamBean, so no paging values are sent. The result still passes through
     * refreshComplete and getElementItem like the paged lists.
     */
    public void elementConsonant(ElementParam elementParam) {
        addDisposable(ApiRetrofit.getInstance().create(ElementService.class).consonant(new BaseRequest(elementParam)),
                new BaseObserver<List<ElementResult>>(baseView) {
                    @Override
                    public void onSuccess(List<ElementResult> elementResults) {
                        baseView.refreshComplete();
                        baseView.getElementItem(elementResults);
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.refreshComplete();
                        baseView.showError(msg);
                    }
                });

    }

    /**
     * Same pattern as the other group lists, against CombinationService.collectOrgList, with the
     * result delivered to getElementGroupItem.
     */
    public void collectOrgList(ElementGroupParam elementGroupParam, BaseRequest.CommonParamBean commonParamBean) {
        addDisposable(ApiRetrofit.getInstance().create(CombinationService.class).collectOrgList(new BaseRequest(elementGroupParam, commonParamBean)),
                new BaseObserver<List<ElementGroupResult>>(baseView) {
                    @Override
                    public void onSuccess(List<ElementGroupResult> elementGroupResults) {
                        baseView.refreshComplete();
                        baseView.getElementGroupItem(elementGroupResults);
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.refreshComplete();
                        baseView.showError(msg);
                    }
                });

    }
}
