/*
 * Reads the whole response body as one string and, through ParlungBaseCallBack, passes it unparsed
 * to the given callback. The request-specific subclasses add nothing to this.
 */
package com.solvivel.app.parlung.callback;

import android.app.Activity;

import com.solvivel.app.parlung.interfaces.ParlungCallAllInerface;

import okhttp3.Response;

/**
 * 把应答原文作为字符串交给 callback，由页面自己解析
 */
class ParlungStringCall extends ParlungBaseCallBack<String> {

    ParlungStringCall(Activity context, ParlungCallAllInerface callback) {
        super(context, callback);
    }

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        // OkHttp's body string() consumes the stream, so the body can be read only once per
        // response.
        return response.body().string();
    }
}
