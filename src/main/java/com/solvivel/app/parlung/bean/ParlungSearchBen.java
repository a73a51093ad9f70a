/*
 * Search result holding stress and anxiety series as doubles, time labels, and a list of records
 * typed as ParlungHistoryBen.DataBean. Reusing that record type means search and history entries
 * share one shape, so a change to that nested class affects both.
 */
package com.solvivel.app.parlung.bean;

import java.util.List;

public class ParlungSearchBen extends ParlungBaseBen {

    private List<Double> stress;
    private List<Double> anxiety;
    private List<ParlungHistoryBen.DataBean> data;
    private List<String> time;

    public List<ParlungHistoryBen.DataBean> getData() {
        return data;
    }

    public void setData(List<ParlungHistoryBen.DataBean> data) {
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

}
