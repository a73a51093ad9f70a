/*
 * Login screen that posts the trimmed email and password, stores the returned uid, nickname and
 * avatar, and then chooses the next screen. The login callback parses the response twice: first as
 * a base bean to catch code 0, then as a login bean to read the user data. PanDUan then asks
 * whether the profile is complete and opens either the profile-completion screen or the type
 * screen. In both cases the login activity is finished so it is not left under the next screen.
 * The forgot-password and register buttons only start their activities.
 */
package com.solvivel.app.parlung.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solvivel.app.R;
import com.solvivel.app.parlung.base.ParlungBaseActivity2;
import com.solvivel.app.parlung.bean.ParlungBaseBen;
import com.solvivel.app.parlung.bean.ParlungLoginBen;
import com.solvivel.app.parlung.callback.ParlungBaseCall;
import com.solvivel.app.parlung.callback.ParlungLoginCall;
import com.solvivel.app.parlung.interfaces.ParlungCallAllInerface;
import com.solvivel.app.parlung.util.ParlungAppManager;
import com.solvivel.app.parlung.util.ParlungURL;
import com.solvivel.app.parlung.util.ParlungUtils;
import com.solvivel.app.parlung.weight.ParlungSomeMonitorEditText;

import java.util.HashMap;

import org.json.JSONException;

public class ParlungMainActivity extends ParlungBaseActivity2 {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.toolbarLayout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.login_email)
    EditText loginEmail;
    @BindView(R.id.login_pwd)
    EditText loginPwd;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.login_forget)
    Button loginForget;
    @BindView(R.id.login_new)
    Button loginNew;

    @Override
    protected int getContentViewResId() {
        return R.layout.parlung_activity_main;
    }

    @Override
    protected void initView() {
        toolbarLayout.setBackgroundColor(Color.TRANSPARENT);
        // The button starts disabled and is passed with both input fields to
        // ParlungSomeMonitorEditText, which watches them.
        button.setEnabled(false);
        new ParlungSomeMonitorEditText().SetMonitorEditText(button, loginEmail, loginPwd);
    }

    @Override
    protected void initData() {

    }

    //登录按钮
    @OnClick(R.id.button)
    public void LocinOnclick(View v) {
        String email = loginEmail.getText().toString().trim();
        String pwd = loginPwd.getText().toString().trim();
        map = new HashMap<>();
        map.put("username", email);
        map.put("password", pwd);
        //发送登录请求
        OKhttp(ParlungURL.Login, new ParlungLoginCall(mActivity, new ParlungCallAllInerface<String>() {
            @Override
            public void onError(Exception e, int id) {
                ShowToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                ParlungBaseBen baseBen = new Gson().fromJson(response, ParlungBaseBen.class);
                // Code 0 means login failed, and the server message is shown; any other code is
                // parsed again as ParlungLoginBen to reach the user data.
                if (baseBen.getCode() == 0) {
                    ShowToast(baseBen.getMsg());
                } else {
                    //将用户信息保存
                    ParlungLoginBen bean = new Gson().fromJson(response, ParlungLoginBen.class);
                    if (bean.getCode() == 1) {
                        // The uid is stored as a string so later screens can read it back and send
                        // it in requests.
                        ParlungUtils.putString(mActivity, "uid", bean.getData().getUid() + "");
                        ParlungUtils.putString(mActivity, "name", bean.getData().getNickname());
                        ParlungUtils.putString(mActivity, "photo", bean.getData().getAvatar());
                        // The profile check runs only after the user data is saved.
                        PanDUan(bean.getData().getUid() + "");
                    } else {
                        ShowToast(bean.getMsg());
                    }
                }
            }
        }));

    }

    //忘记密码按钮
    @OnClick(R.id.login_forget)
    public void ForgetOnClick(View v) {
        startActivity(ParlungPasswordActivity.class, null);

    }

    //注册按钮
    @OnClick(R.id.login_new)
    public void NewOnClick(View v) {
        startActivity(ParlungRegisterActivity.class, null);
    }

    /**
     * 判断用户信息是否完善
     */
    private void PanDUan(String uid) {
        map = new HashMap<>();
        map.put("uid", uid);
        OKhttp(ParlungURL.isAll, new ParlungBaseCall(mActivity, new ParlungCallAllInerface<ParlungBaseBen>() {
            @Override
            public void onError(Exception e, int id) {
                // If the profile check fails, the code goes straight to the type screen instead of
                // the profile-completion screen, and login still finishes.
                startActivity(ParlungTypeActivity.class, null);
                ParlungAppManager.getAppManager().finishActivity(mActivity);
            }

            @Override
            public void onResponse(ParlungBaseBen baseBen, int id) throws JSONException {
                // Code 0 means the profile is incomplete and opens the completion screen; any
                // other code opens the type screen.
                if (baseBen.getCode() == 0) {
                    startActivity(ParlungPerfectActivity.class, null);
                } else {
                    startActivity(ParlungTypeActivity.class, null);
                }
                // The login activity is closed after the next screen starts, so pressing back does
                // not return to login.
                ParlungAppManager.getAppManager().finishActivity(mActivity);
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's view fields and click handlers after the base onCreate has run.
        ButterKnife.bind(this);
    }
}
