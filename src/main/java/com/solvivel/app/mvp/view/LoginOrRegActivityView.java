/*
 * Receives tip text with a warning flag, plus the UserResult returned by registration or by login.
 */
package com.solvivel.app.mvp.view;

import com.solvivel.app.base.mvp.BaseView;
import com.solvivel.app.model.response.UserResult;

public interface LoginOrRegActivityView extends BaseView {
    void updateTips(String msg, boolean isWarn);

    void regResult(UserResult userResult);

    void loginResult(UserResult result);
}
