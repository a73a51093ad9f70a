/*
 * Request body whose only field selects which page's banners to fetch.
 */
package com.solvivel.app.model.request;

import java.io.Serializable;

/**
 * 轮播图：target 为页面（home、soothe、vip、community、lifeMore、soulMore、program_1..5）
 */
public class BannerParam implements Serializable {
    public String target;
}
