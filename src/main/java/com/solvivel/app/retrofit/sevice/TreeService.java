/*
 * Declares Retrofit POST endpoints under tree/, each sending a BaseRequest body and emitting a
 * TreeResult.
 */
package com.solvivel.app.retrofit.sevice;

import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.response.TreeResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Tree相关
 */
public interface TreeService {

    /**
     * 获取发条相关
     */
    @POST("tree/blessing")
    Observable<TreeResult> blessing(@Body BaseRequest request);

    /**
     * Same body and result type as blessing, posted to tree/detail.
     */
    @POST("tree/detail")
    Observable<TreeResult> detail(@Body BaseRequest request);
}
