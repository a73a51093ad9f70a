package com.solvivel.app.retrofit.sevice;

import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.response.BaseResponse;
import com.solvivel.app.model.response.CmfDetectionListResult;
import com.solvivel.app.model.response.CmfStrAndAnxResult;
import com.solvivel.app.model.response.CmfToolsreportListResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * cmf对应的接口
 */
public interface CmfDetectionService {

    /**
     * cmf体检的数据上传，包括部位，元素的变化
     */
    @POST("cmf/btupddata")
    Observable<BaseResponse<String>> btupddata(@Body BaseRequest request);

    /**
     * cmf体检结果列表
     */
    @POST("cmf/detectionlist")
    Observable<List<CmfDetectionListResult>> detectionList(@Body BaseRequest request);

    /**
     * 今日体检报告获取
     */
    @POST("cmf/toolsreportlist")
    Observable<CmfToolsreportListResult> getToolsReportList(@Body BaseRequest request);

    /**
     * stopdetection 停止检测接口参数传递、停止检测后获取停止时信息
     */
    @POST("cmf/stopdetection")
    Observable<BaseResponse<String>> stopDetection(@Body BaseRequest request);

    /**
     * 开始检测
     */
    @POST("cmf/startdetection")
    Observable<BaseResponse<String>> startDetection(@Body BaseRequest request);

    /**
     * updatestrss 更新压力数据API
     */
    @POST("cmf/updatestrss")
    Observable<BaseResponse<String>> updatestress(@Body BaseRequest request);

    /**
     * 压力与焦虑度判断接口API
     */
    @POST("cmf/strandanx")
    Observable<CmfStrAndAnxResult> strandanx(@Body BaseRequest request);
}
