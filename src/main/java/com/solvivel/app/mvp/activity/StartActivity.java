/*
 * Launch screen that asks for storage permissions, then loads protocol documents, stores them in
 * GlobalData and checks for a saved token. If none exists, StartPresenter fetches one and calls
 * back getToken. Both paths post message 100 on mHandler, and handleMessage then opens
 * MainActivity.
 */
package com.solvivel.app.mvp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Message;

import com.solvivel.app.MainActivity;
import com.solvivel.app.R;
import com.solvivel.app.application.App;
import com.solvivel.app.base.BaseMVPActivity;
import com.solvivel.app.model.request.BaseRequest;
import com.solvivel.app.model.response.ProtocolResult;
import com.solvivel.app.model.response.UserResult;
import com.solvivel.app.mvp.presenter.StartPresenter;
import com.solvivel.app.mvp.view.StartView;
import com.solvivel.app.retrofit.ApiRetrofit;
import com.solvivel.app.retrofit.sevice.ConfigService;
import com.solvivel.app.retrofit.sevice.UserService;
import com.solvivel.app.utils.CmLog;
import com.solvivel.app.utils.GlobalData;
import com.solvivel.app.utils.PermissionsUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StartActivity extends BaseMVPActivity<StartPresenter> implements StartView {

    /**
     * Request code that onRequestPermissionsResult matches to recognise this permission request.
     */
    private final int PERMISSIONS_REQUEST = 100;

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initLoad() {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Once PermissionsUtil reports success, the protocol fetch starts.
        // onRequestPermissionsResult also starts it when the first requested permission is
        // granted.
        PermissionsUtil.requestPermissions(StartActivity.this, PERMISSIONS_REQUEST, permissions, new PermissionsUtil.ResultCallback() {
            @Override
            public void doExecuteSuccess() {
                getProtocol();
            }
        });
    }

    private void getProtocol() {
        // Runs the protocol request on the io scheduler and delivers to the main thread, so saving
        // results and checkToken run on the UI thread.
        ApiRetrofit.getInstance().create(ConfigService.class).protocol(new BaseRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ProtocolResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ProtocolResult> protocolResults) {
                        // Protocols are saved before checkToken, so they are in GlobalData before
                        // the main screen can open.
                        GlobalData.getInstance().saveProtocols(protocolResults);
                        checkToken();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast appears, checkToken is never reached and the
                        // screen stays here.
                        showToast("服务器异常,请稍后再试!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void httpRequest() {
        final UserService userService = ApiRetrofit.getInstance().create(UserService.class);
        final ConfigService configService = ApiRetrofit.getInstance().create(ConfigService.class);


        configService.protocol(new BaseRequest())//获取协议
                .flatMap(new Function<List<ProtocolResult>, Observable<UserResult>>() {
                    @Override
                    public Observable<UserResult> apply(List<ProtocolResult> protocolResults) throws Exception {
                        CmLog.e("启动", "获取协议成功");
                        return userService.guest(new BaseRequest());//获取游客令牌
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<UserResult>() {
                    @Override
                    public void accept(UserResult userResult) throws Exception {
                        CmLog.e("启动", "保存协议信息");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserResult user) {
                        CmLog.e("启动", "获取用户信息成功");
                    }

                    @Override
                    public void onError(Throwable error) {
                        CmLog.e("启动", "获取用户信息失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Treats a null and an empty token alike; both trigger a new token request.
     */
    private void checkToken() {
        // 本地没有令牌时重新获取，否则直接进入主页
        if (GlobalData.getInstance().getToken() == null || "".equals(GlobalData.getInstance().getToken())) {
            mPresenter.getToken();
        } else {
            // Waits 500 ms, then handleMessage sees what == 100 and calls toMain.
            mHandler.sendEmptyMessageDelayed(100, 500);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // The base handler runs first; only what == 100 leads to navigation.
        super.handleMessage(msg);
        if (msg.what == 100) {
            toMain();
        }
    }


    @Override
    protected StartPresenter createPresenter() {
        return new StartPresenter(this);
    }

    @Override
    protected void dialogCancel() {

    }

    @Override
    public void getToken(UserResult userResult) {
        // The user is stored only when a non-empty token came back. Navigation follows 300 ms
        // later either way, so a null reply still reaches MainActivity.
        if(userResult != null && userResult.token != null && !"".equals(userResult.token)){
            App.getInstance().setUser(userResult);
        }
        mHandler.sendEmptyMessageDelayed(100, 300);
    }

    @Override
    public boolean isShowLoading() {
        return false;
    }

    private void toMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivityWithAnim(intent, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case PERMISSIONS_REQUEST:
                // Only the first grant result decides. With the order in initLoad that is
                // WRITE_EXTERNAL_STORAGE, so a denied read permission alone does not stop the
                // protocol fetch.
                if (permissions != null && permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getProtocol();
                }else{
                    showToast("您已拒绝了相关权限 请开启权限后再使用!");
                }
                break;
                // Other request codes go to the base class unchanged.
                default:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    break;
        }

    }
}
