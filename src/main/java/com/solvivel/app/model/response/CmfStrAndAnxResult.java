/*
 * Three parallel lists, time points with their stress and anxiety values.
 */
package com.solvivel.app.model.response;

import java.io.Serializable;
import java.util.List;

public class CmfStrAndAnxResult implements Serializable {
    public List<String> time_list;
    public List<Double> stress_list;
    public List<Double> anxiety_list;
}
