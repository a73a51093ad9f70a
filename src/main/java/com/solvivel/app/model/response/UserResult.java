package com.solvivel.app.model.response;

/**
 * Description 用户返回类 <br/>
 */
public class UserResult extends BaseResponse {
    /**
     * StartActivity stores this user only when token is non-null and non-empty.
     */
    public String token;  // 令牌
    public String nickName;// 昵称
    public String avatarUrl;  // 头像
    public String address;// 地址
    public String birthday;   // 生日
    public String sex; // 性别
    public String sexStr; //  显示的性别
    public int vipDays;    // vip剩余时间
    public boolean isVIP;     // 是否是VIP
    public int collectCount;  // 收藏数量
    public int seedCount;   // 种子数量
    /**
     * Primitive doubles, so a missing location reads as 0, 0 rather than null.
     */
    public double latitude;  // 纬度
    public double longitude; // 经度

    public String avatar;
    public String phone;
    public RoleResult role;
}
