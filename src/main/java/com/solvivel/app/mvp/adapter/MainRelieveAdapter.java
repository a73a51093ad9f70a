/*
 * Fills rows with one Top5Result group each, showing the group name as the header and up to five
 * covers with titles taken from that group's combination list. bindItemViewData sets the header
 * and hands off to setData, which picks the list and writes slots in list order, from index 0 in
 * slot 01 through index 4 in slot 05. Unlike MainHomeAdapter, it sets no click listeners, so the
 * slots are display-only.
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
import com.solvivel.app.utils.ImageLoaderUtils;

import java.util.List;

/**
 * Description : 智解页面adapter
 */
public class MainRelieveAdapter extends BaseRecyclerAdapter<Top5Result, MainRelieveAdapter.ViewHolder> {


    public MainRelieveAdapter(Context context) {
        super(context);
    }

    public MainRelieveAdapter(Context context, List<Top5Result> list) {
        super(context, list);
    }

    @Override
    protected void bindItemViewData(ViewHolder viewHolder, Top5Result item) {
        // The header is the group name unchanged; groupName must be non-null for the equals calls
        // in setData.
        viewHolder.tv_theme_title.setText(item.groupName);

        setData(item,viewHolder,item.groupName);

    }

    private void setData(Top5Result item,ViewHolder viewHolder,String groupName) {

        // 生活场景 心灵漫步 元素组合
        List<Top5Result.Combination> mList = null;

        // Only the three known group names select a list; any other name, or an empty list,
        // returns without touching the row.
        if(groupName.equals("生活场景")) {
            mList = item.life;
        } else if(groupName.equals("心灵漫步")) {
            mList = item.soul;
        }else if(groupName.equals("元素组合")) {
            mList = item.comb;
        }

        if(mList == null || mList.size() == 0 ) return ;

        // Entries past index 4 have no slot and are skipped; a shorter list leaves the remaining
        // slots as they were.
        for (int i = 0;i<mList.size();i++) {
            Top5Result.Combination cb = mList.get(i);
            if(i == 0 ) {
                ImageLoaderUtils.load(cb.coverUrl,mContext,viewHolder.iv_01);
                viewHolder.tv_01.setText(cb.title);
            }
            if(i == 1 ) {
                ImageLoaderUtils.load(cb.coverUrl,mContext,viewHolder.iv_02);
                viewHolder.tv_02.setText(cb.title);
            }
            if(i == 2 ) {
                ImageLoaderUtils.load(cb.coverUrl,mContext,viewHolder.iv_03);
                viewHolder.tv_03.setText(cb.title);
            }
            if(i == 3 ) {
                ImageLoaderUtils.load(cb.coverUrl,mContext,viewHolder.iv_04);
                viewHolder.tv_04.setText(cb.title);
            }
            if(i == 4 ) {
                ImageLoaderUtils.load(cb.coverUrl,mContext,viewHolder.iv_05);
                viewHolder.tv_05.setText(cb.title);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same row layout as MainHomeAdapter, inflated without attaching so the RecyclerView can
        // add it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_main_relieve, parent, false));
    }


    /**
     * Row views filled by the generated binding; the declared type of iv_01 must match the rounded
     * image view in the layout.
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
