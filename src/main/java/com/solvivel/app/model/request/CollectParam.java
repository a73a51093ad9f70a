/*
 * Request body; both fields are public and may be left null.
 */
package com.solvivel.app.model.request;

import java.io.Serializable;

/**
 * 组合的收藏与播放次数：combinationId 为组合编号，source 为其来源
 */
public class CollectParam implements Serializable {
    public Long combinationId;
    public String source;
}
