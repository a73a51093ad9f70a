package com.solvivel.app.component.banner.listener;

/**
 * 轮播图点击回调，position 为 update() 所给列表中的下标
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
