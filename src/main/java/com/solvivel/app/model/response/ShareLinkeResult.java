/*
 * Share or invite data: link, title, summary, cover, code image, order and activity ids, logo,
 * icon and action type.
 */
package com.solvivel.app.model.response;

import java.io.Serializable;

public class ShareLinkeResult extends BaseResponse implements Serializable {

    public String link_info;
    public String title;
    public String summary_describe;
    public String cover_image;
    public String or_code;
    public String order_id;
    public String invite_logo;
    public String icon;
    public String activity_id;
    public String action_type;
}
