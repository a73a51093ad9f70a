/*
 * Singleton that plays a mix as one looping MediaPlayer per selected track, each prepared
 * asynchronously from the server's audio path. players mirrors the App's selected list by index,
 * and prepared holds only the players that finished preparing. pause and start act on prepared
 * alone, so a player that is still preparing starts on its own only if playing is true at that
 * moment. Every state change ends in notifyListeners.
 */
package com.solvivel.app.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.solvivel.app.application.App;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.request.CollectParam;
import com.solvivel.app.model.response.AudioResult;
import com.solvivel.app.model.response.ElementResult;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.CombinationService;
import com.solvivel.app.utils.CmLog;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 播放管理：App 的已选音频每条一个 MediaPlayer 同时循环播放，音量取 AudioResult.volume（0~100），
 * 播放开始、暂停、清除时通知监听者
 */
public class PlayerManager {

    private static PlayerManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<MusicControlListener> listeners = new ArrayList<>();
    /** 与 App.getSelectedAudioList() 一一对应 */
    private final List<MediaPlayer> players = new ArrayList<>();
    private final Set<MediaPlayer> prepared = new HashSet<>();
    /**
     * The element whose name listeners show; it is set only while null and is reset by
     * clearPlayer.
     */
    private ElementResult current;
    private boolean playing;

    public static synchronized PlayerManager getInstance() {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    /**
     * 播放已选音频；未选任何音频时先选入 elementResult（组合）的音频，按其来源定播放模式，并计一次播放。
     * 正在播放的名称到 clearPlayer 为止不变。可在任意线程调用，播放器在主线程建立
     */
    public void playSelectedAudio(final Context context, final ElementResult elementResult) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-posts the call and returns, so the players are always built on the main thread.
            handler.post(() -> playSelectedAudio(context, elementResult));
            return;
        }
        List<AudioResult> tracks = App.getInstance().getSelectedAudioList();
        // Only an empty selection with audios present takes the element's audios, sets the mode
        // and counts a play. Otherwise the tracks already selected are the ones that play.
        if (tracks.isEmpty() && elementResult.audios != null) {
            for (AudioResult audio : elementResult.audios) {
                App.getInstance().AddSelectedAudioList(audio);
            }
            // 播放模式随来源：元素组合 3，漫步 1，其余（场景、方案）2
            App.getInstance().setCurrentModel("comb".equals(elementResult.source) ? 3 : "soul".equals(elementResult.source) ? 1 : 2);
            playCount(elementResult);
        }
        // Old players are released before new ones are built, so replaying doesn't layer two
        // copies of a track.
        releasePlayers();
        if (current == null) current = elementResult;
        // Set before preparing so that each onPrepared callback starts its player.
        playing = true;
        for (AudioResult audio : tracks) {
            MediaPlayer player = new MediaPlayer();
            players.add(player);
            player.setLooping(true);
            // Volume 0..100 maps to 0..1 on both channels, so 50 gives 0.5f.
            player.setVolume(audio.volume / 100f, audio.volume / 100f);
            player.setOnPreparedListener(mp -> {
                prepared.add(mp);
                // A player paused while it was preparing stays in prepared but is silent until
                // start().
                if (playing) mp.start();
            });
            try {
                // A track with audioUuid a1 and fileType mp3 loads BASE_URL followed by
                // audio/a1.mp3.
                player.setDataSource(ApiRetrofit.BASE_URL + "audio/" + audio.audioUuid + "." + audio.fileType);
                player.prepareAsync();
            } catch (IOException e) {
                // A failed player stays in players, which keeps indexes aligned with the selected
                // list. It never prepares, so pause and start skip it.
                CmLog.e("PlayerManager", e.getMessage());
            }
        }
        notifyListeners();
    }

    private void playCount(ElementResult elementResult) {
        if (elementResult.oid == null) return;
        CollectParam param = new CollectParam();
        param.combinationId = elementResult.oid;
        param.source = elementResult.source;
        // Sent on the io scheduler; the result is ignored and errors are only logged.
        ApiRetrofit.getInstance().create(CombinationService.class).playCount(new BaseRequest<>(param))
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                }, e -> CmLog.e("playCount", e.getMessage()));
    }

    /**
     * 停止并释放全部音轨，清空已选音频
     */
    public void clearPlayer() {
        releasePlayers();
        App.getInstance().getSelectedAudioList().clear();
        current = null;
        playing = false;
        notifyListeners();
    }

    private void releasePlayers() {
        for (MediaPlayer player : players) {
            player.release();
        }
        players.clear();
        prepared.clear();
    }

    public void pause() {
        // Returns early, without notifying, when already paused.
        if (!playing) return;
        playing = false;
        for (MediaPlayer player : prepared) {
            player.pause();
        }
        notifyListeners();
    }

    /**
     * 继续播放暂停的音轨
     */
    public void start() {
        // Does nothing after clearPlayer or before any play, because current is null then.
        if (playing || current == null) return;
        playing = true;
        for (MediaPlayer player : prepared) {
            player.start();
        }
        notifyListeners();
    }

    public boolean isPlaying() {
        return playing;
    }

    public ElementResult getCurrent() {
        return current;
    }

    /**
     * @param trackIndex 音轨，从 1 开始
     * @param volume     0~100
     */
    public void setTrackVolume(int trackIndex, int volume) {
        if (trackIndex < 1 || trackIndex > players.size()) return;
        // Also stores the level on the selected track, so players rebuilt by playSelectedAudio
        // keep it. Track 1 is index 0.
        App.getInstance().getSelectedAudioList().get(trackIndex - 1).volume = volume;
        players.get(trackIndex - 1).setVolume(volume / 100f, volume / 100f);
    }

    public void registerListener(MusicControlListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterListener(MusicControlListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        // Iterates over a copy, so a listener may register or unregister during its callback.
        for (MusicControlListener listener : new ArrayList<>(listeners)) {
            listener.onPlayStateChanged(playing);
        }
    }

    public interface MusicControlListener {
        void onPlayStateChanged(boolean playing);
    }
}
