package com.solvivel.app.retrofit.sevice;

import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.response.ProtocolResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 配置相关
 *
 */
public interface ConfigService {

    /**
     * 获取协议相关
     */
    @POST("config/protocol")
    Observable<List<ProtocolResult>> protocol(@Body BaseRequest request);
}
