/*
 * Receives the order list and the OrderResult of a payment; OrderListPresenter also calls refresh,
 * loading and error methods inherited from BaseView.
 */
package com.solvivel.app.mvp.view;

import com.solvivel.app.base.mvp.BaseView;
import com.solvivel.app.model.response.OrderListResult;
import com.solvivel.app.model.response.OrderResult;

import java.util.List;

public interface OrderListView extends BaseView {
    void getList(List<OrderListResult> results);
    void pay(OrderResult result);
}
