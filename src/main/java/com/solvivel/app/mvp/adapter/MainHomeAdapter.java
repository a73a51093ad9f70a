/*
 * Fills home-page rows, one per Top5Result group, each with a header and up to five
 * image-and-caption slots, and forwards slot taps to a callback. bindItemViewData sets the header
 * and hands the row to setData, which picks the group's combination list, writes the slots and
 * attaches a CustomListener to each filled image. Tapping an image calls the callback, then logs
 * an analytics event named from the group and the entry's list index. The callback is set through
 * setCallback; while it is null, taps do nothing.
 */
package com.solvivel.app.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivel.app.R;
import com.solvivel.app.base.BaseRecyclerAdapter;
import com.solvivel.app.component.CustomRoundAngleImageView;
import com.solvivel.app.model.response.Top5Result;
import com.solvivel.app.umeng.EventUtils;
import com.solvivel.app.utils.ImageLoaderUtils;

import java.util.List;

/**
 * Description : 智解页面adapter
 */
public class MainHomeAdapter extends BaseRecyclerAdapter<Top5Result, MainHomeAdapter.ViewHolder> {


    public MainHomeAdapter(Context context) {
        super(context);
    }

    public MainHomeAdapter(Context context, List<Top5Result> list) {
        super(context, list);
    }

    @Override
    protected void bindItemViewData(ViewHolder viewHolder, Top5Result item) {
        // groupName must be non-null because equals is called on it; the 生活场景 group is shown under
        // the header 减压方案, and every other group under its own name.
        if (item.groupName.equals("生活场景")) {
            viewHolder.tv_theme_title.setText("减压方案");
        } else {
            viewHolder.tv_theme_title.setText(item.groupName);
        }

        // The raw group name is passed on, not the header text, so setData still matches 生活场景.
        setData(item, viewHolder, item.groupName);

    }

    private void setData(Top5Result item, ViewHolder viewHolder, String groupName) {

        // 生活场景 心灵漫步 元素组合
        List<Top5Result.Combination> mList = null;


        // Each known group name selects its own list from the item; any other name leaves mList
        // null, and the row is left as it was.
        if (groupName.equals("生活场景")) {

            mList = item.life;

        } else if (groupName.equals("心灵漫步")) {
            mList = item.soul;
        } else if (groupName.equals("元素组合")) {
            mList = item.comb;
        }

        if(mList == null || mList.size() == 0 ) return ;

        // Only indices 0 to 4 have slots, so entries beyond the fifth are looped over but not
        // shown.
        for (int i = 0; i < mList.size(); i++) {

            Top5Result.Combination cb = mList.get(i);
            // For 生活场景 the cover image and caption of each slot are fixed per index; the list
            // entry supplies only the combination that the tap listener carries.
            if (groupName.equals("生活场景")) {
                if (i == 0) {
                    String url = "https://cdn.example/public/combination/解决方案/中学生减压入门/logo.png";
                    ImageLoaderUtils.load(url, mContext, viewHolder.iv_01);
                    viewHolder.iv_01.setOnClickListener(new CustomListener(cb, i, groupName));
                    viewHolder.tv_01.setText("学生减压入门");
                }
                if (i == 1) {
                    String url = "https://cdn.example/public/combination/解决方案/中学生减压进阶A/logo.png";
                    ImageLoaderUtils.load(url, mContext, viewHolder.iv_02);
                    viewHolder.iv_02.setOnClickListener(new CustomListener(cb, i, groupName));
                    viewHolder.tv_02.setText("学生减压进阶");
                }
                if (i == 2) {
                    String url = "https://cdn.example/public/combination/解决方案/办公室减压/logo.png";
                    ImageLoaderUtils.load(url, mContext, viewHolder.iv_03);
                    viewHolder.iv_03.setOnClickListener(new CustomListener(cb, i, groupName));
                    viewHolder.tv_03.setText("办公室减压");
                }
                if (i == 3) {
                    String url = "https://cdn.example/public/combination/解决方案/深度心灵旅行/logo.png";
                    ImageLoaderUtils.load(url, mContext, viewHolder.iv_04);
                    viewHolder.iv_04.setOnClickListener(new CustomListener(cb, i, groupName));
                    viewHolder.tv_04.setText("深度心灵旅行");
                }
                if (i == 4) {
                    String url = "https://cdn.example/public/combination/解决方案/焦虑急救专用/logo.png";
                    ImageLoaderUtils.load(url, mContext, viewHolder.iv_05);
                    viewHolder.iv_05.setOnClickListener(new CustomListener(cb, i, groupName));
                    viewHolder.tv_05.setText("焦虑急救专用");
                }
            } else {
                // Other groups take cover and title from the entry, but index 2 fills slot 04 and
                // index 3 fills slot 03; for a four-entry list, slots 01, 02, 04 and 03 are filled
                // and slot 05 is untouched.
                if (i == 0) {
                    ImageLoaderUtils.load(cb.coverUrl, mContext, viewHolder.iv_01);
                    viewHolder.iv_01.setOnClickListener(new CustomListener(cb, i, groupName));
                    viewHolder.tv_01.setText(cb.title);
                }
                if (i == 1) {
                    ImageLoaderUtils.load(cb.coverUrl, mContext, viewHolder.iv_02);
                    viewHolder.iv_02.setOnClickListener(new CustomListener(cb, i, groupName));
                    viewHolder.tv_02.setText(cb.title);
                }
                if (i == 2) {
                    ImageLoaderUtils.load(cb.coverUrl, mContext, viewHolder.iv_04);
                    viewHolder.iv_04.setOnClickListener(new CustomListener(cb, i, groupName));
                    viewHolder.tv_04.setText(cb.title);
                }
                if (i == 3) {
                    ImageLoaderUtils.load(cb.coverUrl, mContext, viewHolder.iv_03);
                    viewHolder.iv_03.setOnClickListener(new CustomListener(cb, i, groupName));
                    viewHolder.tv_03.setText(cb.title);
                }
                if (i == 4) {
                    ImageLoaderUtils.load(cb.coverUrl, mContext, viewHolder.iv_05);
                    viewHolder.iv_05.setOnClickListener(new CustomListener(cb, i, groupName));
                    viewHolder.tv_05.setText(cb.title);
                }
            }
        }
    }

    /**
     * Click handler tied to one slot; it keeps the combination, its list index and the group name
     * from when the row was bound.
     */
    class CustomListener implements View.OnClickListener {

        Top5Result.Combination combination;
        /**
         * List index, not slot number, so for non-life groups index 2 stands for slot 04.
         */
        private int position = 0;
        private String mGroupName = "";

        public CustomListener(Top5Result.Combination cbt, int index, String groupName) {
            combination = cbt;
            position = index;
            mGroupName = groupName;
        }

        @Override
        public void onClick(View v) {
            // Without a callback, neither the callback call nor the analytics event happens.
            if (callback != null) {
                // Entries whose source is "life" send only their index to itemOnClickShowPrograms,
                // and all others send the whole combination to itemOnClick; source must be
                // non-null.
                if (combination.source.equals("life")) {
                    callback.itemOnClickShowPrograms(position);
                } else {
                    callback.itemOnClick(combination);
                }
                // 统计主页点击
                if ("元素组合".equals(mGroupName)) {
                    // The event name comes from the group and the list index; an index above 4
                    // logs nothing.
                    switch (position) {
                        case 0:
                            EventUtils.addEvents(mContext, "main_Primitive_Community_left");
                            break;
                        case 1:
                            EventUtils.addEvents(mContext, "main_Primitive_Community_mid_1");
                            break;
                        case 2:
                            EventUtils.addEvents(mContext, "main_Primitive_Community_right_1");
                            break;
                        case 3:
                            EventUtils.addEvents(mContext, "main_Primitive_Community_mid_2");
                            break;
                        case 4:
                            EventUtils.addEvents(mContext, "main_Primitive_Community_right_2");
                            break;
                    }
                } else if ("生活场景".equals(mGroupName)) {
                    switch (position) {
                        case 0:
                            EventUtils.addEvents(mContext, "main_LifeScene_left");
                            break;
                        case 1:
                            EventUtils.addEvents(mContext, "main_LifeScene_mid_1");
                            break;
                        case 2:
                            EventUtils.addEvents(mContext, "main_LifeScene_right_1");
                            break;
                        case 3:
                            EventUtils.addEvents(mContext, "main_LifeScene_mid_2");
                            break;
                        case 4:
                            EventUtils.addEvents(mContext, "main_LifeScene_right_2");
                            break;
                    }
                } else if ("心灵漫步".equals(mGroupName)) {
                    switch (position) {
                        case 0:
                            EventUtils.addEvents(mContext, "main_MindWalking_left");
                            break;
                        case 1:
                            EventUtils.addEvents(mContext, "main_MindWalking_mid_1");
                            break;
                        case 2:
                            EventUtils.addEvents(mContext, "main_MindWalking_right_1");
                            break;
                        case 3:
                            EventUtils.addEvents(mContext, "main_MindWalking_mid_2");
                            break;
                        case 4:
                            EventUtils.addEvents(mContext, "main_MindWalking_right_2");
                            break;
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier callback; passing null turns slot taps off.
     */
    public void setCallback(HomeAdapterCallback callback) {
        this.callback = callback;
    }

    /**
     * Public and read at click time, so a change takes effect for rows already bound.
     */
    public HomeAdapterCallback callback;

    /**
     * itemOnClickShowPrograms receives the list index for life-source entries, and itemOnClick
     * receives the combination for the rest.
     */
    public interface HomeAdapterCallback {
        void itemOnClick(Top5Result.Combination mcombination);

        void itemOnClickShowPrograms(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; attachToRoot is false because the RecyclerView adds the
        // view itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_main_relieve, parent, false));
    }


    /**
     * Holds the row's views, filled by the generated binding class; iv_01 is declared with the
     * rounded image type and must match the layout.
     */
    class ViewHolder extends RecyclerBaseViewHolder {

        @BindView(R.id.iv_01)
        CustomRoundAngleImageView iv_01;

        @BindView(R.id.iv_02)
        ImageView iv_02;
        @BindView(R.id.iv_03)
        ImageView iv_03;
        @BindView(R.id.iv_04)
        ImageView iv_04;
        @BindView(R.id.iv_05)
        ImageView iv_05;

        @BindView(R.id.tv_01)
        TextView tv_01;
        @BindView(R.id.tv_02)
        TextView tv_02;
        @BindView(R.id.tv_03)
        TextView tv_03;
        @BindView(R.id.tv_04)
        TextView tv_04;
        @BindView(R.id.tv_05)
        TextView tv_05;

        @BindView(R.id.tv_theme_title)
        TextView tv_theme_title;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
