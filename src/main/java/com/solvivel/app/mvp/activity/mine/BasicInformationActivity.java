/*
 * Edits the user's profile. On load it asks the presenter for the profile, and getUserResult fills
 * the form. The sex and date dialogs update the form, and save sends nickname, sex, birthday and
 * address through updateProfile. A successful save stores the user in App, broadcasts the user
 * update and refills the form. If the server answers 17 or 18, the login page opens for a result,
 * and a successful login triggers a fresh profile load.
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
import com.solvivel.app.model.response.BaseResponse;
import com.solvivel.app.model.response.UserResult;
import com.solvivel.app.mvp.dialog.DialogDatePicker;
import com.solvivel.app.mvp.dialog.DialogSexItem;
import com.solvivel.app.mvp.presenter.BasicInformationActivityPresenter;
import com.solvivel.app.mvp.view.BasicInformationActivityView;

/**
 * 基本信息：显示用户资料，修改昵称、性别、生日、地址后保存
 */
public class BasicInformationActivity extends BaseMVPActivity<BasicInformationActivityPresenter> implements BasicInformationActivityView {

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_nickName)
    EditText et_nickName;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.et_address)
    EditText et_address;

    /**
     * Holds the code sent to the server, separate from tv_sex, which shows a label. It stays null
     * until a profile loads or a choice is made, and null is then sent as is.
     */
    private String sex; // female / male / secret

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_basic_information;
    }

    @Override
    public void initLoad() {
        setToolBarTitle("基本信息");
        // The form stays empty until the presenter answers through getUserResult.
        mPresenter.profile();
    }

    @Override
    protected BasicInformationActivityPresenter createPresenter() {
        return new BasicInformationActivityPresenter(this);
    }

    @OnClick({R.id.ll_sex, R.id.ll_birthday, R.id.tv_save})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sex:
                DialogSexItem dialogSexItem = new DialogSexItem(this);
                dialogSexItem.setAction(new DialogSexItem.SexItemAction() {
                    @Override
                    public void action(String sex) {
                        BasicInformationActivity.this.sex = sex;
                        // Maps the chosen code to a label: "male" and "female" get their labels,
                        // and anything else shows the secret label.
                        tv_sex.setText("male".equals(sex) ? "男" : "female".equals(sex) ? "女" : "保密");
                    }
                });
                dialogSexItem.show();
                break;
            case R.id.ll_birthday:
                DialogDatePicker dialogDatePicker = new DialogDatePicker(this);
                dialogDatePicker.setAction(new DialogDatePicker.DatePickerAction() {
                    @Override
                    public void action(String date) {
                        // Only the display changes; the date is read back from tv_birthday on
                        // save.
                        tv_birthday.setText(date);
                    }
                });
                dialogDatePicker.show();
                break;
            case R.id.tv_save:
                // 空的项不发送，服务端保留原值
                UserParam userParam = new UserParam();
                userParam.nickName = text(et_nickName);
                userParam.sex = sex;
                // Birthday is taken from the shown text, so it is whatever the profile or the date
                // dialog last put there.
                userParam.birthday = text(tv_birthday);
                userParam.address = text(et_address);
                mPresenter.updateProfile(userParam);
                break;
        }
    }

    /**
     * Trims the text and turns an empty result into null. For example, "  Tom " becomes "Tom" and
     * "   " becomes null.
     */
    private static String text(TextView view) {
        String text = view.getText().toString().trim();
        return text.length() == 0 ? null : text;
    }

    @Override
    public void getUserResult(UserResult userResult) {
        tv_phone.setText(userResult.phone);
        et_nickName.setText(userResult.nickName);
        sex = userResult.sex;
        // Shows sexStr from the server rather than mapping the code locally as the dialog does.
        tv_sex.setText(userResult.sexStr);
        tv_birthday.setText(userResult.birthday);
        et_address.setText(userResult.address);
    }

    @Override
    public void updateProfileSuccess(UserResult userResult) {
        // Stores the new user before broadcasting, so receivers of the update read the saved user.
        App.getInstance().setUser(userResult);
        sendBroadcast(new Intent("broadcast_filter_audio_update_user"));
        // Refills the form from the server's answer, so the fields show what was actually saved.
        getUserResult(userResult);
        showToast("保存成功");
    }

    /**
     * 游客（17）或令牌失效（18）先去登录，回来后重新读取资料
     */
    @Override
    public void onErrorCode(BaseResponse model) {
        if (model.code == 18 || model.code == 17) {
            Intent intent = new Intent(this, LoginOrRegisterActivity.class);
            intent.putExtra("intent_code_action", model.code);
            // Request code 200 matches the check in onActivityResult.
            startActivityForResult(intent, 200);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // LoginOrRegisterActivity returns its intent_code_action as the result code after a
        // successful login, so 17 or 18 here means the user has logged in. A cancel gives another
        // code and no reload.
        if (requestCode == 200 && (resultCode == 18 || resultCode == 17)) {
            mPresenter.profile();
        }
    }

    @Override
    protected void dialogCancel() {

    }
}
