package com.solvivel.app.parlung.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

/**
 * Fragment 中的每个页卡
 */
public abstract class ParlungBasePager {

    public Activity mActivity;// 上下文

    public View rootView;// 该页卡的View对象
    /**
     * 网络请求的post参数
     */
    protected Map<String, String> map;
    /**
     * 分页设置
     */
    protected int page = 1;
    /**
     * Page size for pagers is 10, unlike 30 in the activities.
     */
    protected int number = 10;

    public ParlungBasePager(Activity activity) {
        this.mActivity = activity;
        // getViewResId and initView run from this constructor, before a subclass's own field
        // initializers, so they must not rely on those fields.
        rootView = View.inflate(activity, getViewResId(), null);// 将页卡的布局文件转换成View
        // Binding happens before initView so subclasses can use bound views there.
        ButterKnife.bind(this, rootView);
        initView();
    }

    /**
     * 获取本页卡布局文件ID, 由子类实现
     *
     * @return
     */
    protected abstract int getViewResId();

    /**
     * 初始化页卡视图,可以用来被子类重写
     */
    protected abstract void initView();

    /**
     * 当页卡被选中或者初始化时被调用, 可以用来被子类重写
     */
    public void initData() {
    }

    /**
     * 程序退出时调用
     */
    public void onDestroy(){
    }

    /**
     * 设置数据更新
     * @param start
     * @param end
     */
    public void setData(long start,long end){

    }
    /**
     * 获取网络图片
     *
     * @param imageUrl
     * @param errorImageId
     * @param imageView
     */
    public void ShowImg(String imageUrl, int errorImageId, ImageView imageView) {
        // Load failures show errorImageId.
        Glide.with(mActivity)
                .load(imageUrl)
                .apply(new RequestOptions().error(errorImageId))
                .into(imageView);
    }

    protected void startActivity(Class<?> toClass, Bundle bundle) {
        Intent intent = new Intent(mActivity, toClass);
        // A null bundle starts the activity without extras.
        if (bundle != null)
            intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    protected void Loge(String msg) {
        Log.e(mActivity.getClass().getName(), msg);
    }


    /**
     * 提示信息
     *
     * @param message
     */
    public void ShowToast(final String message) {
        // Made with the application context and shown on the UI thread whatever thread calls
        // this.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /*
    弹出对话框
     */

    public void ShowAlert(String msg) {
        // Not cancelable, so only the button closes it.
        final AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle("温馨提示")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                }).create();
        dialog.show();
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

}
