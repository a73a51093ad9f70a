/*
 * Request body; content is left null for calls that take no comment.
 */
package com.solvivel.app.model.request;

import java.io.Serializable;

/**
 * 组合详情、评论列表、评论、点赞：combinationId 为组合编号，评论时带 content
 */
public class CombinationParam implements Serializable {
    public Long combinationId;
    public String content;
}
