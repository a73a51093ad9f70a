/*
 * Logs a named custom event, then reports it through Umeng's MobclickAgent.
 */
package com.solvivel.app.umeng;

import android.content.Context;
import android.os.Looper;

import com.solvivel.app.application.App;
import com.solvivel.app.utils.CmLog;
import com.umeng.analytics.MobclickAgent;

public class EventUtils {
    /**
     * 添加自定义事件
     */
    public static void addEvents(Context mContext, String content) {
        // An exception here is printed instead of being thrown to the caller.
        try {
            // Only logged; the event is sent from either thread.
            boolean isMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();
            CmLog.e("自定义事件", content + ",==" + isMainThread);
            // Uses the application instance, so the passed context is not used.
            MobclickAgent.onEvent(App.getInstance(), content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
