/*
 * Reply listing past detections. Each entry holds an id, a tool number and a creation time kept as
 * text.
 */
package com.solvivel.app.parlung.bean;

import java.util.List;

/**
 * 历史记录：每条为一次检测
 */
public class ParlungHistoryBen extends ParlungBaseBen {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String tool_no;
        private String create_time;//yyyy-MM-dd HH:mm:ss

        /**
         * Entries can also be built locally from the three strings. create_time stays text, and
         * ParlungComFa.getTime can turn it into milliseconds because both use the same pattern.
         */
        public DataBean(String id, String tool_no, String create_time) {
            this.id = id;
            this.tool_no = tool_no;
            this.create_time = create_time;
        }

        public String getId() {
            return id;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
