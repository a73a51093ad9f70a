/*
 * Adds one callback to BaseView: collectList receives a list of ElementResult items.
 */
package com.solvivel.app.mvp.view;

import com.solvivel.app.base.mvp.BaseView;
import com.solvivel.app.model.response.ElementResult;

import java.util.List;

public interface CollectionElementFragmentView extends BaseView {
    void collectList(List<ElementResult> results);
}
