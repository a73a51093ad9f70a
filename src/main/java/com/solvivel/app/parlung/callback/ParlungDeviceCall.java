/*
 * Callback for the device-list request. It inherits ParlungStringCall, so the handler receives the
 * raw reply body as a string.
 */
package com.solvivel.app.parlung.callback;

import android.app.Activity;

import com.solvivel.app.parlung.interfaces.ParlungCallAllInerface;

/**
 * 我的设备：应答原文交给 callback
 */
public class ParlungDeviceCall extends ParlungStringCall {

    public ParlungDeviceCall(Activity context, ParlungCallAllInerface callback) {
        super(context, callback);
    }
}
