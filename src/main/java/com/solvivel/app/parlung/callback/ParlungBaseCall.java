/*
 * Callback that reads the HTTP response body and maps it with Gson onto a ParlungBaseBen, then
 * hands it to the listener through the behaviour inherited from ParlungBaseCallBack.
 */
package com.solvivel.app.parlung.callback;

import android.app.Activity;

import com.google.gson.Gson;
import com.solvivel.app.parlung.bean.ParlungBaseBen;
import com.solvivel.app.parlung.interfaces.ParlungCallAllInerface;

import okhttp3.Response;

public class ParlungBaseCall extends ParlungBaseCallBack<ParlungBaseBen> {

    public ParlungBaseCall(Activity context, ParlungCallAllInerface callback) {
        super(context, callback);
    }

    @Override
    public ParlungBaseBen parseNetworkResponse(Response response, int id) throws Exception {
        // string() consumes the body, so it can be read only once here. Gson fills just the fields
        // ParlungBaseBen declares and ignores any others in the JSON.
        return new Gson().fromJson(response.body().string(),ParlungBaseBen.class);
    }

}
