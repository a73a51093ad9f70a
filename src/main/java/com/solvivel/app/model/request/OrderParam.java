package com.solvivel.app.model.request;

import java.io.Serializable;

/**
 * 订单：status 为列表状态（0 全部、1 待付款、2 已完成），productSn 为下单商品，sn 为订单号，payType 为 alipay 或 wxpay
 */
public class OrderParam implements Serializable {
    public int status;
    public String productSn;
    public String sn;
    public String payType;
}
