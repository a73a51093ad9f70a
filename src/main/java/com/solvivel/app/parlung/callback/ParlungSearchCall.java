package com.solvivel.app.parlung.callback;

import android.app.Activity;

import com.solvivel.app.parlung.interfaces.ParlungCallAllInerface;

import okhttp3.Response;

/**
 * 按时间查询：把回复原样作为字符串交给 callback，由调用方解析
 */
public class ParlungSearchCall extends ParlungBaseCallBack<String> {

    public ParlungSearchCall(Activity context, ParlungCallAllInerface callback) {
        super(context, callback);
    }

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
