package com.solvivel.app.parlung.callback;

import android.app.Activity;

import com.solvivel.app.parlung.interfaces.ParlungCallAllInerface;

import okhttp3.Response;

/**
 * 历史记录：把回复原样作为字符串交给 callback，由调用方解析
 */
public class ParlungHistoryCall extends ParlungBaseCallBack<String> {

    public ParlungHistoryCall(Activity context, ParlungCallAllInerface callback) {
        super(context, callback);
    }

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
