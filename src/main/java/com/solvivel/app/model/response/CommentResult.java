/*
 * One comment entry with author name, avatar, time, count and selection flag.
 */
package com.solvivel.app.model.response;

public class CommentResult extends BaseResponse {
    public String content;
    public String nickName;
    public String avatarUrl;
    public String time;
    public int count;
    public boolean isSelected;
}
