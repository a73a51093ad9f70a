package com.solvivel.app.retrofit.sevice;

import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.response.OrderListResult;
import com.solvivel.app.model.response.OrderResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Order endpoints, each a POST with a BaseRequest JSON body. news and pay both emit OrderResult,
 * and list emits the orders as OrderListResult items.
 */
public interface OrderService {
    /**
     * 创建订单
     * @param request bodyJson
     * @return OrderResult
     */
    @POST("order/new")
    Observable<OrderResult> news(@Body BaseRequest request);

    /**
     * 获取支付信息
     * @param request bodyJson
     * @return OrderResult
     */
    @POST("order/pay")
    Observable<OrderResult> pay(@Body BaseRequest request);
    /**
     * 获取订单列表
     * @param request bodyJson
     * @return List<OrderListResult>
     */
    @POST("order/list")
    Observable<List<OrderListResult>> list(@Body BaseRequest request);
}
