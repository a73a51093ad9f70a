/*
 * Adds one callback to BaseView: profile receives a single UserResult.
 */
package com.solvivel.app.mvp.view;

import com.solvivel.app.base.mvp.BaseView;
import com.solvivel.app.model.response.UserResult;

public interface MeFragmentView extends BaseView {
    void profile(UserResult result);
}
