/*
 * Base for screens. onCreate sets the subclass layout, binds views, then runs init, initView,
 * initData and addListener in that order, so the subclass hooks can already use bound views, uid,
 * mActivity and viewGroup. init reads uid through ParlungUtils, finds the R.id.root view, and
 * unless initBar was turned off, sets the status bar layout, colour and mode by platform level.
 * Shared helpers cover image loading, toasts, a single tracked progress dialog that is closed on
 * destroy, and posting map with OkHttpUtils. Any view given this activity as its click listener
 * acts as a back button.
 */
package com.solvivel.app.parlung.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solvivel.app.R;
import com.solvivel.app.parlung.util.ParlungStatusBarUtil;
import com.solvivel.app.parlung.util.ParlungUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

public abstract class ParlungBaseActivity extends ParlungCommenActivity implements View.OnClickListener {
    /**
     * 对应的Activity
     */
    protected Activity mActivity;
    /**
     * 对应的ViewGroup
     */
    protected ViewGroup viewGroup;
    /**
     * 网络请求的post参数
     */
    protected Map<String, String> map;
    /**
     * 用户ID
     */
    protected String uid;
    /**
     * 等待弹出框
     */
    private ProgressDialog dialog;
    /**
     * 是否初始化顶部显示的blackBar
     */
    private boolean initBar = true;
    /**
     * 分页设置
     */
    protected int page = 1;
    protected int number = 30;
    /**
     * Computed once at construction from the starting values, (1-1)*30+1 = 1; later changes to
     * page or number do not update it.
     */
    protected int start = (page-1)*number+1;
    protected boolean ChenJinShi = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, and binding must come before the hooks
        // that use the bound views.
        setContentView(getContentViewResId());
        ButterKnife.bind(this);
        init();
        initView();
        initData();
        addListener();
    }
    /**
     * 初始化
     */
    private void init() {
        mActivity = this;
        uid= ParlungUtils.getString(mActivity,"uid");
        // Null when the layout has no view with id R.id.root.
        viewGroup = mActivity.getWindow().getDecorView().findViewById(R.id.root);
        if(isInitBar()){
            // From Lollipop the content is laid out under the status bar, which is coloured gray;
            // on KitKat only the translucent status flag is added.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View decorView = getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                getWindow().setStatusBarColor(getResources().getColor(R.color.gray));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
            }else if (android.os.Build.VERSION.SDK_INT >= 23) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // A result of 0 keeps the gray bar; any other result switches to a white bar and
            // applies that mode.
            final int lightMode = ParlungStatusBarUtil.StatusBarLightMode(this);
            if(lightMode==0){
                ParlungStatusBarUtil.setStatusBarColor(this, R.color.gray);
            }else {
                ParlungStatusBarUtil.setStatusBarColor(this, R.color.white);
                ParlungStatusBarUtil.StatusBarLightMode(this ,lightMode);
            }
        }
    }

    protected void addListener() {

    }

    /**
     * Takes effect only if called before onCreate runs init, for example in a subclass's onCreate
     * before super.onCreate; later calls leave the bar as it is.
     */
    public void setInitBar(boolean initBar) {
        this.initBar = initBar;
    }

    public boolean isInitBar() {
        return initBar;
    }

    /**
     * 改变状态栏的颜色
     * @param color
     */
    public void ChangeBarColor(int color){
        // The colour is set first, then set again when the light-mode result is 0; otherwise that
        // mode is applied over it.
        ParlungStatusBarUtil.setStatusBarColor(this, color);
        final int lightMode = ParlungStatusBarUtil.StatusBarLightMode(this);
        if(lightMode==0){
            ParlungStatusBarUtil.setStatusBarColor(this, color);
        }else {
            ParlungStatusBarUtil.StatusBarLightMode(this ,lightMode);
        }
    }
    /**
     * 返回资源文件ID
     * @return
     */
    protected abstract int getContentViewResId();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    public void onClick(View v) {
        // Every click routed here acts as back, whatever the view.
        onBackPressed();
    }

    /**
     * 获取网络图片
     * @param imageUrl
     * @param errorImageId
     * @param imageView
     */
    public void ShowImg(String imageUrl, int errorImageId, ImageView imageView){
        // Load failures show errorImageId.
        Glide.with(mActivity).load(imageUrl).apply(new RequestOptions().error(errorImageId)).into(imageView);
    }

    /**
     * 提示信息
     * @param message
     */
    public void ShowToast(final String message){
        // The toast is made and shown on the UI thread whatever thread calls this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 显示提示
     * @param message
     */
    public void lodding(String message){
        // Each call closes the earlier dialog and makes a new one.
        dismiss();
        // Only the latest dialog is tracked, so the earlier one must be closed first or it could
        // no longer be reached.
        dialog=new ProgressDialog(mActivity);
        dialog.setMessage(message);
        dialog.show();
    }

    public void dismiss(){
        // Does nothing when no dialog was made. The field is not cleared, so later calls dismiss
        // the same dialog again.
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before the activity goes so it does not outlive its window.
        dismiss();
        super.onDestroy();
    }

    /**
     * OKhttp 统一封装
     * @param url
     */

    protected void OKhttp(String url, Callback callBack){
        // Posts map as form fields to url; map must be filled before the call.
        OkHttpUtils.post().url(url).params(map).build().execute(callBack);
    }

    protected void LogE(String msg){
        // The log tag is the canonical name of the running subclass, not of this base class.
        Log.e(mActivity.getClass().getCanonicalName(), msg);
    }
}
