/*
 * Shows a tabbed list screen whose title, tab labels, tab width and list category all come from
 * the "source" string extra, with a banner carousel above the tabs. initLoad matches that string
 * against eight known values. It asks the presenter for that category's list and gives
 * MoreElementAdapter the tab count, source and category. Any other value, null included, shows a
 * toast and closes the screen. Banner data arrives through getBanner, which keeps it in bannerList
 * so that OnBannerClick can look up the tapped item by position and open a web page or an element
 * detail screen. Auto-play starts in onStart and stops in onDestroy.
 */
package com.solvivel.app.mvp.activity.element;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.solvivel.app.R;
import com.solvivel.app.base.BaseMVPActivity;
import com.solvivel.app.component.banner.Banner;
import com.solvivel.app.component.banner.GlideImageLoader;
import com.solvivel.app.component.banner.Transformer;
import com.solvivel.app.component.banner.listener.OnBannerListener;
import com.solvivel.app.model.response.BannerResult;
import com.solvivel.app.mvp.activity.WebViewActivity;
import com.solvivel.app.mvp.adapter.element.MoreElementAdapter;
import com.solvivel.app.mvp.presenter.ElementCommunityPresenter;
import com.solvivel.app.mvp.view.ElementCommunityView;

import java.util.ArrayList;
import java.util.List;

public class ElementCommunityActivity extends BaseMVPActivity<ElementCommunityPresenter> implements
        OnBannerListener, ElementCommunityView {


    @BindView(R.id.bannerView)
    Banner mBannerView;
    @BindView(R.id.app_barlayout)
    AppBarLayout appBarlayout;


    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab labels for the chosen source. Their count is also the page count passed to the adapter,
     * so tabs and pages stay in step.
     */
    private String[] titles;

    /**
     * Starts empty and is replaced only by a non-empty banner result. A click before any banner
     * arrives finds size 0 and does nothing.
     */
    List<BannerResult> bannerList = new ArrayList<>();
    /**
     * The default is overwritten at the start of initLoad, so only the intent extra decides the
     * branch.
     */
    public String source = "comb";

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_element_community;
    }

    @Override
    public void initLoad() {

        // getStringExtra returns null when the extra is absent. Each check below puts the constant
        // first, so a null source matches no branch and reaches the closing else branch without a
        // NullPointerException.
        source = getIntent().getStringExtra("source");

        viewPager.clearDisappearingChildren();

        // Each branch passes the same category string to the presenter and to the adapter. For
        // comb, life and soul that category differs from the source name (for example "life"
        // becomes "lifeMore"), while program_1 to program_5 pass the source name unchanged.
        if ("comb".equals(source)) {
            setToolBarTitle("元素社区");
            titles = new String[]{"上新", "热门组合", "我的分享"};
            tabLayout.setTabWidth(80);

            mPresenter.list("community");
            viewPager.setAdapter(new MoreElementAdapter(getSupportFragmentManager(), titles.length, source, "community"));
        } else if ("life".equals(source)) {
            setToolBarTitle("更多减压方案");
            titles = new String[]{"上新", "热门"};
            tabLayout.setTabWidth(60);

            mPresenter.list("lifeMore");
            viewPager.setAdapter(new MoreElementAdapter(getSupportFragmentManager(), titles.length, source, "lifeMore"));
        } else if ("soul".equals(source)) {
            setToolBarTitle("更多心灵漫步");
            titles = new String[]{"上新", "热门"};
            tabLayout.setTabWidth(60);

            mPresenter.list("soulMore");
            viewPager.setAdapter(new MoreElementAdapter(getSupportFragmentManager(), titles.length, source, "soulMore"));
        } else if ("program_1".equals(source)) {
            setToolBarTitle("学生减压");
            titles = new String[]{"减压入门"};
            tabLayout.setTabWidth(120);

            mPresenter.list("program_1");
            viewPager.setAdapter(new MoreElementAdapter(getSupportFragmentManager(), titles.length, source, "program_1"));
        } else if ("program_2".equals(source)) {
            setToolBarTitle("学生减压进阶");
            titles = new String[]{"减压进阶"};
            tabLayout.setTabWidth(120);

            mPresenter.list("program_2");
            viewPager.setAdapter(new MoreElementAdapter(getSupportFragmentManager(), titles.length, source, "program_2"));
        } else if ("program_3".equals(source)) {
            setToolBarTitle("办公室减压");
            titles = new String[]{"职场减压"};
            tabLayout.setTabWidth(120);

            mPresenter.list("program_3");
            viewPager.setAdapter(new MoreElementAdapter(getSupportFragmentManager(), titles.length, source, "program_3"));
        } else if ("program_4".equals(source)) {
            setToolBarTitle("深度心灵旅行");
            titles = new String[]{"心灵旅行"};
            tabLayout.setTabWidth(120);

            mPresenter.list("program_4");
            viewPager.setAdapter(new MoreElementAdapter(getSupportFragmentManager(), titles.length, source, "program_4"));
        } else if ("program_5".equals(source)) {
            setToolBarTitle("焦虑急救专用");
            titles = new String[]{"焦虑急救"};
            tabLayout.setTabWidth(120);

            mPresenter.list("program_5");
            viewPager.setAdapter(new MoreElementAdapter(getSupportFragmentManager(), titles.length, source, "program_5"));
        } else {
            showToast("未知类型" + source);
            finish();
            // Returning here skips the listener and tabLayout.setViewPager, which would otherwise
            // run with titles still null.
            return;
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Binds the tabs to a pager that already has its adapter from the branch above, giving one
        // title per page.
        tabLayout.setViewPager(viewPager, titles);
    }


    @Override
    protected void dialogCancel() {

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Resumes the carousel each time the screen becomes visible.
        if (mBannerView != null)
            mBannerView.startAutoPlay();
    }

    @Override
    protected ElementCommunityPresenter createPresenter() {
        return new ElementCommunityPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //结束轮播
        if (mBannerView != null)
            mBannerView.stopAutoPlay();
    }

    @Override
    public void OnBannerClick(int position) {

        // position indexes bannerList directly, so it has to fall within the list the banner was
        // last updated with.
        if (bannerList != null && bannerList.size() > 0) {
            BannerResult bannerResult = bannerList.get(position);
            if (bannerResult != null && bannerResult.schema != null) {
                // Only https links open in WebViewActivity. A link with any other prefix, plain
                // http included, matches none of the three cases and is ignored.
                if (bannerResult.schema.startsWith("https://")) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url", bannerResult.schema);
                    startActivityWithAnim(intent, false);
                } else if (bannerResult.schema.startsWith("AppPage://")) {
                    //应用内页面不做跳转
                } else if (bannerResult.schema.startsWith("EleDetail://")) {
                    Long oid = Long.valueOf(bannerResult.schema.split("://")[1]);
                    Intent intent = new Intent(mContext, ElementDetailActivity.class);
                    intent.putExtra("intent_delivery_element_combination_id", oid);
                    startActivityWithAnim(intent, false);
                }
            }
        }
    }

    @Override
    public void getBanner(List<BannerResult> bannerResults) {
        //设置图片集合
        if (bannerResults != null && bannerResults.size() > 0) {
            // Kept so that OnBannerClick indexes the same list the carousel shows.
            this.bannerList = bannerResults;
            // All settings are applied before start(), which is called last, with 2500 ms between
            // slides.
            mBannerView.setOnBannerListener(this);
            mBannerView.setBannerStyle(1);
            mBannerView.setImageLoader(new GlideImageLoader());
            mBannerView.update(bannerResults);
            mBannerView.setBannerAnimation(Transformer.Accordion);
            mBannerView.isAutoPlay(true);
            mBannerView.setDelayTime(2500);
            mBannerView.setIndicatorGravity(6);
            mBannerView.start();

            mBannerView.setVisibility(View.VISIBLE);
        } else {
            // A null or empty result hides the banner and leaves bannerList as it was.
            mBannerView.setVisibility(View.GONE);
        }
    }


}
