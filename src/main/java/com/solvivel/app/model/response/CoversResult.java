/*
 * Selectable cover image identified by uuid and URL.
 */
package com.solvivel.app.model.response;

public class CoversResult extends BaseResponse {
    public String uuid;
    public String url;
    public boolean isSelected;
}
