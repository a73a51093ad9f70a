/*
 * Holds the backend endpoint URLs as static strings, each built by appending a path to the server
 * root Com.
 */
package com.solvivel.app.parlung.util;

public class ParlungURL {

    public static int hima_backend =1;


    /**
     * Com is read once from the system property solvivel.server, falling back to the default when
     * it is unset, so the property must be set before anything first touches this class. The
     * fields below are initialized after it in declaration order and copy its value then;
     * assigning Com later does not change them, though callers that concatenate Com themselves, as
     * the avatar download does, see the new value.
     */
    public static String Com = System.getProperty("solvivel.server", "https://api.backend.example");

    /**
     * 获取历史记录
     */
    public static String history = Com + "/app/user/dataList";

    /**
     * 开始检测
     */
    public static String Begin = Com + "/app/tool/startDetection";
    /**
     * 注册
     */
    public static String Regist = Com + "/app/login/register";

    /**
     * 发送验证码
     */
    public static String Send = Com + "/app/login/sendCode";

    /**
     * 获取数据组
     */
    public static String Group = Com + "/app/login/group";

    /**
     * 用户登录
     */
    public static String Login = Com + "/app/login/index";

    /**
     * 找回密码
     */
    public static String Find = Com + "/app/login/findPassword";

    /**
     * 判断是不是第一次完善 信息字段
     */
    public static String isAll = Com + "/app/user/isAll";

    /**
     * 完善信息 字段
     */
    public static String perfect = Com + "/app/user/updUserinfo";

    /**
     * 结束检测
     */
    public static String Stop = Com + "/app/tool/stopDetection";

    /**
     * 上传 蓝牙 的 数据
     */

    public static String btUpdData = Com + "/app/tool/btUpdData";
    /**
     * 上传 转换过反馈图反馈  接口
     */
    public static String strAndAnx = Com + "/app/tool/strAndAnx";

    /**
     * 获取报告详情
     */

    public static String reportDetial = Com + "/app/user/dataInfo";


    /**
     * 查询数据
     */
    public static String searchDataList = Com + "/app/user/searchDataList";

    /**
     * 查询我的设备
     */

    public static String myTools = Com + "/app/user/myTools";


    /**
     * 绑定设备
     */
    public static String bdTool = Com + "/app/user/bdTool";


    /**
     * 解绑设备
     */

    public static String delTool = Com + "/app/user/delTool";

    /**
     * 保存头像
     */
    public static String editAvatar = Com + "/app/user/editAvatar";

    /**
     * 保存基本信息
     */
    public static String editUserinfo = Com + "/app/user/editUserinfo";


    /**
     * 获取用户信息
     */
    public static String userinfo = Com + "/app/user/userinfo";

    /**
     * 修改密码
     */
    public static String editPwd = Com + "/app/user/editPwd";







}
