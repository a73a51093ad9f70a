package com.solvivel.app.model.request;

import java.io.Serializable;

/**
 * 组合操作（详情、评论、支持、收藏、播放次数）：combinationId 为组合编号，content 为评论内容
 */
public class CollectParam implements Serializable {
    public Long combinationId;
    public String source;
    public String content;
}
