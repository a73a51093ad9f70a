/*
 * Generic envelope for API replies: status code, message, typed data payload and API version.
 */
package com.solvivel.app.model.response;

import java.io.Serializable;

/**
 * Description 当接口返回data 只有一个字段时的情况  <br/>
 */
public class BaseResponse<T> implements Serializable {
    public int code;
    public String msg;
    public T data;
    public String apiVer;

}
