/*
 * One order list row: amount, order number, time, title, status code and status text.
 */
package com.solvivel.app.model.response;

/**
 * Description 订单列表接口返回 <br/>
 */
public class OrderListResult extends BaseResponse {
    public String amount;
    public String sn;
    public String time;
    public String title;
    public int status;
    public String statusStr;
}
