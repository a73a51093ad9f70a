/*
 * Callback for the login request. It inherits ParlungStringCall, so the handler receives the raw
 * reply body as a string.
 */
package com.solvivel.app.parlung.callback;

import android.app.Activity;

import com.solvivel.app.parlung.interfaces.ParlungCallAllInerface;

/**
 * 登录：应答原文交给 callback
 */
public class ParlungLoginCall extends ParlungStringCall {

    public ParlungLoginCall(Activity context, ParlungCallAllInerface callback) {
        super(context, callback);
    }
}
