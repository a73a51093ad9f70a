/*
 * Hosts four tab pages in a pager that stays in step with a bottom radio group. Selecting a page
 * checks the matching button, and checking a button moves the pager, so both listeners rely on the
 * same index order. The fragments array feeds both the adapter and the page-selected hook, and the
 * adapter overwrites its entries with the instances the fragment manager actually holds. After
 * wiring the views, initLoad starts two presenter requests, and profile stores a returned user on
 * the application object.
 */
package com.solvivel.app;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.solvivel.app.application.App;
import com.solvivel.app.base.BaseMVPActivity;
import com.solvivel.app.component.CustomViewPger;
import com.solvivel.app.model.response.ElementResult;
import com.solvivel.app.model.response.UserResult;
import com.solvivel.app.mvp.fragment.EmotionFragment;
import com.solvivel.app.mvp.fragment.HomeFragment;
import com.solvivel.app.mvp.fragment.MeFragment;
import com.solvivel.app.mvp.fragment.RelieveFragment;
import com.solvivel.app.mvp.presenter.MainPresenter;
import com.solvivel.app.mvp.view.MainView;
import com.solvivel.app.parlung.activity.ParlungFlashActivity;
import com.solvivel.app.parlung.activity.ParlungMainActivity;
import com.solvivel.app.parlung.util.ParlungUtils;

import java.util.List;

/**
 * 主页：首页、减压、情绪、我的 四个标签页，底部标签栏切换
 */
public class MainActivity extends BaseMVPActivity<MainPresenter> implements MainView {

    @BindView(R.id.viewPager)
    CustomViewPger viewPager;
    @BindView(R.id.rg_tab)
    RadioGroup rg_tab;

    /**
     * 下标即页码，与 rg_tab 中按钮的顺序一致：setCurrentItem(2) 为情绪页
     */
    private final Fragment[] fragments = {new HomeFragment(), new RelieveFragment(), new EmotionFragment(), new MeFragment()};

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initLoad() {
        // A limit of length - 1 (3 here) keeps every other page alive beside the current one, so
        // switching tabs never destroys a page's view.
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            // 页面重建后用的是 FragmentManager 里已有的实例
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                fragments[position] = (Fragment) super.instantiateItem(container, position);
                return fragments[position];
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) rg_tab.getChildAt(position)).setChecked(true);
                // 切到情绪页、我的页时再加载数据
                if (fragments[position] instanceof EmotionFragment) {
                    ((EmotionFragment) fragments[position]).secondaryLoad();
                } else if (fragments[position] instanceof MeFragment) {
                    ((MeFragment) fragments[position]).secondaryLoad();
                }
            }
        });
        // The page index comes from the button's position in the group, not its id, so the
        // layout's button order must match the fragments array. Checking a button that is already
        // checked changes nothing, so this listener and onPageSelected do not keep calling each
        // other.
        rg_tab.setOnCheckedChangeListener((group, checkedId) ->
                viewPager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId))));

        // mPresenter is already set here because BaseMVPActivity creates it before super.onCreate
        // runs initLoad.
        mPresenter.info();
        mPresenter.queryUseHimaBackend();
    }

    /**
     * Lets a page switch tabs; the page-change listener then checks the matching button and runs
     * any secondary load.
     */
    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
    }

    /**
     * 打开脑电模块：本地没有 parlung 账号（uid）时先登录，否则进入启动页
     */
    public void startParlung() {
        // A null stored uid and an empty one both count as having no account.
        if (TextUtils.isEmpty(ParlungUtils.getString(this, "uid"))) {
            toActivityWithAnim(ParlungMainActivity.class);
        } else {
            toActivityWithAnim(ParlungFlashActivity.class);
        }
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void dialogCancel() {
    }

    @Override
    public void getElementDeep(List<ElementResult> result) {
    }

    @Override
    public void newSuccess() {
    }

    /**
     * 记下当前用户，重启后 App.isReg() 即可区分注册用户与游客
     */
    @Override
    public void profile(UserResult result) {
        // A null result leaves the stored user as it was instead of clearing it.
        if (result != null) {
            App.getInstance().setUser(result);
        }
    }
}
