/*
 * Drives a password-reset screen where the user enters an email, requests a verification code,
 * then submits that code with a new password typed twice. The send action stores the email and
 * posts it, with the activity itself as the callback, which starts a countdown on the send label
 * when the server answers code 1. The confirm action checks that both password fields match and
 * that the email field still equals the stored one before posting the reset. That reset request
 * has its own callback, which closes this screen on code 1. Each request fills a fresh inherited
 * map before calling OKhttp.
 */
package com.solvivel.app.parlung.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvivel.app.R;
import com.solvivel.app.parlung.base.ParlungBaseActivity;
import com.solvivel.app.parlung.bean.ParlungBaseBen;
import com.solvivel.app.parlung.callback.ParlungBaseCall;
import com.solvivel.app.parlung.interfaces.ParlungCallAllInerface;
import com.solvivel.app.parlung.util.ParlungAppManager;
import com.solvivel.app.parlung.util.ParlungCountDown;
import com.solvivel.app.parlung.util.ParlungURL;
import com.solvivel.app.parlung.weight.ParlungSomeMonitorEditText;

import java.util.HashMap;

public class ParlungPasswordActivity extends ParlungBaseActivity implements ParlungCallAllInerface<ParlungBaseBen> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pwd_email)
    EditText pwdEmail;
    @BindView(R.id.pwd_code)
    EditText pwdCode;
    @BindView(R.id.pwd_pwd)
    EditText pwdPwd;
    @BindView(R.id.pwd_sure)
    EditText pwdSure;
    @BindView(R.id.pwd_send)
    TextView pwdSend;
    @BindView(R.id.button)
    Button button;
    /**
     * Address the last code request used. It starts empty, so confirming before sending passes the
     * email check only when the email field is also empty.
     */
    String email ="";

    @Override
    protected int getContentViewResId() {
        return R.layout.parlung_activity_password;
    }

    @Override
    protected void initView() {
        title.setText(R.string.pwd_find);
        button.setText(R.string.sure);
        button.setEnabled(false);
        new ParlungSomeMonitorEditText().SetMonitorEditText(button,pwdEmail,pwdCode,pwdPwd,pwdSure);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.button, R.id.pwd_send})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.pwd_send:
                // Stored here so that a later edit to the email field is caught by the comparison
                // on confirm.
                email=pwdEmail.getText().toString().trim();
                sendCode();// 发送验证码
                break;
            case R.id.button:
                String curemail=pwdEmail.getText().toString().trim();
                String pwd=pwdPwd.getText().toString().trim();
                String pwdsure=pwdSure.getText().toString().trim();
                // A password mismatch is reported first; the email check runs only when both
                // passwords agree.
                if(!pwd.equals(pwdsure)){
                    ShowToast(mActivity.getString(R.string.pwd_tip));
                } else if(!curemail.equals(email)){
                    ShowToast(mActivity.getString(R.string.regist_email_tip));
                } else{
                    Find();
                }
                break;
        }
    }

    private void sendCode() {
        map = new HashMap<>();
        map.put("username", email);
        OKhttp(ParlungURL.Send, new ParlungBaseCall(mActivity, this));
    }

    private void Find() {
        map = new HashMap<>();
        // Uses the stored email, which the confirm branch has already found equal to the field's
        // text.
        map.put("username", email);
        map.put("password",pwdSure.getText().toString().trim());
        map.put("code",pwdCode.getText().toString().trim());
        OKhttp(ParlungURL.Find, new ParlungBaseCall(mActivity, new ParlungCallAllInerface<ParlungBaseBen>() {
            @Override
            public void onError(Exception e, int id) {
                ShowToast(e.getMessage());
            }

            @Override
            public void onResponse(ParlungBaseBen response, int id) {
                // Code 1 counts as success and closes this activity; any other code shows the
                // server message instead.
                if (response.getCode() == 1) {
                    ParlungAppManager.getAppManager().finishActivity(ParlungPasswordActivity.class);
                } else {
                    ShowToast(response.getMsg());
                }
            }
        }));
    }

    @Override
    public void onError(Exception e, int id) {
        ShowToast(e.getMessage());
    }

    @Override
    public void onResponse(ParlungBaseBen baseBen, int id) {
        if (baseBen.getCode() == 1) {
            // 60000 ms total with 1000 ms ticks gives a 60-second countdown on the send label. The
            // message below is shown whatever the code.
            new ParlungCountDown(pwdSend, 60000L, 1000L).start();
        }
        ShowToast(baseBen.getMsg());
    }
}
