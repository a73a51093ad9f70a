/*
 * Receives a user's profile as a UserResult, once when it is loaded and again after a profile
 * update succeeds.
 */
package com.solvivel.app.mvp.view;

import com.solvivel.app.base.mvp.BaseView;
import com.solvivel.app.model.response.UserResult;

public interface BasicInformationActivityView extends BaseView{
    void getUserResult(UserResult userResult);

    void updateProfileSuccess(UserResult userResult);
}
