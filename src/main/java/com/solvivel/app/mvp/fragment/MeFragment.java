/*
 * Shows the signed-in user's profile on the "me" tab and turns taps on its rows into navigation.
 * initLoad only registers an update broadcast receiver on the host activity; both that receiver
 * and secondaryLoad ask the presenter for info(), whose reply fills the views in profile(). Error
 * codes 17 and 18 from the presenter open the login screen with request code 200, and a matching
 * result code triggers a fresh info() request. The receiver registered in initLoad is unregistered
 * from the same activity in onDestroy.
 */
package com.solvivel.app.mvp.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvivel.app.MainActivity;
import com.solvivel.app.R;
import com.solvivel.app.application.App;
import com.solvivel.app.base.BaseMVPFragment;
import com.solvivel.app.broadcast.UpdateUserBroadcastReceiver;
import com.solvivel.app.component.CustomRoundAngleImageView;
import com.solvivel.app.model.response.BaseResponse;
import com.solvivel.app.model.response.UserResult;
import com.solvivel.app.mvp.activity.element.ElementShareListActivity;
import com.solvivel.app.mvp.activity.element.MusicCollectionActivity;
import com.solvivel.app.mvp.activity.mine.AboutUsActivity;
import com.solvivel.app.mvp.activity.mine.BasicInformationActivity;
import com.solvivel.app.mvp.activity.mine.LoginOrRegisterActivity;
import com.solvivel.app.mvp.activity.mine.vip.OpenVipMainActivity;
import com.solvivel.app.mvp.activity.order.MyOrderListActivity;
import com.solvivel.app.mvp.presenter.MeFragmentPresenter;
import com.solvivel.app.mvp.view.MeFragmentView;
import com.solvivel.app.umeng.EventUtils;
import com.solvivel.app.utils.ImageLoaderUtils;

/**
 * 我的
 */
public class MeFragment extends BaseMVPFragment<MeFragmentPresenter>
        implements MeFragmentView {

    /**
     * Views bound by ButterKnife from fragment_main_me; their content is set by profile().
     */
    @BindView(R.id.civ_head)
            CustomRoundAngleImageView civ_head;
    @BindView(R.id.tv_nickName)
            TextView tv_nickName;
    @BindView(R.id.tv_address)
            TextView tv_address;
    @BindView(R.id.tv_seedCount)
            TextView tv_seedCount;
    @BindView(R.id.tv_collectCount)
            TextView tv_collectCount;
    @BindView(R.id.tv_vip_stauts)
            TextView tv_vip_stauts;
    @BindView(R.id.scrollView)
            ScrollView scrollView;
    @BindView(R.id.iv_vip_icon)
    ImageView iv_vip_icon;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_main_me;
    }

    @Override
    protected boolean isShowPlayer() {
        return false;
    }

    @Override
    protected boolean isUserVisibleHint() {
        return true;
    }

    /**
     * No profile request is made here; the data arrives once secondaryLoad or the update broadcast
     * calls info().
     */
    @Override
    protected void initLoad() {
        regReceiver();//注册广播
    }

    /**
     * Kept as a field so onDestroy can unregister this same instance; it stays null until initLoad
     * runs.
     */
    UpdateUserBroadcastReceiver updateUserBroadcastReceiver;


    private void regReceiver() {
        IntentFilter filter = new IntentFilter();
        // Senders must broadcast exactly this action string for the callback below to fire.
        filter.addAction("broadcast_filter_audio_update_user");
        updateUserBroadcastReceiver = new UpdateUserBroadcastReceiver();
        updateUserBroadcastReceiver.setUpdateUserCallBack(new UpdateUserBroadcastReceiver.UpdateUserCallBack() {
            @Override
            public void updateUser() {
                // Each update broadcast refetches the profile, which comes back through profile().
                mPresenter.info();
            }
        });
        // Registered on the host activity rather than the fragment, so onDestroy must unregister
        // it from that activity.
        getActivity().registerReceiver(updateUserBroadcastReceiver, filter);
    }


    @OnClick({R.id.rr_music_collection, R.id.rr_havetobuy, R.id.tv_vip_stauts, R.id.rl_emotional, R.id.ll_basininformation, R.id.rl_clearcache, R.id.rl_myorder, R.id.rl_about, R.id.ll_element_share, R.id.ll_vip, R.id.rl_me_head})
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.rr_havetobuy:
                Intent purchasedIntent = new Intent(getActivity(), MusicCollectionActivity.class);
                // Both music entries open the same activity and differ only in this extra, 0 here
                // and 1 for the collection entry.
                purchasedIntent.putExtra("intent_transmit_music_type", 0);
                startActivityWithAnim(purchasedIntent);
                break;
            case R.id.rr_music_collection:
                EventUtils.addEvents(mContext, "personalCenter_MusicCollect");
                Intent intent = new Intent(getActivity(), MusicCollectionActivity.class);
                intent.putExtra("intent_transmit_music_type", 1);
                startActivityWithAnim(intent);
                break;
            case R.id.ll_vip:
                Intent vipIntent = new Intent(getActivity(), BasicInformationActivity.class);
                startActivityForResult(vipIntent, 100);
                break;
            case R.id.tv_vip_stauts:
                toActivityWithAnim(OpenVipMainActivity.class);
                break;
            case R.id.ll_basininformation:
                Intent informationIntent = new Intent(getActivity(), BasicInformationActivity.class);
                startActivityForResult(informationIntent, 100);
                break;
            case R.id.ll_element_share:
                EventUtils.addEvents(mContext, "personalCenter_PrimitiveShare");
                startActivityWithAnim(new Intent(getActivity(), ElementShareListActivity.class));
                break;
            case R.id.rl_myorder:
                startActivityWithAnim(new Intent(getActivity(), MyOrderListActivity.class));
                break;
            case R.id.rl_emotional:
                EventUtils.addEvents(mContext, "personalCenter_tree");
                try {
                    // The cast throws if the host is not MainActivity, which the catch below
                    // absorbs, and the null check covers a detached fragment; index 2 selects the
                    // host's third page.
                    MainActivity mainActivity = ((MainActivity) getActivity());
                    if (mainActivity == null) return;
                    mainActivity.setCurrentItem(2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_clearcache:
                showToast("清空成功!");
                break;
            case R.id.rl_about:
                toActivityWithAnim(AboutUsActivity.class);
                break;
        }
    }


    /**
     * Public trigger for a profile fetch; the result is delivered asynchronously to profile().
     */
    public void secondaryLoad() {
        mPresenter.info();
    }

    @Override
    protected MeFragmentPresenter createPresenter() {
        return new MeFragmentPresenter(this);
    }

    @Override
    public void showError(String msg) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200, the login screen started by onErrorCode, is handled, and only
        // result codes 17 or 18 lead to a refetch.
        switch (requestCode) {
            case 200:
                if (resultCode == 18 || resultCode == 17)
                    mPresenter.info();
                break;
        }
    }


    @Override
    public void onErrorCode(BaseResponse model) {
        // Codes 17 and 18 send the user to the login screen, passing the code along as
        // intent_code_action; any other error code is ignored here.
        if (model.code == 18 || model.code == 17) {
            Intent intent = new Intent(getActivity(), LoginOrRegisterActivity.class);
            intent.putExtra("intent_code_action", model.code);
            startActivityForResult(intent, 200);
        }

    }


    @Override
    public void profile(UserResult result) {
        // A null result leaves every view as it was, including a still-hidden scroll view.
        if (result != null) {
            // The user is cached app-wide before any view is touched.
            App.getInstance().setUser(result);
            if (result.isVIP) {
                tv_vip_stauts.setText("已开通");
                iv_vip_icon.setVisibility(View.VISIBLE);
            } else {
                tv_vip_stauts.setText("去开通");
                iv_vip_icon.setVisibility(View.GONE);
            }
            // A null avatar URL keeps whatever image the view already shows.
            if (result.avatarUrl != null) {
                ImageLoaderUtils.load(result.avatarUrl, mContext, civ_head);
            }
            tv_nickName.setText(result.nickName);
            if (result.address == null) {
                tv_address.setVisibility(View.GONE);
            } else {
                tv_address.setText(result.address);
                tv_address.setVisibility(View.VISIBLE);
            }
            // Concatenating with an empty string makes the counts text, so setText never reads a
            // number as a resource id.
            tv_seedCount.setText(result.seedCount + "");
            tv_collectCount.setText(result.collectCount + "");
            // The content becomes visible only after the first non-null profile arrives.
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initLoad registered the receiver.
        if (updateUserBroadcastReceiver != null)
            getActivity().unregisterReceiver(updateUserBroadcastReceiver);
    }


}
