/*
 * Request body; fields left null stay unset.
 */
package com.solvivel.app.model.request;

import java.io.Serializable;

/**
 * 用户：登录/注册用 phone 与短信验证码 code，资料修改只发需要改的字段
 */
public class UserParam implements Serializable {
    public String phone;
    public String code;
    public String nickName;
    public String sex;
    public String birthday;
    public String address;
}
