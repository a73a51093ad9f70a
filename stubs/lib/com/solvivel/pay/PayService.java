// Plain stand-in for the Alipay and WeChat Pay SDKs behind DialogPay's choice (neither is served or rebuilt here):
// it takes the order's payment fields and always answers unpaid; only test code may set it to paid.
package com.solvivel.pay;

import com.solvivel.app.model.response.OrderResult;

public final class PayService {

    /** false in the app; tests alone set it to make a payment complete */
    public static boolean paid;

    private PayService() {
    }

    /**
     * alipay pays with the signed order string, wxpay with the prepay id; returns whether the payment completed
     */
    public static boolean pay(String payType, OrderResult order) {
        String fields = "alipay".equals(payType) ? order.signedContent : order.prepayid;
        return paid && fields != null;
    }
}
