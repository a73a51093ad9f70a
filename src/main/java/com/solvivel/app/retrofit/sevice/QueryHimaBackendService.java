package com.solvivel.app.retrofit.sevice;

import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.response.UseHimaBackendResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 查询是否使用HiMa后台
 */
public interface QueryHimaBackendService {

    /**
     * 查询是否使用HiMa后台
     *
     * @param request bodyJson
     */
    @POST("cmf/usehimabackend")
    Observable<UseHimaBackendResult> queryHimaBackend(@Body BaseRequest request);
}
