package com.solvivel.app.model.response;

/**
 * Description 消息返回类 <br/>
 */
public class MessageResult extends BaseResponse {
    public String content;
}
