/*
 * Request body; source is a list, so several sources are asked for in one call.
 */
package com.solvivel.app.model.request;

import java.io.Serializable;
import java.util.List;

/**
 * 热门组合：target 为页面，source 为要取的来源列表
 */
public class Top5Param implements Serializable {
    public String target;
    public List<String> source;
}
