/*
 * SMS reply carrying a single Code string field.
 */
package com.solvivel.app.model.response;

public class SmsResult extends BaseResponse {
    public String Code;

}
