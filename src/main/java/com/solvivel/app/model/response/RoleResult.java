/*
 * User role with type, name and numeric level.
 */
package com.solvivel.app.model.response;

/**
 * Description 角色返回类 <br/>
 */
public class RoleResult extends BaseResponse {
    public String type;
    public String name;
    public int level;
}
