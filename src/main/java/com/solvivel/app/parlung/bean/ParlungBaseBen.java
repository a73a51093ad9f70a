/*
 * Holds the code and msg fields that every server reply carries; subclasses add their own data
 * field.
 */
package com.solvivel.app.parlung.bean;

/**
 * 接口应答的公共部分：code 1 成功，0 失败（msg 为原因）
 */
public class ParlungBaseBen {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
