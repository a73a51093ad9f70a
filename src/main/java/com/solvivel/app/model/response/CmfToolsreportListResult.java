/*
 * Tool report from the Cmf API, combining parallel time, stress and anxiety lists with summary
 * stress and anxiety numbers and level texts, the tool number, time range, type, status and user
 * id.
 */
package com.solvivel.app.model.response;

import java.io.Serializable;
import java.util.List;

public class CmfToolsreportListResult implements Serializable {

    public List<String> time_list;
    public List<Double> stress_list;
    public List<Double> anxiety_list;
    /**
     * Numeric anxiety score; anxiety_level holds its text description.
     */
    public int anxiety;             //数值
    public String stress_level;   //情况
    public String anxiety_level;  //情况
    public int stress;              //数值
    public String tool_no;
    public String start_time;
    public String end_time;
    public int type;
    public int status;
    public Long user_id;
}
