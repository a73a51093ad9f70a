/*
 * Binds a UserView to the presenter base; getUser takes a UserParam but has an empty body, so it
 * sends no request and calls nothing on the view.
 */
package com.solvivel.app.mvp.presenter;

import com.solvivel.app.base.mvp.BasePresenter;
import com.solvivel.app.model.request.UserParam;
import com.solvivel.app.mvp.view.UserView;

public class UserPresenter extends BasePresenter<UserView> {


    public UserPresenter(UserView baseView) {
        super(baseView);
    }

    public void getUser(UserParam param) {
    }

}
