/*
 * Request body shared by listing and creating combinations. Listing uses only source and target;
 * creating also fills the other fields.
 */
package com.solvivel.app.model.request;

import com.solvivel.app.model.response.AudioResult;

import java.io.Serializable;
import java.util.List;

/**
 * 组合列表与新建组合：source 为来源（comb、life、soul、program_1..5），target 为页面或收藏分类；新建时带 title、所选音频（uuid、volume）与是否公开
 */
public class ElementGroupParam implements Serializable {
    public String source;
    public String target;
    public String title;
    /**
     * Reuses AudioResult for each chosen audio.
     */
    public List<AudioResult> audios;
    public boolean isPublic;
}
