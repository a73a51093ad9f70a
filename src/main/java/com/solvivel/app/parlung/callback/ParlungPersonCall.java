/*
 * Callback for the profile request. It inherits ParlungStringCall, so the handler receives the raw
 * reply body as a string.
 */
package com.solvivel.app.parlung.callback;

import android.app.Activity;

import com.solvivel.app.parlung.interfaces.ParlungCallAllInerface;

/**
 * 用户信息：应答原文交给 callback
 */
public class ParlungPersonCall extends ParlungStringCall {

    public ParlungPersonCall(Activity context, ParlungCallAllInerface callback) {
        super(context, callback);
    }
}
