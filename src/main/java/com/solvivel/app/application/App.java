/*
 * Holds process-wide state, reached through the static instance set in onCreate. It keeps the
 * current user, a playback mode number that starts at 2, and a list of up to three selected audio
 * tracks. Setting a user also hands a non-empty token to GlobalData.
 */
package com.solvivel.app.application;

import android.app.Application;

import com.solvivel.app.model.response.AudioResult;
import com.solvivel.app.model.response.UserResult;
import com.solvivel.app.utils.GlobalData;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用：当前用户（令牌经 GlobalData 保存）、播放模式与已选音频
 */
public class App extends Application {

    private static App instance;

    private UserResult user;
    private int currentModel = 2;
    private final List<AudioResult> selectedAudioList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public void setUser(UserResult user) {
        this.user = user;
        // A null or empty token is not passed on to GlobalData.
        if (user != null && user.token != null && !"".equals(user.token)) {
            GlobalData.getInstance().saveToken(user.token);
        }
    }

    public UserResult getCurrenUser() {
        return user;
    }

    /**
     * 注册用户（非游客）
     */
    public boolean isReg() {
        // A user with no role counts as not registered, the same as a guest.
        return user != null && user.role != null && !"guest".equals(user.role.type);
    }

    public int getCurrentModel() {
        return currentModel;
    }

    public void setCurrentModel(int currentModel) {
        this.currentModel = currentModel;
    }

    public List<AudioResult> getSelectedAudioList() {
        return selectedAudioList;
    }

    /**
     * 选入一条音轨：已选的不重复，最多三条，满了挤掉最早选入的
     */
    public void AddSelectedAudioList(AudioResult audioResult) {
        for (AudioResult selected : selectedAudioList) {
            // An already selected entry whose uuid is null never matches, so tracks without a uuid
            // can be added more than once.
            if (selected.uuid != null && selected.uuid.equals(audioResult.uuid)) return;
        }
        // Example: selecting A, B, C and then D leaves B, C, D, while selecting B again changes
        // nothing.
        if (selectedAudioList.size() == 3) selectedAudioList.remove(0);
        selectedAudioList.add(audioResult);
    }
}
