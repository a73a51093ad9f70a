/*
 * Shows the personal page: a title, the stored user name and avatar, and a list of rows that each
 * open another screen. getViewResId names the layout, initView fills the text from values kept
 * through ParlungUtils, and initData downloads the avatar. The stored values ("name", "photo",
 * "type", "uid") are shared with the rest of the app, so logging out here blanks them before
 * returning to ParlungMainActivity.
 */
package com.solvivel.app.parlung.pager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvivel.app.R;
import com.solvivel.app.mvp.activity.mine.BasicInformationActivity;
import com.solvivel.app.parlung.activity.ParlungAboutActivity;
import com.solvivel.app.parlung.activity.ParlungDeviceActivity;
import com.solvivel.app.parlung.activity.ParlungEditPwdActivity;
import com.solvivel.app.parlung.activity.ParlungHistoryActivity;
import com.solvivel.app.parlung.activity.ParlungMainActivity;
import com.solvivel.app.parlung.activity.ParlungUseActivity;
import com.solvivel.app.parlung.base.ParlungBasePager;
import com.solvivel.app.parlung.util.ParlungAppManager;
import com.solvivel.app.parlung.util.ParlungURL;
import com.solvivel.app.parlung.util.ParlungUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

public class ParlungMePager extends ParlungBasePager {

    /**
     * Views bound by Butter Knife; they must be bound before initView or initData touches them,
     * and their ids must match those listed in the OnClick annotation.
     */
    @BindView(R.id.person_msg)
    LinearLayout personMsg;
    @BindView(R.id.me_history)
    RelativeLayout meHistory;
    @BindView(R.id.me_device)
    RelativeLayout meDevice;
    @BindView(R.id.me_editpwd)
    RelativeLayout meEditPwd;
    @BindView(R.id.me_help)
    RelativeLayout meHelp;
    @BindView(R.id.me_about)
    RelativeLayout meAbout;
    @BindView(R.id.me_exit)
    Button meExit;
    @BindView(R.id.person_civ)
    CircleImageView personCiv;
    @BindView(R.id.person_name)
    TextView personName;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.next)
    TextView next;


    public ParlungMePager(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected int getViewResId() {
        return R.layout.parlung_pager_me;
    }

    @Override
    protected void initView() {
        title.setText(R.string.person_title);
        // A stored type of "1" hides the device-center row, so that account type has no way into
        // ParlungDeviceActivity from this page.
        if (ParlungUtils.getString(mActivity, "type").equals("1")) {
            meDevice.setVisibility(View.GONE);
        }

        // Only the part before the first "@" is shown, so "abc@def" becomes "abc"; a name with no
        // "@" is shown whole, and an empty name gives an empty label.
        personName.setText(ParlungUtils.getString(mActivity, "name").split("@")[0]);
    }

    @Override
    public void initData() {
        super.initData();

        // The avatar URL is Com with the stored photo path appended directly, with no separator
        // added; on any download failure the default image is set instead.
        OkHttpUtils.get().url(ParlungURL.Com + ParlungUtils.getString(mActivity, "photo")).build().execute(new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                personCiv.setImageResource(R.mipmap.parlung_mrtx);
            }

            @Override
            public void onResponse(Bitmap response, int id) {

                personCiv.setImageBitmap(response);
            }
        });


    }


    /**
     * Every id listed here needs a matching case below, or its click does nothing.
     */
    @OnClick({R.id.me_about, R.id.me_device, R.id.me_editpwd, R.id.me_exit, R.id.me_help, R.id.me_history, R.id.person_msg})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.person_msg://个人信息

                startActivity(BasicInformationActivity.class, null);

                break;
            case R.id.me_history://历史报告


                startActivity(ParlungHistoryActivity.class, null);

                break;
            case R.id.me_device://设备中心


                startActivity(ParlungDeviceActivity.class, null);

                break;
            case R.id.me_editpwd://修改密码


                startActivity(ParlungEditPwdActivity.class, null);


                break;
            case R.id.me_help://使用帮助


                startActivity(ParlungUseActivity.class, null);

                break;
            case R.id.me_about://关于我们

                startActivity(ParlungAboutActivity.class, null);

                break;
            case R.id.me_exit://退出登录

                // Logging out blanks the stored uid, name and photo and turns off the wifi flag,
                // then opens the main activity before finishing the host activity through
                // ParlungAppManager.
                ParlungUtils.putString(mActivity, "uid", "");
                ParlungUtils.putString(mActivity, "name", "");
                ParlungUtils.putString(mActivity, "photo", "");
                ParlungUtils.setBoolean(mActivity, "wifi", false);
                startActivity(ParlungMainActivity.class,null);
                ParlungAppManager.getAppManager().finishActivity(mActivity);
                break;
        }
    }
}
