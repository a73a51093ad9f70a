/*
 * Report payload: one DataBean record plus three lists (stress and anxiety values as doubles and
 * time labels as strings), on top of the fields of ParlungBaseBen. All accessors store and return
 * references as given, without copying or checking them.
 */
package com.solvivel.app.parlung.bean;

import java.util.List;

public class ParlungReportDetailBen extends ParlungBaseBen {

    private DataBean data;
    /**
     * The list values are Double, while the single record's Stress and Anxiety below are int, so a
     * whole-number score and a series of fractional values can come back together.
     */
    private List<Double> stress;
    private List<Double> anxiety;
    private List<String> time;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<Double> getStress() {
        return stress;
    }

    public void setStress(List<Double> stress) {
        this.stress = stress;
    }

    public List<Double> getAnxiety() {
        return anxiety;
    }

    public void setAnxiety(List<Double> anxiety) {
        this.anxiety = anxiety;
    }

    public List<String> getTime() {
        return time;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }

    /**
     * One record. Its start_time is a String but its end_time is a long, so the two ends of the
     * same span are held in different forms and cannot be compared directly without converting one
     * of them.
     */
    public static class DataBean {

        private String start_time;
        private long end_time;
        /**
         * Stress and Anxiety are capitalised like the JSON-style names used elsewhere; their
         * setters assign through "this." because the parameter has the same name as the field.
         */
        private int Stress;
        /**
         * The level fields are free Strings kept separately from the int scores; nothing here
         * derives one from the other.
         */
        private String Stress_level;
        private String Anxiety_level;
        private int Anxiety;
        private int id;
        private int uid;
        private String tool_no;
        private int type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getTool_no() {
            return tool_no;
        }

        public void setTool_no(String tool_no) {
            this.tool_no = tool_no;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public int getStress() {
            return Stress;
        }

        public void setStress(int Stress) {
            this.Stress = Stress;
        }

        public String getStress_level() {
            return Stress_level;
        }

        public void setStress_level(String stress_level) {
            Stress_level = stress_level;
        }

        public String getAnxiety_level() {
            return Anxiety_level;
        }

        public void setAnxiety_level(String anxiety_level) {
            Anxiety_level = anxiety_level;
        }

        public int getAnxiety() {
            return Anxiety;
        }

        public void setAnxiety(int Anxiety) {
            this.Anxiety = Anxiety;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
