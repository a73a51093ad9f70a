package com.solvivel.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片
 */
public class ImageLoaderUtils {

    /**
     * 通过url加载图片到ImageView，url后追加时间戳避免缓存
     */
    public static void load(String url, Context mContext, ImageView imageView) {
        if (url == null || mContext == null || imageView == null) {
            return;
        }
        try {
            // The millisecond timestamp makes every request URL distinct, so repeated loads of the
            // same image are fetched again. It joins any query the url already has.
            Glide.with(mContext)
                    .load(url + (url.contains("?") ? "&" : "?") + System.currentTimeMillis())
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
