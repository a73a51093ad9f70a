/*
 * Keeps one process-wide list of live module activities. The base activity adds itself on create
 * and removes itself on destroy, and callers can finish pages by instance, by class, or all
 * together.
 */
package com.solvivel.app.parlung.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * parlung 页面栈：页面创建时入栈、销毁时出栈，可按实例或类关闭，退出时关闭全部。
 */
public class ParlungAppManager {
    private static final ParlungAppManager instance = new ParlungAppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ParlungAppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Activity activity) {
        // The page is removed before finish(). The later removeActivity from onDestroy then finds
        // nothing, which does no harm.
        activities.remove(activity);
        activity.finish();
    }

    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity removes entries; looping over the list
        // itself would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches the exact class only, so subclasses of cls are left open.
            if (activity.getClass() == cls) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 退出模块：关闭栈中所有页面，回到宿主应用
     */
    public void AppExit(Context context) {
        // Also iterates over a copy, because each finishActivity shrinks the list.
        for (Activity activity : new ArrayList<>(activities)) {
            finishActivity(activity);
        }
    }
}
