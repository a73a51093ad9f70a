/*
 * Keeps one playback bar per container in sync with PlayerManager. show unregisters the previous
 * listener, builds a new bar that replaces the container's children, and registers that bar.
 * Passing the returned listener back as previous on the next call keeps only one bar registered.
 * The toggle either pauses through the manager or runs the caller's resume action. Each state
 * change updates the toggle's selected state and the current name.
 */
package com.solvivel.app.player;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvivel.app.R;
import com.solvivel.app.mvp.activity.element.ElementPlayerActivity;

/**
 * 播放条：显示正在播放的名称，切换播放/暂停，点击打开混音播放页
 */
public class PlayerBar implements PlayerManager.MusicControlListener {

    private final View toggle;
    private final TextView name;

    /**
     * @param startPlay 继续播放（页面的 startPlay）
     */
    private PlayerBar(final ViewGroup layout, final Runnable startPlay) {
        // Clearing the container first stops repeated show calls from stacking bars.
        layout.removeAllViews();
        View bar = LayoutInflater.from(layout.getContext()).inflate(R.layout.layout_player_bar, layout, false);
        layout.addView(bar);
        layout.setVisibility(View.VISIBLE);
        toggle = bar.findViewById(R.id.iv_player_toggle);
        name = bar.findViewById(R.id.tv_player_name);
        toggle.setOnClickListener(v -> {
            if (PlayerManager.getInstance().isPlaying()) {
                PlayerManager.getInstance().pause();
            } else {
                startPlay.run();
            }
        });
        bar.setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), ElementPlayerActivity.class)));
        // Syncs right away, because the bar is only registered after construction.
        onPlayStateChanged(PlayerManager.getInstance().isPlaying());
    }

    /**
     * 在 layout 中换上新的播放条并登记为播放监听，返回它
     */
    public static PlayerManager.MusicControlListener show(View layout, PlayerManager.MusicControlListener previous, Runnable startPlay) {
        PlayerManager.getInstance().unRegisterListener(previous);
        PlayerBar playerBar = new PlayerBar((ViewGroup) layout, startPlay);
        PlayerManager.getInstance().registerListener(playerBar);
        return playerBar;
    }

    @Override
    public void onPlayStateChanged(boolean playing) {
        toggle.setSelected(playing);
        // Shows an empty name when nothing is current, as after clearPlayer.
        name.setText(PlayerManager.getInstance().getCurrent() == null ? "" : PlayerManager.getInstance().getCurrent().name);
    }
}
