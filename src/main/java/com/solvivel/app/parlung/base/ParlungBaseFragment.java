/*
 * Base for fragments. onCreateView inflates the subclass layout, binds views with ButterKnife and
 * keeps the Unbinder, then runs init, initView, initData and addListener in that order. init takes
 * the host activity and the R.id.root view from that activity's window. onDestroyView unbinds, so
 * bound fields are cleared along with the view.
 */
package com.solvivel.app.parlung.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solvivel.app.R;

import java.util.Map;

public abstract class ParlungBaseFragment extends Fragment {
    /**
     * 对应的Activity
     */
    protected Activity mActivity;
    /**
     * 对应的ViewGroup
     */
    protected ViewGroup viewGroup;
    /**
     * 网络请求的post参数
     */
    protected Map<String, String> map;
    /**
     * 用于关闭bindBind
     */
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here because the container adds the returned view itself.
        View view = inflater.inflate(getContentViewResId(), container,false);
        unbinder=ButterKnife.bind(this,view );
        init();
        initView();
        initData();
        addListener();
        return view;
    }

    /**
     * 初始化
     */
    private void init() {
        // The fragment is attached while onCreateView runs, so the host activity is available
        // here.
        mActivity=getActivity();
        viewGroup = mActivity.getWindow().getDecorView().findViewById(R.id.root);
    }

    protected void addListener() {
    }

    /**
     * 返回layoutID
     * @return
     */
    protected abstract int getContentViewResId();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化Data
     */
    protected abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; unbinding a second time without a new bind throws.
        unbinder.unbind();

    }
}
