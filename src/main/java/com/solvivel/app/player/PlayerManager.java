package com.solvivel.app.player;

import android.content.Context;

import com.solvivel.app.model.response.ElementResult;

/**
 * 播放管理（由播放器部分补全）
 */
public class PlayerManager {

    private static PlayerManager instance;

    public static synchronized PlayerManager getInstance() {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    public void playSelectedAudio(Context context, ElementResult elementResult) {
    }

    public void clearPlayer() {
    }

    public boolean isPlaying() {
        return false;
    }

    public void registerListener(MusicControlListener listener) {
    }

    public void unRegisterListener(MusicControlListener listener) {
    }

    public interface MusicControlListener {
        void onPlayStateChanged(boolean playing);
    }
}
