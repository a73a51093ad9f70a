/*
 * Changes the user's password. The first field's text is sent as pwd and the second's as npwd,
 * together with uid, to ParlungURL.editPwd. The confirm button starts disabled, and
 * ParlungSomeMonitorEditText is given the button and both fields to manage its enabled state. A
 * click trims both values and sends them. The server's message is shown on every response, and
 * code 1 closes the screen through ParlungAppManager.
 */
package com.solvivel.app.parlung.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvivel.app.R;
import com.solvivel.app.parlung.base.ParlungBaseActivity;
import com.solvivel.app.parlung.bean.ParlungBaseBen;
import com.solvivel.app.parlung.callback.ParlungBaseCall;
import com.solvivel.app.parlung.interfaces.ParlungCallAllInerface;
import com.solvivel.app.parlung.util.ParlungAppManager;
import com.solvivel.app.parlung.util.ParlungURL;
import com.solvivel.app.parlung.weight.ParlungSomeMonitorEditText;

import java.util.HashMap;

import org.json.JSONException;

public class ParlungEditPwdActivity extends ParlungBaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbarLayout)
    RelativeLayout toolbarLayout;
    @BindView(R.id.pwd_pwd)
    EditText pwdPwd;
    @BindView(R.id.pwd_sure)
    EditText pwdSure;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.button)
    Button button;

    @Override
    protected int getContentViewResId() {
        return R.layout.parlung_activity_editpwd;
    }

    @Override
    protected void initView() {
        title.setText(R.string.person_editpwd);
    }

    @Override
    protected void initData() {
        button.setText(R.string.sure);
        // The button stays disabled until the watcher set up on the next line enables it.
        button.setEnabled(false);
        new ParlungSomeMonitorEditText().SetMonitorEditText(button, pwdPwd, pwdSure);
    }

    @OnClick(R.id.button)
    public void OnClick(View view) {
        // Both values are trimmed before sending, so leading or trailing spaces never become part
        // of either password.
        String pwd = pwdPwd.getText().toString().trim();
        String newpwd = pwdSure.getText().toString().trim();
        EditPwd(pwd, newpwd);

    }

    private void EditPwd(String pwd, String newpwd) {
        // A fresh map per request, so values left in the inherited field by an earlier request do
        // not carry over.
        map = new HashMap<>();
        map.put("uid", uid);
        map.put("pwd", pwd);
        map.put("npwd", newpwd);
        OKhttp(ParlungURL.editPwd, new ParlungBaseCall(mActivity, new ParlungCallAllInerface<ParlungBaseBen>() {
            @Override
            public void onError(Exception e, int id) {
                ShowToast(e.getMessage());
            }

            @Override
            public void onResponse(ParlungBaseBen response, int id) throws JSONException {
                ShowToast(response.getMsg());
                if (response.getCode() == 1) {
                    // The screen closes only on code 1; for any other code the user stays on it
                    // with the fields as typed.
                    ParlungAppManager.getAppManager().finishActivity(mActivity);

                }
            }
        }));
    }
}
