/*
 * Callback for the history request. It inherits ParlungStringCall, so the handler receives the raw
 * reply body as a string.
 */
package com.solvivel.app.parlung.callback;

import android.app.Activity;

import com.solvivel.app.parlung.interfaces.ParlungCallAllInerface;

/**
 * 历史记录：应答原文交给 callback
 */
public class ParlungHistoryCall extends ParlungStringCall {

    public ParlungHistoryCall(Activity context, ParlungCallAllInerface callback) {
        super(context, callback);
    }
}
