/*
 * Logs in or registers with a phone number and an SMS code. Every button first checks that a phone
 * number is entered. Requesting a code is limited to once per 60 seconds using a timestamp kept in
 * GlobalData, while login and registration also need a code. Results and errors appear in the tips
 * line instead of a loading dialog. A non-null user from either presenter callback ends in onUser.
 */
package com.solvivel.app.mvp.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvivel.app.R;
import com.solvivel.app.application.App;
import com.solvivel.app.base.BaseMVPActivity;
import com.solvivel.app.model.request.UserParam;
import com.solvivel.app.model.response.UserResult;
import com.solvivel.app.mvp.presenter.LoginOrRegPresenter;
import com.solvivel.app.mvp.view.LoginOrRegActivityView;
import com.solvivel.app.utils.GlobalData;

/**
 * 登录/注册：手机号 + 短信验证码。成功后替换当前用户、发送用户更新广播，
 * 以打开时的 intent_code_action（17 或 18）作为结果码关闭
 */
public class LoginOrRegisterActivity extends BaseMVPActivity<LoginOrRegPresenter> implements LoginOrRegActivityView {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_login_register;
    }

    @Override
    public void initLoad() {
        setToolBarTitle("登录/注册");
    }

    @Override
    protected LoginOrRegPresenter createPresenter() {
        return new LoginOrRegPresenter(this);
    }

    /**
     * 进度由提示文字显示（获取验证码成功时没有回调，加载框会关不掉）
     */
    @Override
    public boolean isShowLoading() {
        return false;
    }

    @OnClick({R.id.tv_get_code, R.id.tv_login, R.id.tv_reg})
    public void OnClick(View view) {
        // All three buttons share this handler, so the empty-phone check below applies to each of
        // them.
        UserParam userParam = new UserParam();
        userParam.phone = et_phone.getText().toString().trim();
        if (userParam.phone.length() == 0) {
            updateTips("请输入手机号", true);
            return;
        }
        if (view.getId() == R.id.tv_get_code) {
            // 验证码一分钟内只能获取一次
            long wait = 60 - (System.currentTimeMillis() - GlobalData.getInstance().getCodeTime()) / 1000;
            if (wait > 0) {
                updateTips(wait + "秒后可重新获取验证码", true);
                return;
            }
            // The time is saved before the request is sent, so the cooldown starts even if sending
            // fails.
            GlobalData.getInstance().saveCodeTime(System.currentTimeMillis());
            updateTips("验证码已发送，请注意查收", false);
            mPresenter.validate(userParam);
            return;
        }
        userParam.code = et_code.getText().toString().trim();
        if (userParam.code.length() == 0) {
            updateTips("请输入验证码", true);
            return;
        }
        // tv_reg registers; the only other button reaching this point is tv_login, which logs in.
        if (view.getId() == R.id.tv_reg) {
            mPresenter.reg(userParam);
        } else {
            mPresenter.login(userParam);
        }
    }

    @Override
    public void updateTips(String msg, boolean isWarn) {
        tv_tips.setText(msg);
        // Warnings use the accent colour and normal messages the default text colour.
        tv_tips.setTextColor(getResources().getColor(isWarn ? R.color.colorAccent : R.color.color_default_txt));
    }

    @Override
    public void showError(String msg) {
        // Also shows the error in the tips line, which stays visible after the base class has
        // reported it.
        super.showError(msg);
        updateTips(msg, true);
    }

    @Override
    public void regResult(UserResult userResult) {
        onUser(userResult);
    }

    @Override
    public void loginResult(UserResult result) {
        onUser(result);
    }

    /**
     * 失败时为 null，留在本页
     */
    private void onUser(UserResult user) {
        if (user == null) {
            return;
        }
        // Stores the user and broadcasts before finishing, so other screens reload the new
        // account.
        App.getInstance().setUser(user);
        sendBroadcast(new Intent("broadcast_filter_audio_update_user"));
        // The caller gets back the code it passed in, 17 or 18, which BasicInformationActivity
        // checks to reload. Without that extra, RESULT_OK is returned.
        setResult(getIntent().getIntExtra("intent_code_action", RESULT_OK));
        finish();
    }

    @Override
    protected void dialogCancel() {

    }
}
