package com.solvivel.app.parlung.callback;

import android.app.Activity;

import com.solvivel.app.parlung.interfaces.ParlungCallAllInerface;

import okhttp3.Response;

/**
 * 把应答原文交给回调，由页面自己解析
 */
public class ParlungLoginCall extends ParlungBaseCallBack<String> {

    public ParlungLoginCall(Activity context, ParlungCallAllInerface callback) {
        super(context, callback);
    }

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
