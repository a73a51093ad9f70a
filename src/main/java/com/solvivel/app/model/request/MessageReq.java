/*
 * Request with a single user string field.
 */
package com.solvivel.app.model.request;

import java.io.Serializable;

/**
 * 消息列表请求
 */
public class MessageReq implements Serializable {
    public String user_sn;
}
