/*
 * Receives the guest UserResult that StartPresenter.getToken obtains.
 */
package com.solvivel.app.mvp.view;

import com.solvivel.app.base.mvp.BaseView;
import com.solvivel.app.model.response.UserResult;

public interface StartView extends BaseView {

    void getToken(UserResult userResult);
}
