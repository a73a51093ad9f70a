/*
 * Click action for an icon: action name plus URL.
 */
package com.solvivel.app.model.response;

import java.io.Serializable;

/**
 * Description icon点击触发的事件处理类 <br/>
 */
public class IconResult implements Serializable {
    public String action;
    public String url;
}
