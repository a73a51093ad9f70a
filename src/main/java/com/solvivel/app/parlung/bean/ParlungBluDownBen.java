/*
 * Three lists, stress and anxiety values as doubles and time labels as strings, added to the
 * fields of ParlungBaseBen; each setter stores the list reference it is given and each getter
 * returns that same reference.
 */
package com.solvivel.app.parlung.bean;

import java.util.List;

public class ParlungBluDownBen extends ParlungBaseBen {

    private List<Double> stress;
    private List<Double> anxiety;
    private List<String> time;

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
