/*
 * Builds the decompression tab: a banner carousel, a list of grouped top-five combinations and
 * shortcut buttons. initLoad sends the presenter's list() and top-five requests, then wires the
 * adapter to mList, and the replies arrive through getBanner, top5 and refreshComplete.
 * Pull-to-refresh sends both requests again. mList is shared between top5, which rebuilds it, and
 * the adapter, which renders it; top5 also sets the RecyclerView height to fit every row. Banner
 * taps parse the item's schema string to open a web page, the community screen or an element
 * detail.
 */
package com.solvivel.app.mvp.fragment;

import android.content.Intent;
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
import com.solvivel.app.mvp.activity.mine.vip.OpenVipMainActivity;
import com.solvivel.app.mvp.adapter.RelieveAdapter;
import com.solvivel.app.mvp.presenter.RelieveFragmentPresenter;
import com.solvivel.app.mvp.view.RelieveFragmentView;
import com.solvivel.app.umeng.EventUtils;
import com.solvivel.app.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 减压
 */
public class RelieveFragment extends BaseMVPFragment<RelieveFragmentPresenter>
        implements OnBannerListener, RelieveFragmentView {

    @BindView(R.id.bannerView)
    Banner mBannerView;

    @BindView(R.id.civ_vip)
    CustomRoundAngleImageView civ_vip;

    @BindView(R.id.civ_community)
    CustomRoundAngleImageView civ_community;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The adapter holds mList itself, so top5 mutates that list and then notifies.
     */
    RelieveAdapter adapter;
    List<Top5Result> mList = new ArrayList<>();

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_main_relieve;
    }

    @Override
    protected boolean isShowPlayer() {
        return false;
    }

    @Override
    protected boolean isUserVisibleHint() {
        return true;
    }

    @Override
    protected void initLoad() {
        mPresenter.list();
        getTop5();
        adapter = new RelieveAdapter(getActivity(), mList);
        adapter.setCallback(new RelieveAdapter.RelieveAdapterCallback() {
            @Override
            public void itemOnClick(Top5Result.Combination combination) {
                Intent intent = new Intent(mContext, ElementDetailActivity.class);
                // The combination's oid is the id the detail screen receives.
                intent.putExtra("intent_delivery_element_combination_id", combination.oid);
                startActivityWithAnim(intent);
            }

            @Override
            public void loadMore(String groupName) {
                Intent intent = new Intent(getActivity(), ElementCommunityActivity.class);
                // Maps the group label back to the source key used in getTop5, e.g. "生活场景" becomes
                // "life"; an unmatched label opens the screen with no source extra.
                if ("元素社区".equals(groupName)) {
                    intent.putExtra("source", "comb");
                } else if ("生活场景".equals(groupName)) {
                    intent.putExtra("source", "life");
                } else if ("心灵漫步".equals(groupName)) {
                    intent.putExtra("source", "soul");
                }
                startActivityWithAnim(intent);

            }
        });
        // Vertical scrolling is disabled so the rows move with the surrounding layout; top5 sizes
        // the list to show them all.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Only pull-down refresh is enabled; it repeats both requests, and refreshComplete ends
        // the indicator.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.list();
            getTop5();
        });

    }

    private void getTop5() {
        Top5Param top5Param = new Top5Param();
        // Requests the top items of the sources comb, life and soul for target "soothe"; the reply
        // comes back through top5().
        top5Param.target = "soothe";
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
        // Auto-play restarts on every onStart and is stopped only in onDestroy.
        mBannerView.startAutoPlay();
    }

    @OnClick({R.id.civ_vip, R.id.civ_community, R.id.ll_emotion})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.civ_vip:
                toActivityWithAnim(OpenVipMainActivity.class);
                EventUtils.addEvents(mContext, "release_vip");
                break;
            case R.id.civ_community:
                Intent intent = new Intent(getActivity(), ElementCommunityActivity.class);
                intent.putExtra("source", "comb");
                startActivityWithAnim(intent);
                break;
            case R.id.ll_emotion:
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBannerView.stopAutoPlay();
    }

    @Override
    protected RelieveFragmentPresenter createPresenter() {
        return new RelieveFragmentPresenter(this);
    }

    @Override
    public void getBanner(List<BannerResult> bannerResults) {
        if (bannerResults != null && bannerResults.size() > 0) {
            // Stored so OnBannerClick can map a tapped position back to its BannerResult.
            this.bannerList = bannerResults;
            mBannerView.setOnBannerListener(this);
            mBannerView.setBannerStyle(1);
            mBannerView.setImageLoader(new GlideImageLoader());
            // Listener, loader and data are all set before start(), which runs the carousel with a
            // 2500 ms delay between pages.
            mBannerView.update(bannerResults);
            mBannerView.setBannerAnimation(Transformer.Accordion);
            mBannerView.isAutoPlay(true);
            mBannerView.setDelayTime(2500);
            mBannerView.setIndicatorGravity(6);
            mBannerView.start();
            mBannerView.setVisibility(View.VISIBLE);
        } else {
            // A null or empty reply hides the banner and keeps the previous bannerList.
            mBannerView.setVisibility(View.GONE);
        }
    }

    List<BannerResult> bannerList = new ArrayList<>();

    @Override
    public void top5(Top5Result top5Result) {
        // The list is rebuilt on each reply, so a refresh replaces rows instead of appending them.
        mList.clear();
        // Each non-empty group becomes one labelled row; only comb and life are turned into rows
        // here, so a reply with five comb items and no life items yields a single row.
        if (top5Result.comb != null && top5Result.comb.size() > 0) {
            Top5Result comb = new Top5Result();
            comb.setComb(top5Result);
            comb.groupName = "元素社区";
            mList.add(comb);
        }
        if (top5Result.life != null && top5Result.life.size() > 0) {

            Top5Result life = new Top5Result();
            life.groupName = "生活场景";
            life.setLife(top5Result);
            mList.add(life);

        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // Height is rows times 240dp, so two rows give 480dp converted to pixels; the cast
        // requires a LinearLayout parent.
        lp.height = mList.size() * DeviceUtils.dip2px(getActivity(), 240f);
        mRecyclerView.setLayoutParams(lp);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshComplete() {
        // Ends the pull-to-refresh indicator once the presenter reports completion.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void OnBannerClick(int position) {
        // position indexes bannerList, the same list passed to update() in getBanner.
        if (bannerList != null && bannerList.size() > 0) {
            BannerResult bannerResult = bannerList.get(position);
            if (bannerResult != null && bannerResult.schema != null) {
                if (bannerResult.schema.startsWith("https://")) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", bannerResult.schema);
                    startActivityWithAnim(intent);
                } else if (bannerResult.schema.startsWith("AppPage://")) {
                    String[] arr = bannerResult.schema.split("://");
                    if (arr.length >= 2) {
                        //解析地址
                        Intent intent = new Intent(mContext, ElementCommunityActivity.class);
                        intent.putExtra("source", arr[1]);
                        startActivityWithAnim(intent, false);
                    }
                } else if (bannerResult.schema.startsWith("EleDetail://")) {
                    String[] arr = bannerResult.schema.split("://");
                    Long oid = Long.valueOf(arr[1]);
                    //解析地址
                    Intent intent = new Intent(mContext, ElementDetailActivity.class);
                    intent.putExtra("intent_delivery_element_combination_id", oid);
                    startActivityWithAnim(intent);
                }

            }
        }
    }
}
