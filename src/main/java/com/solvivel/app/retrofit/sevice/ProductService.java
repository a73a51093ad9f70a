/*
 * Declares two Retrofit POST endpoints for recharge products, each posting a BaseRequest body and
 * emitting the parsed reply through an RxJava Observable.
 */
package com.solvivel.app.retrofit.sevice;

import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.response.ProductGroupResult;
import com.solvivel.app.model.response.ProductResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * rechargeListGroup returns ProductGroupResult entries, while rechargeList returns ProductResult
 * entries.
 */
public interface ProductService {
    /**
     * 获取充值列表
     * @param request bodyJson
     * @return List<ProductGroupResult>
     */
    @POST("product/rechargeListGroup")
    Observable<List<ProductGroupResult>> rechargeListGroup(@Body BaseRequest request);

    /**
     * 获取充值列表
     * @param request bodyJson
     * @return List<ProductResult>
     */
    @POST("product/rechargeList")
    Observable<List<ProductResult>> rechargeList(@Body BaseRequest request);
}
