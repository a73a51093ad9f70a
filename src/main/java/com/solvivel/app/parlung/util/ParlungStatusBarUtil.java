/*
 * Colors the status bar on Android 5.0 and above and switches to dark status-bar icons on 6.0 and
 * above. On older versions these calls change nothing.
 */
package com.solvivel.app.parlung.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏工具：着色与浅色模式（深色图标，Android 6.0 及以上）。
 */
public class ParlungStatusBarUtil {

    public static void setStatusBarColor(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorId));
        }
    }

    /**
     * 设为浅色模式，返回所用方式：0 不支持，3 Android 6.0 系统方式
     */
    public static int StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Applies the mode and returns its code, so a caller can store 3 and later re-apply it
            // with the two-argument form; 0 means nothing changed.
            StatusBarLightMode(activity, 3);
            return 3;
        }
        return 0;
    }

    /**
     * 按 StatusBarLightMode(activity) 得到的方式设置浅色模式
     */
    public static void StatusBarLightMode(Activity activity, int type) {
        // Any type other than 3, including 0, leaves the window unchanged.
        if (type == 3) {
            View decor = activity.getWindow().getDecorView();
            // ORs in the light-status-bar flag, so system UI flags that are already set stay in
            // place.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
