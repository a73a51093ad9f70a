/*
 * Generic request wrapper. Callers pick the constructor that fills param alone or param and
 * common; fields left unset stay null.
 */
package com.solvivel.app.model.request;

import java.io.Serializable;

/**
 * 请求体：业务参数 param 与分页参数 common，令牌由 ApiRetrofit 放在请求头
 */
public class BaseRequest<T> implements Serializable {

    public T param;
    public CommonParamBean common;

    public BaseRequest() {
    }

    public BaseRequest(T param) {
        this.param = param;
    }

    public BaseRequest(T param, CommonParamBean common) {
        this.param = param;
        this.common = common;
    }

    /**
     * 分页：pageIndex 为起始条数，pageSize 为每页条数
     */
    public static class CommonParamBean implements Serializable {
        /**
         * Both values default to 0 when common is built without setting them.
         */
        public int pageIndex;
        public int pageSize;
    }
}
