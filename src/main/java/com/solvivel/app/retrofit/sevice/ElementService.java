/*
 * Declares Retrofit POST endpoints under element/, each sending a BaseRequest as the request body
 * and emitting the parsed reply through an RxJava Observable.
 */
package com.solvivel.app.retrofit.sevice;

import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.response.BaseResponse;
import com.solvivel.app.model.response.ElementResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Four of the calls emit a list of ElementResult, while collect emits a BaseResponse with no type
 * argument.
 */
public interface ElementService {

    /**
     * 获取基础元素信息
     */
    @POST("element/list")
    Observable<List<ElementResult>> getList(@Body BaseRequest request);

    /**
     * 收藏
     */
    @POST("element/collect")
    Observable<BaseResponse> collect(@Body BaseRequest request);

    /**
     * 收藏列表
     */
    @POST("element/collectList")
    Observable<List<ElementResult>> collectList(@Body BaseRequest request);

    /**
     * 辅音
     */
    @POST("element/consonant")
    Observable<List<ElementResult>> consonant(@Body BaseRequest request);

    /**
     * 深度 深的公共元素
     */
    @POST("element/deep")
    Observable<List<ElementResult>> getDeep(@Body BaseRequest request);

}
