/*
 * Reports a request's outcome: either the error plus the request id, or the typed response, whose
 * handler may throw JSONException.
 */
package com.solvivel.app.parlung.interfaces;

import org.json.JSONException;

/**
 * 网络请求结果回调，在主线程调用
 */
public interface ParlungCallAllInerface<T> {

    void onError(Exception e, int id);

    void onResponse(T response, int id) throws JSONException;
}
