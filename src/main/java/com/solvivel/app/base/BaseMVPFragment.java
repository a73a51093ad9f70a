/*
 * Base for the app's fragments, working like BaseActivity. onCreateView inflates and binds the
 * subclass layout, and onViewCreated creates the presenter before calling initBase and then
 * initLoad, so the presenter exists in both hooks. onResume shows the player bar when the page
 * wants one, when its own visibility rule allows it, and when a track is current. Loading-dialog
 * calls go to the host activity when it is a BaseActivity, and the presenter is detached in
 * onDestroy.
 */
package com.solvivel.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.solvivel.app.R;
import com.solvivel.app.base.mvp.BasePresenter;
import com.solvivel.app.base.mvp.BaseView;
import com.solvivel.app.model.response.BaseResponse;
import com.solvivel.app.player.PlayerBar;
import com.solvivel.app.player.PlayerManager;

/**
 * MVP Fragment 基类：布局加载与视图绑定、Presenter、页面跳转与视图的通用回调
 */
public abstract class BaseMVPFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P mPresenter;
    protected Context mContext;
    protected PlayerManager.MusicControlListener currentMusicControlListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from attach so that toasts have a context; showError checks it before showing one.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getFragmentLayoutId(), container, false);
        // 不解绑：页面在 onDestroy 里还会用到绑定的视图
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here rather than in onCreate, so each newly created view gets a new presenter.
        mPresenter = createPresenter();
        initBase(view);
        initLoad();
    }

    public abstract int getFragmentLayoutId();

    protected abstract P createPresenter();

    protected abstract void initLoad();

    /**
     * 布局绑定之后、initLoad 之前
     */
    protected void initBase(View view) {
    }

    /**
     * 本页是否显示播放条
     */
    protected boolean isShowPlayer() {
        return false;
    }

    /**
     * 当同时打开main和mine的时候是否显示播放器由此返回值决定。
     */
    protected boolean isUserVisibleHint() {
        // Returning false keeps the bar hidden on resume even when isShowPlayer is true.
        return true;
    }

    public void setToolBarTitle(String title) {
        // getView is null before onCreateView and after the view is destroyed; in those cases the
        // title is skipped.
        TextView titleView = getView() == null ? null : getView().findViewById(R.id.toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivityWithAnim(Intent intent) {
        startActivityWithAnim(intent, false);
    }

    /**
     * @param isFinish 跳转后是否关闭所在的 Activity
     */
    public void startActivityWithAnim(Intent intent, boolean isFinish) {
        startActivity(intent);
        // getActivity is null once the fragment is detached, so this must be called while the
        // fragment is attached.
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if (isFinish) {
            getActivity().finish();
        }
    }

    public void toActivityWithAnim(Class<?> cls) {
        startActivityWithAnim(new Intent(getActivity(), cls));
    }

    /**
     * 显示播放条的容器，由需要播放条的页面返回
     */
    public View getViewLayout() {
        return null;
    }

    protected void showPlayer() {
        if (getViewLayout() == null) return;
        currentMusicControlListener = PlayerBar.show(getViewLayout(), currentMusicControlListener, this::startPlay);
    }

    protected void startPlay() {
        PlayerManager.getInstance().start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // All three conditions must hold, so nothing is shown when no track is current.
        if (isShowPlayer() && isUserVisibleHint() && PlayerManager.getInstance().getCurrent() != null) showPlayer();
    }

    @Override
    public void showLoading() {
        // A host that is not a BaseActivity shows no dialog, and the null activity of a detached
        // fragment also fails this check.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void showError(String msg) {
        // mContext is null before attach, so errors that arrive earlier are dropped.
        if (msg != null && mContext != null) {
            showToast(msg);
        }
    }

    @Override
    public void onErrorCode(BaseResponse model) {
    }

    @Override
    public void refreshComplete() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes outstanding requests so that their callbacks no longer reach this fragment.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
