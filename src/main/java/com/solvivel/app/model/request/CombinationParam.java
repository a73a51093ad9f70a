package com.solvivel.app.model.request;

/**
 * 组合详情、评论、点赞的参数：组合 id，评论时带评论内容
 */
public class CombinationParam {
    public Long combinationId;
    public String content;
}
