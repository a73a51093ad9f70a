/*
 * Receives a list of ElementResult, a parameterless success signal through newSuccess, and a
 * profile as a UserResult.
 */
package com.solvivel.app.mvp.view;

import com.solvivel.app.base.mvp.BaseView;
import com.solvivel.app.model.response.ElementResult;
import com.solvivel.app.model.response.UserResult;

import java.util.List;

public interface MainView extends BaseView {
    void getElementDeep(List<ElementResult> result);

    void newSuccess();

    void profile(UserResult result);
}
