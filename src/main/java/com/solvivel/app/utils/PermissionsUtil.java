/*
 * Checks each permission, then either runs the callback at once or asks the system for the missing
 * ones.
 */
package com.solvivel.app.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：全部已授予时直接回调，否则向系统申请，结果由 Activity 的 onRequestPermissionsResult 处理
 */
public class PermissionsUtil {

    public interface ResultCallback {
        void doExecuteSuccess();
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, ResultCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            // Runs synchronously; an empty permissions array also lands here.
            callback.doExecuteSuccess();
        } else {
            // Only the ungranted permissions are requested, under requestCode, and the callback
            // isn't run on this path.
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }
}
