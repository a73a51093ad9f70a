/*
 * Sends a blessing request through the presenter and shows the seed count from each result. The
 * isBlessing flag returned in each result gates later taps locally, so a blocked tap shows a toast
 * instead of calling the presenter. When the presenter reports error code 17 or 18, the fragment
 * opens the login screen for a result with request code 200. A return carrying either code reloads
 * detail.
 */
package com.solvivel.app.mvp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvivel.app.R;
import com.solvivel.app.base.BaseMVPFragment;
import com.solvivel.app.model.response.BaseResponse;
import com.solvivel.app.model.response.TreeResult;
import com.solvivel.app.mvp.activity.mine.LoginOrRegisterActivity;
import com.solvivel.app.mvp.presenter.EmotionFragmentPresenter;
import com.solvivel.app.mvp.view.EmotionFragmentView;
import com.solvivel.app.umeng.EventUtils;

public class EmotionFragment extends BaseMVPFragment<EmotionFragmentPresenter> implements EmotionFragmentView {

    /**
     * Starts false, so the first tap always reaches the presenter. Once a result sets it to true,
     * later taps stay blocked until another result arrives with it false.
     */
    private boolean isBlessing = false;

    @BindView(R.id.tv_seedCount)
    TextView tv_seedCount;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_main_emotion;
    }

    @Override
    protected boolean isShowPlayer() {
        return false;
    }

    @Override
    protected void initLoad() {
        setToolBarTitle("HIMA EMOTION_ME");
    }

    @Override
    protected boolean isUserVisibleHint() {
        return true;
    }

    @OnClick({R.id.btn_sumbit})
    public void OnClick(View view) {
        if (view.getId() == R.id.btn_sumbit) {
            // The event is logged before the isBlessing check, so blocked taps are counted too.
            EventUtils.addEvents(mContext,"emotion_pray");
            if (isBlessing) {
                showToast("每天只能祈福一次!");
            } else {
                mPresenter.blessing();
            }
        }
    }

    @Override
    protected EmotionFragmentPresenter createPresenter() {
        return new EmotionFragmentPresenter(this);
    }

    @Override
    public void blessing(TreeResult model) {
        // A null result leaves both the seed text and isBlessing unchanged.
        if (model == null) {
            return;
        }
        tv_seedCount.setText("已经获取 " + model.seedCount + " 粒种子");
        isBlessing = model.isBlessing;
    }

    /**
     * Public entry point that loads detail on demand; initLoad itself only sets the title.
     */
    public void secondaryLoad() {
        mPresenter.detail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 matches the request code used in onErrorCode; result codes other than 17 and 18 do
        // not trigger a reload.
        if (requestCode == 200) {
            if (resultCode == 18 || resultCode == 17) {
                mPresenter.detail();
            }
        }
    }

    @Override
    public void onErrorCode(BaseResponse model) {
        if (model == null) {
            return;
        }
        if (model.code == 18 || model.code == 17) {
            Intent intent = new Intent(getActivity(), LoginOrRegisterActivity.class);
            // The error code is passed on to the login screen, and onActivityResult below reloads
            // detail only if that screen returns 17 or 18.
            intent.putExtra("intent_code_action", model.code);
            startActivityForResult(intent, 200);
        } else {
            showToast(model.msg);
        }
    }
}
