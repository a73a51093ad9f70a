/*
 * One tab of the order list, filtered by the status in its arguments. initLoad reads the status,
 * wires taps and loads the first page; the presenter answers through getList and pay. Paying takes
 * two steps. First the dialog picks a pay type and asks the presenter for payment info. Then pay
 * hands that info and the remembered type to PayService and reloads on success.
 */
package com.solvivel.app.mvp.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solvivel.app.base.BaseMVPListFragment;
import com.solvivel.app.base.BaseRecyclerAdapter;
import com.solvivel.app.model.request.OrderParam;
import com.solvivel.app.model.response.OrderListResult;
import com.solvivel.app.model.response.OrderResult;
import com.solvivel.app.mvp.adapter.order.OrderListAdapter;
import com.solvivel.app.mvp.dialog.DialogPay;
import com.solvivel.app.mvp.presenter.OrderListPresenter;
import com.solvivel.app.mvp.view.OrderListView;
import com.solvivel.pay.PayService;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单的一页：按状态（0 全部、1 待付款、2 已完成）列出订单，点击待付款的订单可支付
 */
public class OrderListFragment extends BaseMVPListFragment<OrderListPresenter> implements OrderListView {

    private final List<OrderListResult> mList = new ArrayList<>();
    private int status;
    /**
     * Remembered from the dialog because pay receives only the server result, not the type that
     * was picked.
     */
    private String payType;

    public static OrderListFragment newInstance(int status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        return new OrderListAdapter(mContext, mList);
    }

    @Override
    protected void initLoad() {
        // Read before the first refresh, since onRefresh sends status with each list request.
        status = getArguments().getInt("status");
        mApater.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OrderListResult>() {
            @Override
            public void onItemClick(View view, OrderListResult item) {
                // Only orders with status 1 open the pay dialog; taps on any other status do
                // nothing.
                if (item.status == 1) offerPay(item);
            }
        });
        onRefresh();
    }

    /**
     * 选好支付方式后取该订单的支付信息，回到 pay
     */
    private void offerPay(OrderListResult order) {
        DialogPay dialogPay = new DialogPay(mContext);
        dialogPay.setAction(type -> {
            payType = type;
            OrderParam param = new OrderParam();
            param.sn = order.sn;
            param.payType = type;
            mPresenter.pay(param);
        });
        dialogPay.show();
    }

    @Override
    protected void onRefresh() {
        mPresenter.list(status, commonParamBean);
    }

    @Override
    protected void onLoadMore() {
        mPresenter.list(status, commonParamBean);
    }

    @Override
    public void getList(List<OrderListResult> results) {
        // pageIndex 0 means a fresh load, so the old rows are dropped; any other value appends the
        // new page to what is shown.
        if (commonParamBean.pageIndex == 0) mList.clear();
        mList.addAll(results);
        mApater.notifyDataSetChanged();
    }

    @Override
    public void pay(OrderResult result) {
        hideLoading();
        // On success, a broadcast announces the user change and the list reloads from page 0 so it
        // shows the new order states; otherwise only a message appears and the list is left as it
        // is.
        if (PayService.pay(payType, result)) {
            showToast("支付成功");
            mContext.sendBroadcast(new Intent("broadcast_filter_audio_update_user"));
            commonParamBean.pageIndex = 0;
            onRefresh();
        } else {
            showToast("支付未完成");
        }
    }
}
