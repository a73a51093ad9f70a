/*
 * Adds one callback to BaseView: blessing receives a single TreeResult.
 */
package com.solvivel.app.mvp.view;

import com.solvivel.app.base.mvp.BaseView;
import com.solvivel.app.model.response.TreeResult;

public interface EmotionFragmentView extends BaseView {
    void blessing(TreeResult result);
}
