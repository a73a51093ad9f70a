/*
 * Request with one public id field.
 */
package com.solvivel.app.model.request;

import java.io.Serializable;

/**
 * cmf 体检报告：detection_id 为检测编号
 */
public class CmfToolsreportListParam implements Serializable {
    public int detection_id;
}
