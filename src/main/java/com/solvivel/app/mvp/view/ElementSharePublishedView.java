/*
 * Receives two separate lists from a presenter: element groups through getElementGroupItem and
 * individual elements through getElementItem.
 */
package com.solvivel.app.mvp.view;

import com.solvivel.app.base.mvp.BaseView;
import com.solvivel.app.model.response.ElementGroupResult;
import com.solvivel.app.model.response.ElementResult;

import java.util.List;

public interface ElementSharePublishedView  extends BaseView{
    void getElementGroupItem(List<ElementGroupResult> data);

    void getElementItem(List<ElementResult> data);
}
