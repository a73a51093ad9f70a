// Stand-in for the app's backend server: product and order endpoints.
package com.solvivel.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Recharge products and orders. An order starts unpaid (status 1 待付款); status 2 is 已完成 (paid), which
 * nothing here sets: the seeded user's order is the only paid one. Lists take status 0 for all.
 */
final class OrderRoutes {

    static void register(StubServer s) {
        State st = s.state;
        s.post("product/rechargeListGroup", q -> {
            List<Object> groups = new ArrayList<>();
            st.productGroups.forEach((title, products) -> {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("title", title);
                g.put("list", products);
                groups.add(g);
            });
            return groups;
        });
        s.post("product/rechargeList", q -> {
            List<Object> all = new ArrayList<>();
            st.productGroups.values().forEach(all::addAll);
            return all;
        });
        s.post("order/new", q -> {
            State.User u = q.member();
            State.Order o = new State.Order();
            o.productSn = st.product(q.str("productSn")).sn;
            o.sn = "SN" + State.now("yyyyMMddHHmmss") + String.format("%04d", st.orders.size() + 1);
            o.time = State.now(State.Order.TIME);
            o.userId = u.id;
            o.status = 1;
            st.orders.add(o);
            return payment(st, o, q.str("payType"));
        });
        s.post("order/pay", q -> {
            long uid = q.member().id;
            for (State.Order o : st.orders) {
                if (o.sn.equals(q.str("sn")) && o.userId == uid) {
                    if (o.status != 1) throw new StubServer.Fail(45, "订单已支付");
                    return payment(st, o, q.str("payType"));
                }
            }
            throw new StubServer.Fail(40, "订单不存在");
        });
        s.post("order/list", q -> {
            long uid = q.member().id;
            long status = q.num("status");
            List<Object> out = new ArrayList<>();
            for (State.Order o : st.orders) {
                if (o.userId != uid || status != 0 && o.status != status) continue;
                State.Product p = st.product(o.productSn);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("sn", o.sn);
                m.put("title", p.name);
                m.put("amount", p.priceStr);
                m.put("time", o.time);
                m.put("status", o.status);
                m.put("statusStr", o.status == 1 ? "待付款" : "已完成");
                out.add(0, m);
            }
            return q.page(out);
        });
    }

    /** The OrderResult of an unpaid order: Alipay's signed order string, or WeChat Pay's request fields. */
    private static Map<String, Object> payment(State st, State.Order o, String payType) {
        State.Product p = st.product(o.productSn);
        Map<String, Object> m = new LinkedHashMap<>();
        if ("alipay".equals(payType)) {
            String content = "app_id=stub-alipay&method=alipay.trade.app.pay&out_trade_no=" + o.sn
                    + "&subject=" + p.name + "&total_amount=" + p.priceStr.substring(1);
            // Alipay's app payment expects sign to be an RSA signature made with the merchant's
            // private key; this stub appends an unkeyed SHA-256 hex digest of content instead.
            m.put("signedContent", content + "&sign=" + State.sha256(content));
            m.put("app_key", "stub-alipay");
        } else {
            m.put("appid", "wxstub");
            m.put("partnerid", "1900000001");
            m.put("prepayid", "wx" + o.sn);
            m.put("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            m.put("package", "Sign=WXPay");
            // WeChat Pay signs the key=value pairs, sorted by key, together with the merchant's
            // API key, as MD5 or HMAC-SHA256 in upper-case hex; this stub hashes the map's
            // toString with plain SHA-256 and no key.
            m.put("sign", State.sha256(m.toString()).toUpperCase());
        }
        return m;
    }
}
