/*
 * A base for screens with the same onCreate order as ParlungBaseActivity: layout, ButterKnife
 * binding, init, then initView, initData and addListener. Unlike that class, it makes the status
 * bar translucent above API 18 and does no bar colouring or back-on-click handling. init only sets
 * mActivity, reads uid through ParlungUtils and finds the root view. It offers the same helpers
 * for images, toasts, one tracked progress dialog closed on destroy, and posting map with
 * OkHttpUtils.
 */
package com.solvivel.app.parlung.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solvivel.app.R;
import com.solvivel.app.parlung.util.ParlungUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

public abstract class ParlungBaseActivity2 extends ParlungCommenActivity {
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
     * 分页设置
     */
    protected int page = 1;
    protected int number = 30;
    /**
     * Computed once at construction, (1-1)*30+1 = 1; it does not follow later changes to page or
     * number.
     */
    protected int start = (page-1)*number+1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flag is set before setContentView so the layout is placed with the
        // translucent status bar in effect.
        if (Build.VERSION.SDK_INT > 18) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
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
    }

    protected void addListener() {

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
        dialog=new ProgressDialog(mActivity);
        dialog.setMessage(message);
        dialog.show();
    }

    public void dismiss(){
        // Does nothing when no dialog was made. The field is kept, so repeated calls dismiss the
        // same dialog.
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes any open dialog before the activity goes so it does not outlive its window.
        dismiss();
        super.onDestroy();
    }

    /**
     * OKhttp 统一封装
     *
     * @param url
     */

    protected void OKhttp(String url, Callback callBack){
        // Posts map as form fields to url; map must be filled before the call.
        OkHttpUtils.post().url(url).params(map).build().execute(callBack);
    }

    protected void LogE(String msg){
        // The tag is the canonical name of the running subclass.
        Log.e(mActivity.getClass().getCanonicalName(), msg);
    }
}
