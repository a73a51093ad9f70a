/*
 * Callback for the report-detail request. It inherits ParlungStringCall, so the handler receives
 * the raw reply body as a string.
 */
package com.solvivel.app.parlung.callback;

import android.app.Activity;

import com.solvivel.app.parlung.interfaces.ParlungCallAllInerface;

/**
 * 报告详情：应答原文交给 callback
 */
public class ParlungReportDetailCall extends ParlungStringCall {

    public ParlungReportDetailCall(Activity context, ParlungCallAllInerface callback) {
        super(context, callback);
    }
}
