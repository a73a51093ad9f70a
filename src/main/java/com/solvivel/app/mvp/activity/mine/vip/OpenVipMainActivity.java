/*
 * Builds the membership purchase screen: a banner and groups of recharge products, both fetched
 * through the presenter, which answers through the view callbacks below. Both the first start and
 * pull-to-refresh run load, which sends the banner and group requests together, and
 * refreshComplete stops the refresh spinner. Tapping a product opens the payment dialog. The type
 * chosen there is stored in payType and sent with the product sn as an order. The news callback
 * then passes that same payType and the order result to PayService, and error codes 17 and 18 open
 * the login screen.
 */
package com.solvivel.app.mvp.activity.mine.vip;

import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivel.app.R;
import com.solvivel.app.base.BaseMVPActivity;
import com.solvivel.app.component.banner.Banner;
import com.solvivel.app.component.banner.GlideImageLoader;
import com.solvivel.app.component.smartrefreshlayout.SmartRefreshLayout;
import com.solvivel.app.model.request.OrderParam;
import com.solvivel.app.model.response.BannerResult;
import com.solvivel.app.model.response.BaseResponse;
import com.solvivel.app.model.response.OrderResult;
import com.solvivel.app.model.response.ProductGroupResult;
import com.solvivel.app.model.response.ProductResult;
import com.solvivel.app.mvp.activity.mine.LoginOrRegisterActivity;
import com.solvivel.app.mvp.dialog.DialogPay;
import com.solvivel.app.mvp.presenter.OpenVipPresenter;
import com.solvivel.app.mvp.view.OpenVipView;
import com.solvivel.pay.PayService;

import java.util.List;

/**
 * 开通会员：会员轮播图与分组的充值商品，选中商品后选择支付方式，下单并支付
 */
public class OpenVipMainActivity extends BaseMVPActivity<OpenVipPresenter> implements OpenVipView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bannerView)
    Banner bannerView;
    @BindView(R.id.ll_groups)
    LinearLayout ll_groups;

    /**
     * Written in the payment dialog's action and read in news, so news relies on choose having run
     * first for the current order.
     */
    private String payType;

    @Override
    protected OpenVipPresenter createPresenter() {
        return new OpenVipPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_vip;
    }

    @Override
    public void initLoad() {
        setToolBarTitle("开通会员");
        // Only pull-to-refresh is used, because rechargeListGroup rebuilds every group in one pass
        // and has no pages to append.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> load());
        // Sends the first fetch; a refresh later calls the same load method.
        load();
    }

    /**
     * Both requests go out without waiting on each other, and their answers arrive separately in
     * getBanner and rechargeListGroup.
     */
    private void load() {
        mPresenter.list();
        mPresenter.rechargeListGroup();
    }

    @Override
    protected void dialogCancel() {

    }

    @Override
    public void refreshComplete() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void getBanner(List<BannerResult> result) {
        bannerView.setImageLoader(new GlideImageLoader());
        bannerView.update(result);
        bannerView.start();
        // An empty result hides the banner rather than leaving an empty slot on screen.
        bannerView.setVisibility(result.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void rechargeListGroup(List<ProductGroupResult> products) {
        // Clears the earlier rows first, so a refresh replaces the groups instead of appending a
        // second copy of them.
        ll_groups.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (ProductGroupResult group : products) {
            // Each group adds a title view followed by one row per product, all as direct children
            // of ll_groups; for example, two groups of three products give eight children.
            TextView title = (TextView) inflater.inflate(R.layout.item_vip_group, ll_groups, false);
            title.setText(group.title);
            ll_groups.addView(title);
            for (ProductResult product : group.list) {
                View row = inflater.inflate(R.layout.item_vip_product, ll_groups, false);
                ((TextView) row.findViewById(R.id.tv_name)).setText(product.name);
                ((TextView) row.findViewById(R.id.tv_price)).setText(product.priceStr);
                TextView rawPrice = row.findViewById(R.id.tv_raw_price);
                rawPrice.setText(product.rawPriceStr);
                // ORs in the strike-through flag, so the raw price is drawn crossed out and keeps
                // its other paint flags.
                rawPrice.setPaintFlags(rawPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The lambda captures this iteration's product, so each row orders its own
                // product.
                row.setOnClickListener(v -> choose(product));
                ll_groups.addView(row);
            }
        }
    }

    /**
     * 选好支付方式后为该商品下单，订单的支付信息回到 news
     */
    private void choose(ProductResult product) {
        DialogPay dialogPay = new DialogPay(this);
        dialogPay.setAction(type -> {
            // Stored before the request so news can pass the same type to PayService when the
            // order comes back.
            payType = type;
            OrderParam orderParam = new OrderParam();
            orderParam.productSn = product.sn;
            orderParam.payType = type;
            mPresenter.news(orderParam);
        });
        dialogPay.show();
    }

    @Override
    public void news(OrderResult result) {
        hideLoading();
        // A true result shows the success toast and sends a broadcast with this action; any other
        // result only shows the incomplete toast.
        if (PayService.pay(payType, result)) {
            showToast("支付成功");
            sendBroadcast(new Intent("broadcast_filter_audio_update_user"));
        } else {
            showToast("支付未完成");
        }
    }

    @Override
    public void onErrorCode(BaseResponse model) {
        // 游客或登录失效时去登录
        if (model.code == 18 || model.code == 17) {
            // Codes other than 17 and 18 are ignored here. The code goes to the login screen as an
            // extra, and 200 is passed as the request code.
            Intent intent = new Intent(this, LoginOrRegisterActivity.class);
            intent.putExtra("intent_code_action", model.code);
            startActivityForResult(intent, 200);
        }
    }
}
