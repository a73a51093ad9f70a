/*
 * Request holding one detection id.
 */
package com.solvivel.app.model.request;

import java.io.Serializable;

/**
 * cmf 压力与焦虑度：detection_id 为检测编号
 */
public class CmfStrAndAnxParam implements Serializable {
    /**
     * The field is private and can only be written, through its setter.
     */
    private int detection_id;

    public void setDetection_id(int detection_id) {
        this.detection_id = detection_id;
    }
}
