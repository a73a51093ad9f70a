/*
 * Loads the banner's coverUrl into the page's ImageView through Glide, using the Context that
 * Banner.start() passes in for each page.
 */
package com.solvivel.app.component.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solvivel.app.model.response.BannerResult;

/**
 * 用 Glide 加载轮播图封面
 */
public class GlideImageLoader {

    public void displayImage(Context context, BannerResult banner, ImageView imageView) {
        Glide.with(context).load(banner.coverUrl).into(imageView);
    }
}
