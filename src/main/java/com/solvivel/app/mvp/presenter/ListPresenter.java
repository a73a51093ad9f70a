package com.solvivel.app.mvp.presenter;

import com.solvivel.app.base.mvp.BasePresenter;
import com.solvivel.app.base.mvp.ListBaseView;
import com.solvivel.app.model.request.MessageReq;

/**
 * Presenter bound to the generic ListBaseView.
 */
public class ListPresenter extends BasePresenter<ListBaseView> {

    public ListPresenter(ListBaseView baseView) {
        super(baseView);
    }

    public void getMessageList() {
        MessageReq header = new MessageReq();
        header.user_sn="TL100000013";
    }
}
