/*
 * Declares a Retrofit endpoint that posts a BaseRequest as the JSON body to billboard/list and
 * emits the returned banner list through an RxJava Observable.
 */
package com.solvivel.app.retrofit.sevice;

import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.response.BannerResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BillboardService {

    /**
     * 获取轮播图
     *
     * @param request bodyJson
     * @return List<BannerResult>
     */
    @POST("billboard/list")
    Observable<List<BannerResult>> list(@Body BaseRequest request);
}
