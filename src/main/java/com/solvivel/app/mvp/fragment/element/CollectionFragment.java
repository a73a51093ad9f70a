/*
 * Hosts the collection screen as a tab strip over a pager of child fragments, chosen by the
 * collection model and by menuSource. newInstance stores the model, menuSource and parentId in the
 * arguments, and onCreateView reads them back with defaults of 3 and 1. initLoad builds the list
 * of pages and the matching titles, then hands both to the pager and the tab strip. Model 3 gives
 * element and community pages, model 2 gives scene pages, and any other model gives a single
 * roaming page with the tabs hidden. The MainView callbacks do no work here.
 */
package com.solvivel.app.mvp.fragment.element;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.solvivel.app.R;
import com.solvivel.app.base.BaseMVPFragment;
import com.solvivel.app.component.CustomViewPger;
import com.solvivel.app.model.response.ElementResult;
import com.solvivel.app.model.response.UserResult;
import com.solvivel.app.mvp.fragment.element.collection.MusicCollectionSoulCollectionFragment;
import com.solvivel.app.mvp.fragment.element.collection.PlayerCombCommunityFragment;
import com.solvivel.app.mvp.fragment.element.collection.PlayerCombElementFragment;
import com.solvivel.app.mvp.fragment.element.collection.PlayerLifeAuthorityCollectionFragment;
import com.solvivel.app.mvp.fragment.element.collection.PlayerLifeCustomCollectionFragment;
import com.solvivel.app.mvp.fragment.element.collection.PlayerLifeReplaceFragment;
import com.solvivel.app.mvp.fragment.element.collection.PlayerSoulCollectionFragment;
import com.solvivel.app.mvp.fragment.mine.CollectionAdapter;
import com.solvivel.app.mvp.presenter.MainPresenter;
import com.solvivel.app.mvp.view.MainView;

import java.util.ArrayList;
import java.util.List;

/***
 * 收藏
 */
@SuppressLint("ValidFragment")
public class CollectionFragment extends BaseMVPFragment<MainPresenter> implements
        MainView {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    CustomViewPger viewPager;

    /**
     * Set in initLoad alongside mList; each branch gives as many titles as pages, since the tab
     * strip labels pages by index.
     */
    private String[] titles = null;
    /**
     * 3 means elements and 2 means scenes; any other value gives the roaming collection, as
     * branched in initLoad.
     */
    private int currentModel = 3;
    /**
     * 1 and any other value pick different page sets in initLoad and decide the result of
     * isUserVisibleHint.
     */
    private int menuSource = 1;
    /**
     * Passed only to the scene-replace page.
     */
    private Long parentId = -1L;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            currentModel = getArguments().getInt("currentModel", 3);
            menuSource = getArguments().getInt("menuSource", 1);
            // getLong returns 0 when the key is absent, not the field's initial -1.
            parentId = getArguments().getLong("parentId");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public static CollectionFragment newInstance(int model, int menuSource, Long parentId) {
        CollectionFragment collectionFragment = new CollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("currentModel", model);
        bundle.putInt("menuSource", menuSource);
        bundle.putLong("parentId", parentId);
        collectionFragment.setArguments(bundle);
        return collectionFragment;
    }
    /**
     * Pages for the pager; cleared at the start of initLoad so a second call does not add
     * duplicate pages.
     */
    List<Fragment> mList = new ArrayList<>();

    /**
     * 当同时打开main和mine的时候是否显示播放器由此返回值决定。
     */
    @Override
    protected boolean isUserVisibleHint() {
        return menuSource != 1;
    }

    @Override
    protected MainPresenter createPresenter() {
        return null;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_player_collection;
    }


    @Override
    protected boolean isShowPlayer() {
        return false;
    }

    @Override
    protected void initLoad() {
        mList.clear();
        // Both menuSource branches build the same two pages; only the page arguments carry
        // menuSource.
        if (currentModel == 3) {//元素
            titles = new String[]{"元素", "社区发布"};
            if (menuSource == 1) {
                mList.add(PlayerCombElementFragment.newInstance(menuSource));
                mList.add(PlayerCombCommunityFragment.newInstance(menuSource));
            } else {
                mList.add(PlayerCombElementFragment.newInstance(menuSource));
                mList.add(PlayerCombCommunityFragment.newInstance(menuSource));
            }
        } else if (currentModel == 2) {//场景
            // Example: model 2 with menuSource 1 gives three pages, with the replace page first
            // using parentId; any other menuSource gives just the two collection pages.
            if (menuSource == 1) {
                titles = new String[]{"场景替换", "官方收藏", "自定收藏"};
                mList.add(PlayerLifeReplaceFragment.newInstance(parentId));
                mList.add(PlayerLifeAuthorityCollectionFragment.newInstance(menuSource));
                mList.add(PlayerLifeCustomCollectionFragment.newInstance(menuSource));
            } else {
                titles = new String[]{"官方收藏", "自定收藏"};
                mList.add(PlayerLifeAuthorityCollectionFragment.newInstance(menuSource));
                mList.add(PlayerLifeCustomCollectionFragment.newInstance(menuSource));
            }
        } else {//漫步
            if (menuSource == 1) {
                // menuSource 1 uses the player's roaming page; other values use the music roaming
                // page.
                mList.add(new PlayerSoulCollectionFragment());
            } else {
                mList.add(new MusicCollectionSoulCollectionFragment());
            }
            titles = new String[]{"漫步收藏"};
            // With only one page, the tab strip is hidden.
            tabLayout.setVisibility(View.GONE);
        }
        viewPager.clearDisappearingChildren();
        // The child fragment manager keeps the pages nested in this fragment's lifecycle.
        viewPager.setAdapter(new CollectionAdapter(getChildFragmentManager(), mList));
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
        // Binds titles to pages by index after the adapter is set, because the tab strip reads its
        // pages from the pager.
        if (titles.length > 0)
            tabLayout.setViewPager(viewPager, titles);


    }

    @Override
    public void getElementDeep(List<ElementResult> resultList) {

    }

    @Override
    public void profile(UserResult userResult) {
    }

    @Override
    public void newSuccess() {
    }

}
