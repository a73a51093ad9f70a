/*
 * Receives a banner list and a Top5Result; the same two callbacks appear on RelieveFragmentView.
 */
package com.solvivel.app.mvp.view;

import com.solvivel.app.base.mvp.BaseView;
import com.solvivel.app.model.response.BannerResult;
import com.solvivel.app.model.response.Top5Result;

import java.util.List;

public interface HomeFragmentView extends BaseView {
    void getBanner(List<BannerResult> results);

    void top5(Top5Result result);
}
