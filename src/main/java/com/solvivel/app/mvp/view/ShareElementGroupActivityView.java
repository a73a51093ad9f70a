/*
 * Receives cover entries from ShareElementGroupActivityPresenter.covers and a bare success signal
 * after newS posts a group.
 */
package com.solvivel.app.mvp.view;

import com.solvivel.app.base.mvp.BaseView;
import com.solvivel.app.model.response.CoversResult;

import java.util.List;

public interface ShareElementGroupActivityView extends BaseView {
    void getCovers(List<CoversResult> results);

    void newSuccess();
}
