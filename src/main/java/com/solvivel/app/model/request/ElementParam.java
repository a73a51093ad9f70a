/*
 * Request body; parentID is a boxed Long, so it can be left null.
 */
package com.solvivel.app.model.request;

import java.io.Serializable;

/**
 * 基础元素：parentID 为上级分类，source 为来源
 */
public class ElementParam implements Serializable {
    public Long parentID;
    public String source;
}
