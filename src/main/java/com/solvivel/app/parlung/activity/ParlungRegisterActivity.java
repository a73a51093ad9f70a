/*
 * Drives account registration. The user picks a data group fetched from ParlungURL.Group, requests
 * an email code from ParlungURL.Send, then posts email, code, password and group to
 * ParlungURL.Regist. One click method dispatches by view id to these steps. Each step writes
 * server messages or errors into registTip, except a successful registration, which toasts and
 * finishes. The selected group id lives in group and must be set before regist sends anything.
 */
package com.solvivel.app.parlung.activity;

import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solvivel.app.R;
import com.solvivel.app.parlung.adapter.ParlungDialogPerfectAdapter;
import com.solvivel.app.parlung.base.ParlungBaseActivity;
import com.solvivel.app.parlung.bean.ParlungBaseBen;
import com.solvivel.app.parlung.callback.ParlungBaseCall;
import com.solvivel.app.parlung.interfaces.ParlungCallAllInerface;
import com.solvivel.app.parlung.util.ParlungAppManager;
import com.solvivel.app.parlung.util.ParlungCountDown;
import com.solvivel.app.parlung.util.ParlungURL;
import com.solvivel.app.parlung.weight.ParlungSomeMonitorEditText;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 注册：选择数据组、发送邮箱验证码，用邮箱、验证码和密码注册，成功后回到登录页。
 * 失败时在 registTip 显示服务器的提示。
 */
public class ParlungRegisterActivity extends ParlungBaseActivity {
    /**
     * ButterKnife fills these fields from the ids in their annotations when the activity binds its
     * views.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.regist_group)
    TextView registGroup;
    @BindView(R.id.regist_email)
    EditText registEmail;
    @BindView(R.id.regist_code)
    EditText registCode;
    @BindView(R.id.regist_send)
    TextView registSend;
    @BindView(R.id.regist_pwd)
    EditText registPwd;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.regist_tip)
    TextView registTip;
    /**
     * 选中的数据组 id，未选时为空
     */
    private String group = "";

    @Override
    protected int getContentViewResId() {
        return R.layout.parlung_activity_register;
    }

    @Override
    protected void initView() {
        // next is relabelled as the way back to login; tapping it just finishes this activity.
        title.setText("注册");
        next.setText("登录");
        // The button starts disabled, and nothing in this class enables it. That is left to the
        // ParlungSomeMonitorEditText call, which receives the button together with the three
        // inputs.
        button.setEnabled(false);
        new ParlungSomeMonitorEditText().SetMonitorEditText(button, registEmail, registCode, registPwd);
    }

    @Override
    protected void initData() {

    }

    /**
     * ButterKnife attaches this method to all four ids. The switch needs a case for each id listed
     * here, or that tap does nothing.
     */
    @OnClick({R.id.next, R.id.regist_group, R.id.regist_send, R.id.button})
    public void OnClickGroup(View v) {
        switch (v.getId()) {
            case R.id.next:
                ParlungAppManager.getAppManager().finishActivity(mActivity);
                break;
            case R.id.regist_group:
                getGroup();
                break;
            case R.id.regist_send:
                sendCode();
                break;
            case R.id.button:
                regist();
                break;
        }
    }

    private void getGroup() {
        map = new HashMap<>();
        OKhttp(ParlungURL.Group, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                registTip.setText(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // Parsed by hand with Gson into GroupBen, because data holds id and name pairs and
                // not just the base code and message.
                GroupBen bean = new Gson().fromJson(response, GroupBen.class);
                if (bean.getCode() == 1) {
                    showGroups(bean.data);
                } else {
                    registTip.setText(bean.getMsg());
                }
            }
        });
    }

    private void showGroups(final List<GroupBen.Group> groups) {
        List<String> names = new ArrayList<>();
        // names is built in the same order as groups, so the tapped position selects the matching
        // group.
        for (GroupBen.Group g : groups) {
            names.add(g.name);
        }
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.parlung_dialog_educat);
        ListView lv = dialog.findViewById(R.id.perfect_lv);
        lv.setAdapter(new ParlungDialogPerfectAdapter(mActivity, names));
        lv.setOnItemClickListener((parent, view, position, id) -> {
            // The id is stored for the request, while the name is only shown. Choosing again
            // overwrites both.
            group = groups.get(position).id;
            registGroup.setText(groups.get(position).name);
            dialog.dismiss();
        });
        dialog.show();
    }

    private void sendCode() {
        String email = registEmail.getText().toString().trim();
        // An address that fails the platform email pattern never reaches the server; for example,
        // "user@host" is rejected here because it has no dot after the @.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            registTip.setText(R.string.regist_email_tip);
            return;
        }
        map = new HashMap<>();
        map.put("username", email);
        OKhttp(ParlungURL.Send, new ParlungBaseCall(mActivity, new ParlungCallAllInerface<ParlungBaseBen>() {
            @Override
            public void onError(Exception e, int id) {
                registTip.setText(e.getMessage());
            }

            @Override
            public void onResponse(ParlungBaseBen response, int id) {
                if (response.getCode() == 1) {
                    // Only a successful send starts ParlungCountDown on registSend, with 60000 ms
                    // in total and a 1000 ms step, which is 60 ticks. The message is shown either
                    // way.
                    new ParlungCountDown(registSend, 60000L, 1000L).start();
                }
                registTip.setText(response.getMsg());
            }
        }));
    }

    private void regist() {
        // Group is the only field checked here. Email, code and password are sent as trimmed text
        // without further checks.
        if (TextUtils.isEmpty(group)) {
            registTip.setText("请选择数据组");
            return;
        }
        map = new HashMap<>();
        map.put("username", registEmail.getText().toString().trim());
        map.put("code", registCode.getText().toString().trim());
        map.put("password", registPwd.getText().toString().trim());
        map.put("group", group);
        OKhttp(ParlungURL.Regist, new ParlungBaseCall(mActivity, new ParlungCallAllInerface<ParlungBaseBen>() {
            @Override
            public void onError(Exception e, int id) {
                registTip.setText(e.getMessage());
            }

            @Override
            public void onResponse(ParlungBaseBen response, int id) {
                // On success the message is toasted and the screen closes. On failure the screen
                // stays open and shows the message in registTip.
                if (response.getCode() == 1) {
                    ShowToast(response.getMsg());
                    ParlungAppManager.getAppManager().finishActivity(mActivity);
                } else {
                    registTip.setText(response.getMsg());
                }
            }
        }));
    }

    /**
     * 数据组应答（login/group）
     */
    static class GroupBen extends ParlungBaseBen {
        /**
         * Gson fills these fields by name, so data, id and name must match the response keys.
         */
        List<Group> data;

        static class Group {
            String id;
            String name;
        }
    }
}
