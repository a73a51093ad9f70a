/*
 * Forwards every broadcast it receives to one callback. The intent and its action are not checked
 * here, so filtering depends on how the receiver is registered.
 */
package com.solvivel.app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 用户信息更新广播（"broadcast_filter_audio_update_user"）：收到后交给回调重新加载用户信息
 */
public class UpdateUserBroadcastReceiver extends BroadcastReceiver {

    private UpdateUserCallBack updateUserCallBack;

    public void setUpdateUserCallBack(UpdateUserCallBack updateUserCallBack) {
        this.updateUserCallBack = updateUserCallBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before a callback is set are ignored.
        if (updateUserCallBack != null) {
            updateUserCallBack.updateUser();
        }
    }

    public interface UpdateUserCallBack {
        void updateUser();
    }
}
