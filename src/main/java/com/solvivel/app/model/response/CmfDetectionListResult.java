/*
 * Row of a detection list: detection id, tool number and creation time.
 */
package com.solvivel.app.model.response;

public class CmfDetectionListResult extends BaseResponse {
    public String detection_id;
    public String tool_no;
    public String create_time;
}
