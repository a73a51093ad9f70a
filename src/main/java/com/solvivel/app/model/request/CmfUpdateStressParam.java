/*
 * Request with one public string field.
 */
package com.solvivel.app.model.request;

import java.io.Serializable;

/**
 * cmf 更新压力数据：mobile 为用户手机号
 */
public class CmfUpdateStressParam implements Serializable {
    public String mobile;
}
