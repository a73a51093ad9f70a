/*
 * Callback for the time-range search. It inherits ParlungStringCall, so the handler receives the
 * raw reply body as a string.
 */
package com.solvivel.app.parlung.callback;

import android.app.Activity;

import com.solvivel.app.parlung.interfaces.ParlungCallAllInerface;

/**
 * 按时间查询：应答原文交给 callback
 */
public class ParlungSearchCall extends ParlungStringCall {

    public ParlungSearchCall(Activity context, ParlungCallAllInerface callback) {
        super(context, callback);
    }
}
