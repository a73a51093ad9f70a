/*
 * Banner item from the banner API: cover image, title and schema string.
 */
package com.solvivel.app.model.response;

/**
 * Description banner接口返回 <br/>
 */
public class BannerResult extends BaseResponse {
    public String coverUrl;
    public String title;
    public String schema;
}
