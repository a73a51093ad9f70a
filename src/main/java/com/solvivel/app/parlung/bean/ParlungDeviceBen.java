/*
 * Reply for the device list: data holds one entry per bound device, and each entry carries an id
 * and the tool number shown by the device adapter.
 */
package com.solvivel.app.parlung.bean;

import java.util.List;

/**
 * 我的设备列表
 */
public class ParlungDeviceBen extends ParlungBaseBen {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String tool_no;//设备编号

        public int getId() {
            return id;
        }

        public String getTool_no() {
            return tool_no;
        }
    }
}
