/*
 * Base for the app's activities. onCreate inflates a shared frame, places the subclass layout in
 * its content area, binds views, and then calls initBase and initLoad in that order, so both hooks
 * can use bound views. A main-thread Handler forwards messages to handleMessage, and onDestroy
 * drops pending messages and closes the loading dialog. The class also provides toolbar setters, a
 * loading dialog built on first use whose cancel reaches dialogCancel, fade-animated navigation,
 * and a player bar shown in the container that a subclass returns.
 */
package com.solvivel.app.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvivel.app.R;
import com.solvivel.app.player.PlayerBar;
import com.solvivel.app.player.PlayerManager;

/**
 * Activity 基类：标题栏、布局加载与视图绑定、加载框、消息处理、页面跳转
 */
public abstract class BaseActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    protected Context mContext;
    /**
     * Tied to the main looper, so messages sent from any thread are handled on the main thread.
     */
    protected Handler mHandler;
    /**
     * Holds the listener returned by PlayerBar.show, which is passed back into the next show call.
     */
    protected PlayerManager.MusicControlListener currentMusicControlListener;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                BaseActivity.this.handleMessage(msg);
            }
        };
        setContentView(R.layout.activity_base);
        // Inflated with attachToRoot true, so the subclass layout becomes a child of base_content.
        // This must come before binding, or the toolbar and subclass views would not be found.
        getLayoutInflater().inflate(getLayoutId(), findViewById(R.id.base_content), true);
        // 不解绑：页面在 onDestroy 里还会用到绑定的视图
        ButterKnife.bind(this);
        initBase();
        initLoad();
    }

    public abstract int getLayoutId();

    public abstract void initLoad();

    /**
     * 加载框被取消
     */
    protected abstract void dialogCancel();

    /**
     * 布局绑定之后、initLoad 之前
     */
    protected void initBase() {
    }

    public void handleMessage(Message msg) {
    }

    @OnClick(R.id.toolbar_back)
    public void onBack() {
        finish();
    }

    public void setToolBarTitle(String title) {
        // Setting a title also makes the toolbar visible.
        toolbar.setVisibility(View.VISIBLE);
        toolbarTitle.setText(title);
    }

    public void setToolBarBg(int colorRes) {
        // Takes a color resource id and resolves it; setToolbarBg takes a color value directly, so
        // passing one kind of int to the other method gives the wrong color.
        setToolbarBg(getResources().getColor(colorRes));
    }

    public void setToolbarBg(int color) {
        toolbar.setBackgroundColor(color);
    }

    public void setToolBarRight(int resId) {
        toolbar.setVisibility(View.VISIBLE);
        ivRight.setImageResource(resId);
        ivRight.setVisibility(View.VISIBLE);
    }

    public boolean isShowLoading() {
        // A subclass can return false to make showLoading do nothing.
        return true;
    }

    public void showLoading() {
        // Nothing is shown while the activity is finishing and its window is going away.
        if (!isShowLoading() || isFinishing()) {
            return;
        }
        // The dialog is created once and reused; a user cancel reaches dialogCancel through this
        // listener.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialogCancel();
                }
            });
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivityWithAnim(Intent intent) {
        startActivityWithAnim(intent, false);
    }

    /**
     * @param isFinish 跳转后是否关闭当前页面
     */
    public void startActivityWithAnim(Intent intent, boolean isFinish) {
        startActivity(intent);
        // Replaces the default transition with a fade, so it must follow startActivity.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if (isFinish) {
            finish();
        }
    }

    public void toActivityWithAnim(Class<?> cls) {
        startActivityWithAnim(new Intent(this, cls));
    }

    /**
     * 显示播放条的容器，由需要播放条的页面返回
     */
    public View getViewLayout() {
        return null;
    }

    protected void showPlayer() {
        // Does nothing unless the subclass supplies a container.
        if (getViewLayout() == null) return;
        currentMusicControlListener = PlayerBar.show(getViewLayout(), currentMusicControlListener, this::startPlay);
    }

    /**
     * 继续播放（播放条的播放键）
     */
    protected void startPlay() {
        PlayerManager.getInstance().start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so none of them runs after
        // destroy.
        mHandler.removeCallbacksAndMessages(null);
        // Dismisses the dialog if it is showing, so it does not outlive the activity.
        hideLoading();
    }
}
