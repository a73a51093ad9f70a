package com.solvivel.app.retrofit.sevice;

import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.response.MessageResult;
import com.solvivel.app.model.response.SmsResult;
import com.solvivel.app.model.response.UserResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 用户
 */
public interface UserService {

    /**
     * 游客绑定
     */
    @POST("user/guest")
    Observable<UserResult> guest(@Body BaseRequest request);

    /**
     * 登录
     */
    @POST("user/login")
    Observable<UserResult> login(@Body BaseRequest request);

    /**
     * 注册
     */
    @POST("user/reg")
    Observable<UserResult> reg(@Body BaseRequest request);

    /**
     * 验证code
     */
    @POST("sms/validate")
    Observable<SmsResult> validate(@Body BaseRequest request);

    /**
     * 用户信息设置
     */
    @POST("user/updateProfile")
    Observable<UserResult> updateProfile(@Body BaseRequest request);

    /**
     * 用户信息详情
     */
    @POST("user/profile")
    Observable<UserResult> profile(@Body BaseRequest request);

    /**
     * 消息列表
     */
    @POST("message/list")
    Observable<List<MessageResult>> messageList(@Body BaseRequest request);
}
