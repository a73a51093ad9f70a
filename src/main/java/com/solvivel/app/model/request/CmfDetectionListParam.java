package com.solvivel.app.model.request;

import java.io.Serializable;

/**
 * cmf 体检结果列表：page 为从 1 开始的页码
 */
public class CmfDetectionListParam implements Serializable {
    public String page;
}
