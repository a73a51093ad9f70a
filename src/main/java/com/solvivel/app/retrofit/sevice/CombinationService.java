package com.solvivel.app.retrofit.sevice;

import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.response.BaseResponse;
import com.solvivel.app.model.response.CommentResult;
import com.solvivel.app.model.response.CoversResult;
import com.solvivel.app.model.response.ElementDetailResult;
import com.solvivel.app.model.response.ElementGroupResult;
import com.solvivel.app.model.response.Top5Result;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 三合一
 *
 */
public interface CombinationService {

    /**
     * 封面图片获取
     */
    @POST("combination/covers")
    Observable<List<CoversResult>> covers(@Body BaseRequest request);

    /**
     * 最热获取
     */
    @POST("combination/hottestList")
    Observable<List<ElementGroupResult>> hottestList(@Body BaseRequest request);

    /**
     * 最新获取
     */
    @POST("combination/latestList")
    Observable<List<ElementGroupResult>> latestList(@Body BaseRequest request);

    /**
     * 我的
     */
    @POST("combination/myList")
    Observable<List<ElementGroupResult>> myList(@Body BaseRequest request);

    /**
     * 收藏组合
     */
    @POST("combination/collectList")
    Observable<List<ElementGroupResult>> collectList(@Body BaseRequest request);
    /**
     * 收藏程序列表
     */
    @POST("combination/programList")
    Observable<List<ElementGroupResult>> loadProgramList(@Body BaseRequest request);
    /**
     * 收藏组合
     */
    @POST("combination/collectOrgList")
    Observable<List<ElementGroupResult>> collectOrgList(@Body BaseRequest request);

    /**
     * post音频信息
     */
    @POST("combination/new")
    Observable<BaseResponse> news(@Body BaseRequest request);

    /**
     * 获取组合信息
     */
    @POST("combination/detail")
    Observable<ElementDetailResult> detail(@Body BaseRequest request);

    /**
     * 获取热门组合
     */
    @POST("combination/top5")
    Observable<Top5Result> top5(@Body BaseRequest request);

    /**
     * 播放次数
     */
    @POST("combination/playCount")
    Observable<Top5Result> playCount(@Body BaseRequest request);

    /**
     * 评论发送
     */
    @POST("combination/comment")
    Observable<CommentResult> comment(@Body BaseRequest request);
    /**
     * 收藏
     */
    @POST("combination/collect")
    Observable<CommentResult> collection(@Body BaseRequest request);
    /**
     * 支持
     */
    @POST("combination/favorite")
    Observable<CommentResult> favorite(@Body BaseRequest request);

    /**
     * 评论列表获取
     */
    @POST("combination/commentList")
    Observable<List<CommentResult>> commentList(@Body BaseRequest request);
}
