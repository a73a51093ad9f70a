/*
 * Fills order rows from OrderListResult. The title, status text, prefixed sn, time and amount go
 * into text views, and the pay button's visibility follows the numeric status. The views come from
 * fields set by OrderListAdapter$ViewHolder_ViewBinding.
 */
package com.solvivel.app.mvp.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivel.app.R;
import com.solvivel.app.base.BaseRecyclerAdapter;
import com.solvivel.app.model.response.OrderListResult;

import java.util.List;

/**
 * 订单列表的行：待付款（status 1）的订单显示去支付
 */
public class OrderListAdapter extends BaseRecyclerAdapter<OrderListResult, OrderListAdapter.ViewHolder> {

    public OrderListAdapter(Context context, List<OrderListResult> list) {
        super(context, list);
    }

    @Override
    protected void bindItemViewData(ViewHolder viewHolder, OrderListResult item) {
        viewHolder.tv_title.setText(item.title);
        viewHolder.tv_status.setText(item.statusStr);
        // The label is joined by string concatenation, so a null sn is printed as the word null.
        viewHolder.tv_sn.setText("订单号：" + item.sn);
        viewHolder.tv_time.setText(item.time);
        viewHolder.tv_amount.setText(item.amount);
        // Visibility is set on both branches, so a recycled row that once showed the pay button
        // hides it again for other statuses; for example, status 2 gives GONE.
        viewHolder.tv_pay.setVisibility(item.status == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_list, parent, false));
    }

    /**
     * The fields are assigned by OrderListAdapter$ViewHolder_ViewBinding, which matches them to
     * these ids.
     */
    class ViewHolder extends RecyclerBaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_sn)
        TextView tv_sn;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_pay)
        TextView tv_pay;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
