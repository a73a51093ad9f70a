/*
 * Declares refreshComplete alongside callbacks for a banner list, a list of ProductGroupResult and
 * the OrderResult delivered through news.
 */
package com.solvivel.app.mvp.view;

import com.solvivel.app.base.mvp.BaseView;
import com.solvivel.app.model.response.BannerResult;
import com.solvivel.app.model.response.OrderResult;
import com.solvivel.app.model.response.ProductGroupResult;

import java.util.List;

public interface OpenVipView extends BaseView {
    void refreshComplete();

    void getBanner(List<BannerResult> result);

    void rechargeListGroup(List<ProductGroupResult> products);
    void news(OrderResult result);
}
