/*
 * Loads a banner list and grouped top-five content through its presenter and renders them into a
 * banner carousel and a non-scrolling RecyclerView. initLoad requests both data sets and builds
 * the adapter around mList, which top5 later refills in place. Pull-to-refresh repeats the same
 * two requests, and refreshComplete ends the refresh indicator. Banner taps are routed by the
 * tapped entry's schema prefix to a web page, a community list or an element detail screen.
 * Auto-play starts in onStart and stops in onDestroy.
 */
package com.solvivel.app.mvp.fragment;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvivel.app.MainActivity;
import com.solvivel.app.R;
import com.solvivel.app.base.BaseMVPFragment;
import com.solvivel.app.component.CustomRoundAngleImageView;
import com.solvivel.app.component.banner.Banner;
import com.solvivel.app.component.banner.GlideImageLoader;
import com.solvivel.app.component.banner.Transformer;
import com.solvivel.app.component.banner.listener.OnBannerListener;
import com.solvivel.app.component.smartrefreshlayout.SmartRefreshLayout;
import com.solvivel.app.component.smartrefreshlayout.header.ClassicsHeader;
import com.solvivel.app.model.request.Top5Param;
import com.solvivel.app.model.response.BannerResult;
import com.solvivel.app.model.response.Top5Result;
import com.solvivel.app.mvp.activity.WebViewActivity;
import com.solvivel.app.mvp.activity.element.ElementCommunityActivity;
import com.solvivel.app.mvp.activity.element.ElementDetailActivity;
import com.solvivel.app.mvp.adapter.MainHomeAdapter;
import com.solvivel.app.mvp.presenter.HomeFragmentPresenter;
import com.solvivel.app.mvp.view.HomeFragmentView;
import com.solvivel.app.umeng.EventUtils;
import com.solvivel.app.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseMVPFragment<HomeFragmentPresenter> implements OnBannerListener, HomeFragmentView {

    @BindView(R.id.mNestedScrollView)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.bannerView)
    Banner mBannerView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.civ_community)
    CustomRoundAngleImageView civ_community;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * The adapter holds this same list, so top5 clears and refills it and then notifies the
     * adapter instead of replacing it.
     */
    private List<Top5Result> mList = new ArrayList<>();
    MainHomeAdapter adapter;
    /**
     * Replaced by the list passed to getBanner. OnBannerClick indexes into it, so its positions
     * must match the entries handed to the banner view.
     */
    List<BannerResult> bannerList = new ArrayList<>();

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_main_home;
    }

    @Override
    protected boolean isUserVisibleHint() {
        return true;
    }

    @Override
    protected boolean isShowPlayer() {
        return false;
    }

    @Override
    protected void initLoad() {
        mPresenter.list();
        getTop5();

        adapter = new MainHomeAdapter(getActivity(), mList);
        // Vertical scrolling is turned off inside the list; top5 instead sets the list's height to
        // fit every group.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        adapter.setCallback(new MainHomeAdapter.HomeAdapterCallback() {
            @Override
            public void itemOnClick(Top5Result.Combination model) {
                Intent intent = new Intent(mContext, ElementDetailActivity.class);
                intent.putExtra("intent_delivery_element_combination_id", model.oid);
                startActivityWithAnim(intent);
            }

            @Override
            public void itemOnClickShowPrograms(int programid) {
                Intent intent = new Intent(mContext, ElementCommunityActivity.class);
                // programid is shifted by one for the source string, so programid 0 sends
                // "program_1".
                intent.putExtra("source", "program_" + (programid + 1));
                startActivityWithAnim(intent, false);
            }
        });
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Only pull-to-refresh is enabled. The header keeps showing until refreshComplete calls
        // finishRefresh.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.list();
            getTop5();
        });

    }

    private void getTop5() {
        // Requests the "home" target with the sources "comb", "life" and "soul".
        Top5Param top5Param = new Top5Param();
        top5Param.target = "home";
        List<String> sources = new ArrayList<>();
        sources.add("comb");
        sources.add("life");
        sources.add("soul");
        top5Param.source = sources;
        mPresenter.top5(top5Param);
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始自动轮播
        mBannerView.startAutoPlay();
    }

    public void startParlungInFragment() {
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.startParlung();
    }

    @OnClick({R.id.ll_emotion, R.id.civ_community})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_emotion:
                startParlungInFragment();
                EventUtils.addEvents(mContext,"main_banner_emotion");
                break;
            case R.id.civ_community:
                EventUtils.addEvents(mContext,"main_banner_Primitive_Community");
                Intent intent = new Intent(getActivity(), ElementCommunityActivity.class);
                intent.putExtra("source", "comb");
                startActivityWithAnim(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //结束轮播

        mBannerView.stopAutoPlay();
    }

    @Override
    protected HomeFragmentPresenter createPresenter() {
        return new HomeFragmentPresenter(this);
    }

    @Override
    public void OnBannerClick(int position) {
        // Returns early when no banner data has arrived yet; a null model or schema also ends
        // without navigation.
        if (bannerList == null || bannerList.size() <= 0) {
            return;
        }

        BannerResult model = bannerList.get(position);
        if (model == null) {
            return;
        }

        if (model.schema == null) {
            return;
        }

        // The schema prefix picks the destination, and a schema matching none of the three
        // prefixes is ignored.
        if (model.schema.startsWith("https://")) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("url", model.schema);
            startActivityWithAnim(intent);
        } else if (model.schema.startsWith("AppPage://")) {
            String[] array = model.schema.split("://");
            if (array.length >= 2) {
                Intent intent = new Intent(mContext, ElementCommunityActivity.class);
                intent.putExtra("source", array[1]);
                startActivityWithAnim(intent, false);
            }
        } else if (model.schema.startsWith("EleDetail://")) {
            String[] array = model.schema.split("://");
            // The part after the prefix is parsed as a Long and sent under the same combination-id
            // extra that the list item click uses.
            Long oid = Long.valueOf(array[1]);
            Intent intent = new Intent(mContext, ElementDetailActivity.class);
            intent.putExtra("intent_delivery_element_combination_id", oid);
            startActivityWithAnim(intent);
        }
    }

    @Override
    public void getBanner(List<BannerResult> models) {
        // A null or empty list hides the banner instead of starting an empty carousel, and the
        // previous bannerList is kept.
        if (models == null || models.size() <= 0) {
            mBannerView.setVisibility(View.GONE);
        } else {
            bannerList = models;
            mBannerView.setOnBannerListener(this);
            mBannerView.setBannerStyle(1);
            mBannerView.setImageLoader(new GlideImageLoader());
            mBannerView.update(models);
            mBannerView.setBannerAnimation(Transformer.Accordion);
            mBannerView.isAutoPlay(true);
            mBannerView.setDelayTime(2500);
            mBannerView.setIndicatorGravity(6);
            mBannerView.start();
            mBannerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void top5(Top5Result models) {
        mList.clear();
        // Each non-empty source adds one named group entry, which receives the whole response
        // through setComb or setLife. mList therefore ends with zero, one or two entries.
        if (models.comb != null && models.comb.size() > 0) {
            Top5Result top5Result = new Top5Result();
            top5Result.groupName = "元素组合";
            top5Result.setComb(models);
            mList.add(top5Result);
        }

        if (models.life != null && models.life.size() > 0) {
            Top5Result top5Result = new Top5Result();
            top5Result.groupName = "生活场景";
            top5Result.setLife(models);
            mList.add(top5Result);
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // The height grows by a fixed block per group: with both groups present the list is 2 ×
        // dip2px(getActivity(), 240.0F) tall, and with none it is 0.
        layoutParams.height = mList.size() * DeviceUtils.dip2px(getActivity(), 240.0F);
        recyclerView.setLayoutParams(layoutParams);

        // The adapter is notified only after the height is set, so the new rows fill the resized
        // list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshComplete() {
        // Ends the pull-to-refresh animation started by the listener set in initLoad.
        mSmartRefreshLayout.finishRefresh();
    }
}
