/*
 * Shows the user's tracks in a pager with three text tabs. The toolbar title comes from a type
 * read from the launching intent: 0 for purchased tracks, 1 for collected tracks. The same type is
 * passed to the pager adapter. The tabs are recolored when a page is selected by swiping or by
 * tapping a tab.
 */
package com.solvivel.app.mvp.activity.element;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvivel.app.R;
import com.solvivel.app.base.BaseActivity;
import com.solvivel.app.component.CustomViewPger;
import com.solvivel.app.mvp.adapter.mine.MusicCollerctionAdapter;

/**
 * 我的--曲库
 */

public class MusicCollectionActivity extends BaseActivity {

    /**
     * Callers put the int type in the launching intent under this key.
     */
    public static final String INTENT_TRANSMIT_MUSIC_TYPE = "intent_transmit_music_type";
    /**
     * -1 means no valid type has been read yet.
     */
    private int music_type = -1;//0: 已购买的曲目  1： 曲目收藏

    @BindView(R.id.viewPager)
    CustomViewPger viewPager;
    @BindView(R.id.tv_elements)
    TextView tv_elements;
    @BindView(R.id.tv_life)
    TextView tv_life;
    @BindView(R.id.tv_heart)
    TextView tv_heart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_musiccollerction;
    }

    @Override
    public void initLoad() {
        // A missing extra yields -1.
        music_type = getIntent().getIntExtra(INTENT_TRANSMIT_MUSIC_TYPE, -1);
        setToolBarBg(R.color.gallery_white);
        if (music_type == 0) {//0: 已购买的曲目  1： 曲目收藏
            setToolBarTitle("已购买的曲目");
        } else if (1 == music_type) {
            setToolBarTitle("曲目收藏");
        } else {
            // Any type other than 0 or 1 closes the screen, for example -1 from a missing extra.
            finish();
        }

        viewPager.setAdapter(new MusicCollerctionAdapter(getSupportFragmentManager(), music_type));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTabColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_elements, R.id.tv_heart, R.id.tv_life})
    public void OnClick(View view) {
        // This setTabColor does not move the pager, so each tap also sets the item itself. When
        // the page actually changes, onPageSelected recolors again with the same position.
        switch (view.getId()) {
            case R.id.tv_elements:
                setTabColor(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_life:
                setTabColor(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_heart:
                setTabColor(2);
                viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Tab order is elements 0, life 1, heart 2. The selected tab gets the dark color and the other
     * two get the default color. Any other position leaves all three colors unchanged.
     */
    private void setTabColor(int position) {
        if (position == 0) {
            tv_elements.setTextColor(getResources().getColor(R.color.color_dark_txt));
            tv_life.setTextColor(getResources().getColor(R.color.color_default_txt));
            tv_heart.setTextColor(getResources().getColor(R.color.color_default_txt));
        } else if (position == 1) {
            tv_life.setTextColor(getResources().getColor(R.color.color_dark_txt));
            tv_heart.setTextColor(getResources().getColor(R.color.color_default_txt));
            tv_elements.setTextColor(getResources().getColor(R.color.color_default_txt));
        } else if (position == 2) {
            tv_heart.setTextColor(getResources().getColor(R.color.color_dark_txt));
            tv_life.setTextColor(getResources().getColor(R.color.color_default_txt));
            tv_elements.setTextColor(getResources().getColor(R.color.color_default_txt));
        }
    }

    /**
     * Cancelling a dialog needs no action on this screen.
     */
    @Override
    protected void dialogCancel() {

    }
}
