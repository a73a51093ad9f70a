/*
 * Adds one callback to BaseView: getBanner receives a list of BannerResult entries.
 */
package com.solvivel.app.mvp.view;

import com.solvivel.app.base.mvp.BaseView;
import com.solvivel.app.model.response.BannerResult;

import java.util.List;

public interface ElementCommunityView  extends BaseView {
    void getBanner(List<BannerResult> results);
}
