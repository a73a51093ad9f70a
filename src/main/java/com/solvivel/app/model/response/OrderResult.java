/*
 * Payment parameters returned for a WeChat order: app id, nonce, sign, timestamp, prepay and
 * partner ids, and package string.
 */
package com.solvivel.app.model.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description 微信支付接口返回 <br/>
 */
public class OrderResult extends BaseResponse {

    public String appid;
    public String noncestr;
    public String sign;
    public String timestamp;
    public String prepayid;
    public String partnerid;
    /**
     * package is a Java keyword, so fastjson maps the JSON key "package" onto packageStr.
     */
    @JSONField(name = "package")
    public String packageStr;
    public String signedContent;
    public String app_key;

}
