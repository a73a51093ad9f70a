/*
 * Plays the current mix and lets the user adjust it. The activity closes at once unless
 * PlayerManager has a current element; otherwise it mirrors the app's selected audio list onto the
 * ball view, the vertical volume bar, the track icons and the title and name lines. Volume changes
 * come from two places, the bar and the balls in CustomPlayerView, and both reach
 * PlayerManager.setTrackVolume with a 1-based track number. selectedTrack decides which track the
 * bar controls. showTracks redraws everything after each change and also runs from the listener
 * registered with PlayerManager, which onDestroy removes. The share menu either shares the title
 * through SocialShare or, for type 4, asks whether to publish publicly or privately and sends the
 * mix to the presenter.
 */
package com.solvivel.app.mvp.activity.element;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.solvivel.app.R;
import com.solvivel.app.application.App;
import com.solvivel.app.base.BaseMVPActivity;
import com.solvivel.app.component.CustomPlayerView;
import com.solvivel.app.component.CustomRoundAngleImageView;
import com.solvivel.app.component.VerticalSeekBar;
import com.solvivel.app.model.request.ElementGroupParam;
import com.solvivel.app.model.response.AudioResult;
import com.solvivel.app.model.response.BaseResponse;
import com.solvivel.app.model.response.ElementResult;
import com.solvivel.app.model.response.UserResult;
import com.solvivel.app.mvp.activity.mine.LoginOrRegisterActivity;
import com.solvivel.app.mvp.dialog.DialogPrivacyItem;
import com.solvivel.app.mvp.dialog.DialogShareItem;
import com.solvivel.app.mvp.fragment.element.CollectionFragment;
import com.solvivel.app.mvp.fragment.mine.CollectionAdapter;
import com.solvivel.app.mvp.presenter.MainPresenter;
import com.solvivel.app.mvp.view.MainView;
import com.solvivel.app.player.PlayerManager;
import com.solvivel.share.SocialShare;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 混音播放：正在播放的各音轨显示在 CustomPlayerView 上（两轨或三轨），拖球或竖条调音量，
 * 下方收藏页挑选元素进音轨，可把当前混音发布到社区或分享
 */
public class ElementPlayerActivity extends BaseMVPActivity<MainPresenter> implements MainView,
        CustomPlayerView.PlayerViewListener {

    @BindView(R.id.ib_back)
    ImageView ib_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.customPlayerView)
    CustomPlayerView customPlayerView;
    @BindView(R.id.iv_playorpause)
    ImageView iv_playorpause;
    @BindView(R.id.sb_volume)
    VerticalSeekBar sb_volume;
    @BindView(R.id.ll_element_classify_title_02)
    LinearLayout ll_element_classify_title_02;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ff_track)
    FrameLayout ff_track;
    @BindView(R.id.ff_track01)
    FrameLayout ff_track01;
    @BindView(R.id.ff_track02)
    FrameLayout ff_track02;
    @BindView(R.id.ff_track03)
    FrameLayout ff_track03;
    @BindView(R.id.iv_track01)
    ImageView iv_track01;
    @BindView(R.id.iv_track02)
    ImageView iv_track02;
    @BindView(R.id.iv_track03)
    ImageView iv_track03;
    @BindView(R.id.iv_track01_selected)
    ImageView iv_track01_selected;
    @BindView(R.id.iv_track02_selected)
    ImageView iv_track02_selected;
    @BindView(R.id.iv_track03_selected)
    ImageView iv_track03_selected;
    @BindView(R.id.iv_track01_point)
    ImageView iv_track01_point;
    @BindView(R.id.iv_track02_point)
    ImageView iv_track02_point;
    @BindView(R.id.iv_track03_point)
    ImageView iv_track03_point;
    @BindView(R.id.simpleExoPlayerView)
    SimpleExoPlayerView simpleExoPlayerView;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    @BindView(R.id.iv_assist)
    ImageView iv_assist;
    @BindView(R.id.ib_community)
    ImageView ib_community;
    @BindView(R.id.ib_navmore)
    ImageButton ib_navmore;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_group)
    LinearLayout ll_group;
    @BindView(R.id.ll_collection)
    LinearLayout ll_collection;
    @BindView(R.id.ll_play_msg)
    LinearLayout ll_play_msg;
    @BindView(R.id.civ_play_msg_publisher_head)
    CustomRoundAngleImageView civ_play_msg_publisher_head;
    @BindView(R.id.rl_nav)
    RelativeLayout rl_nav;
    @BindView(R.id.tv_play_msg_publisher)
    TextView tv_play_msg_publisher;
    @BindView(R.id.tv_play_msg_content)
    TextView tv_play_msg_content;

    /**
     * Frames of track 1 to 3 in order, so index i belongs to track i + 1; showTracks shows only as
     * many as there are selected audios.
     */
    private View[] tracks;
    /**
     * Selection markers, indexed like tracks; only the one at selectedTrack - 1 is visible.
     */
    private View[] trackSelected;
    /**
     * 竖条调节的音轨，从 1 开始；三轨模式下点球选择
     */
    private int selectedTrack = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_element_player;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void initLoad() {
        // Without a current element there is nothing to show, so the activity finishes before any
        // view or listener is set up.
        if (PlayerManager.getInstance().getCurrent() == null) {
            finish();
            return;
        }
        // Both arrays must be filled before the first showTracks call, which loops over them.
        tracks = new View[]{ff_track01, ff_track02, ff_track03};
        trackSelected = new View[]{iv_track01_selected, iv_track02_selected, iv_track03_selected};
        customPlayerView.setPlayerViewListener(this);
        sb_volume.setMax(100);
        sb_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // showTracks calls setProgress itself, which fires this callback with fromUser
                // false; the guard keeps that redraw from writing the volume back and redrawing
                // again.
                if (fromUser) {
                    PlayerManager.getInstance().setTrackVolume(selectedTrack, progress);
                    showTracks();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        showTracks();

        // 场景替换列出第一条音轨（场景）所在分类的元素
        List<AudioResult> audios = App.getInstance().getSelectedAudioList();
        // Falls back to -1 when no audio is selected or the first one has no elementId, so the
        // collection page still gets a value.
        Long parentId = audios.isEmpty() || audios.get(0).elementId == null ? -1L : audios.get(0).elementId;
        // A single collection page, so the tab layout gets one title to match.
        List<Fragment> pages = Collections.singletonList(CollectionFragment.newInstance(App.getInstance().getCurrentModel(), 1, parentId));
        viewPager.setAdapter(new CollectionAdapter(getSupportFragmentManager(), pages));
        tab_layout.setViewPager(viewPager, new String[]{"收藏"});

        // Redraws whenever PlayerManager reports a play-state change, so the play button and
        // tracks follow playback started or stopped elsewhere; onDestroy unregisters this same
        // instance.
        currentMusicControlListener = playing -> showTracks();
        PlayerManager.getInstance().registerListener(currentMusicControlListener);
    }

    /**
     * 按已选音频显示名称、播放状态、音轨和音量
     */
    private void showTracks() {
        // Reads the list again on each call, so changes made by the collection page show up on the
        // next redraw.
        List<AudioResult> audios = App.getInstance().getSelectedAudioList();
        ElementResult current = PlayerManager.getInstance().getCurrent();
        tv_title.setText(current == null ? "" : current.name);
        iv_playorpause.setSelected(PlayerManager.getInstance().isPlaying());
        // Resets a selection that no longer exists. For example, with track 3 selected and the
        // list shrinking to two audios, 3 > 2 gives track 1. For an empty list the bound is max(1,
        // 0) = 1, so track 1 stays selected.
        if (selectedTrack > Math.max(1, audios.size())) selectedTrack = 1;

        // One or two audios still use the two-ball layout; three or more switch to three balls.
        customPlayerView.setPlayMode(audios.size() > 2 ? 3 : 2);
        float[] volumes = new float[3];
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tracks.length; i++) {
            tracks[i].setVisibility(i < audios.size() ? View.VISIBLE : View.GONE);
            trackSelected[i].setVisibility(i == selectedTrack - 1 ? View.VISIBLE : View.INVISIBLE);
            if (i < audios.size()) {
                // Stored volumes are 0 to 100 and the view takes fractions, so a volume of 80
                // becomes 0.8f. Slots for missing tracks stay 0.
                volumes[i] = audios.get(i).volume / 100f;
                customPlayerView.setTrackActivateColor(i + 1);
                // Builds the line of names joined by " + ", for example "Rain + Fire".
                names.append(names.length() > 0 ? " + " : "").append(audios.get(i).name);
            }
        }
        customPlayerView.setVolume(volumes[0], volumes[1], volumes[2]);
        // Shows 0 when the selected track has no audio, which is the case when the list is empty.
        sb_volume.setProgress(selectedTrack <= audios.size() ? audios.get(selectedTrack - 1).volume : 0);
        tv_play_msg_content.setText(names);
    }

    /**
     * 音轨图标跟随球心；(-1, -1) 表示两轨模式下没有第三轨
     */
    private void place(View track, float x, float y) {
        // A negative x marks the unused third ball in two-track mode, and the icon keeps its last
        // position.
        if (x < 0) return;
        // Centres the icon on the ball. For a 40-pixel-wide icon and a ball at x = 100, the left
        // edge goes to 80.
        track.setX(x - track.getWidth() / 2f);
        track.setY(y - track.getHeight() / 2f);
    }

    @Override
    public void setTrack1XY(float sx1, float sy1) {
        place(ff_track01, sx1, sy1);
    }

    @Override
    public void setTrack2XY(float sx2, float sy2) {
        place(ff_track02, sx2, sy2);
    }

    @Override
    public void setTrack3XY(float sx3, float sy3) {
        place(ff_track03, sx3, sy3);
    }

    /**
     * The ball view reports a 1-based index, the same numbering as selectedTrack.
     */
    @Override
    public void trackOnClick(int trackIndex) {
        selectedTrack = trackIndex;
        showTracks();
    }

    /**
     * Called while a ball is dragged. This moves the bar only when the dragged track is the one it
     * controls. Because the progress is set from code, the bar listener ignores it.
     */
    @Override
    public void setTrackVolume(int volume, int trackIndex) {
        PlayerManager.getInstance().setTrackVolume(trackIndex, volume);
        if (trackIndex == selectedTrack) sb_volume.setProgress(volume);
    }

    @OnClick({R.id.ib_back, R.id.tv_title, R.id.iv_playorpause, R.id.ib_community, R.id.ib_navmore})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_playorpause:
                // The button toggles: it pauses while playing and otherwise calls startPlay. The
                // selected state shown on it is refreshed by the registered listener.
                if (PlayerManager.getInstance().isPlaying()) {
                    PlayerManager.getInstance().pause();
                } else {
                    startPlay();
                }
                break;
            case R.id.ib_community: {
                Intent intent = new Intent(this, ElementCommunityActivity.class);
                intent.putExtra("source", "comb");
                startActivityWithAnim(intent);
            }
            break;
            case R.id.ib_navmore: {
                final DialogShareItem dialogShareItem = new DialogShareItem(this);
                dialogShareItem.setAction(shareType -> {
                    dialogShareItem.dismiss();
                    // Type 4 is the publish entry. It opens the privacy dialog, whose boolean
                    // choice goes to publish; every other type shares the current title text.
                    if (shareType == 4) {
                        DialogPrivacyItem dialogPrivacyItem = new DialogPrivacyItem(this);
                        dialogPrivacyItem.setAction(this::publish);
                        dialogPrivacyItem.show();
                    } else {
                        SocialShare.share(this, shareType, tv_title.getText().toString());
                    }
                });
                dialogShareItem.show();
            }
            break;
        }
    }

    /**
     * 把当前混音发布为组合（公开或私密）
     */
    private void publish(boolean isPublic) {
        int model = App.getInstance().getCurrentModel();
        ElementGroupParam param = new ElementGroupParam();
        // Maps the current model to a source tag: 3 gives "comb", 2 gives "life", and any other
        // value gives "soul".
        param.source = model == 3 ? "comb" : model == 2 ? "life" : "soul";
        param.title = tv_title.getText().toString();
        // Passes a new ArrayList holding the same audios, so the request does not hold the app's
        // live list.
        param.audios = new ArrayList<>(App.getInstance().getSelectedAudioList());
        param.isPublic = isPublic;
        mPresenter.newS(param);
    }

    @Override
    public void newSuccess() {
        hideLoading();
        showToast("发布成功");
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        super.showError(msg);
    }

    @Override
    public void onErrorCode(BaseResponse model) {
        // Codes 17 and 18 open the login page with the code as intent_code_action. Other codes are
        // not handled here.
        if (model.code == 18 || model.code == 17) {
            Intent intent = new Intent(this, LoginOrRegisterActivity.class);
            intent.putExtra("intent_code_action", model.code);
            startActivity(intent);
        }
    }

    @Override
    public void getElementDeep(List<ElementResult> result) {
    }

    @Override
    public void profile(UserResult result) {
    }

    @Override
    protected void dialogCancel() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener added in initLoad so PlayerManager no longer calls showTracks on a
        // destroyed activity.
        PlayerManager.getInstance().unRegisterListener(currentMusicControlListener);
    }
}
