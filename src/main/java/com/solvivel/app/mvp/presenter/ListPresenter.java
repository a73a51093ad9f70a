/*
 * Loads a page of messages from UserService and merges it into the adapter of a ListBaseView. The
 * paging bean comes from the view. Its pageIndex decides, in the callback, whether the adapter's
 * rows are cleared before the new rows are appended.
 */
package com.solvivel.app.mvp.presenter;

import com.solvivel.app.base.mvp.BaseObserver;
import com.solvivel.app.base.mvp.BasePresenter;
import com.solvivel.app.base.mvp.ListBaseView;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.request.MessageReq;
import com.solvivel.app.model.response.MessageResult;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.UserService;

import java.util.List;

public class ListPresenter extends BasePresenter<ListBaseView> {

    public ListPresenter(ListBaseView baseView) {
        super(baseView);
    }

    public void getMessageList() {
        MessageReq param = new MessageReq();
        // Every request carries this same fixed user_sn; no caller value reaches the MessageReq.
        param.user_sn="TL100000013";
        // Held in a final local so the callback can read pageIndex from the same bean object that
        // went out with the request.
        final BaseRequest.CommonParamBean commonParam = baseView.getCommonParamBean();
        addDisposable(ApiRetrofit.getInstance().create(UserService.class).messageList(new BaseRequest(param, commonParam)), new BaseObserver<List<MessageResult>>(baseView) {
            @Override
            public void onSuccess(List<MessageResult> result) {
                // A refresh (offset 0) replaces the rows, load more adds to them.
                if (commonParam.pageIndex == 0) baseView.getListAdapter().getList().clear();
                baseView.getListAdapter().addList(result);
                baseView.refreshComplete();
            }

            @Override
            public void onError(String msg) {
                // On failure the adapter is left untouched and no message is shown; only the
                // refresh indicator stops.
                baseView.refreshComplete();
            }
        });
    }
}
