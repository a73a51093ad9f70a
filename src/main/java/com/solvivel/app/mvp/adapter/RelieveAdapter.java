/*
 * Renders each Top5Result as a themed RecyclerView row with a title, up to four cover slots and a
 * "more" button, all filled from one of three lists on the item that its groupName selects.
 * BaseRecyclerAdapter calls onCreateViewHolder to inflate item_relieve. It then calls
 * bindItemViewData, which sets the title and hands off to setData to fill the slots and attach
 * click listeners. Clicks go to the RelieveAdapterCallback set through setCallback and are also
 * logged through EventUtils under an event name built from the group and slot. With no callback
 * set, clicks do nothing.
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

public class RelieveAdapter extends BaseRecyclerAdapter<Top5Result, RelieveAdapter.ViewHolder> {

    public RelieveAdapter(Context context) {
        super(context);
    }

    public RelieveAdapter(Context context, List<Top5Result> data) {
        super(context, data);
    }


    /**
     * groupName must be non-null, since equals is called on it. The 生活场景 group is shown under a
     * different title; every other group is shown under its own name.
     */
    @Override
    protected void bindItemViewData(final ViewHolder holder, Top5Result item) {
        if(item.groupName.equals("生活场景")){
            holder.tv_theme_title.setText("减压方案");
        }else{
            holder.tv_theme_title.setText(item.groupName);
        }
        setData(item,holder, item.groupName);

    }

    /**
     * Holds the row's views, filled in by the generated binding. The fields for slots 3 and 4 are
     * declared in reverse order, which does not affect binding because each one is looked up by
     * its own id.
     */
    class ViewHolder extends BaseRecyclerAdapter.RecyclerBaseViewHolder {
        @BindView(R.id.tv_theme_title)
        TextView tv_theme_title;
        @BindView(R.id.iv_01)
        CustomRoundAngleImageView iv_01;
        @BindView(R.id.tv_01)
        TextView tv_01;
        @BindView(R.id.tv_01_commentCount)
        TextView tv_01_commentCount;
        @BindView(R.id.iv_02)
        ImageView iv_02;
        @BindView(R.id.tv_02)
        TextView tv_02;
        @BindView(R.id.tv_02_commentCount)
        TextView tv_02_commentCount;
        @BindView(R.id.iv_04)
        ImageView iv_04;
        @BindView(R.id.tv_04)
        TextView tv_04;
        @BindView(R.id.tv_04_commentCount)
        TextView tv_04_commentCount;
        @BindView(R.id.iv_03)
        ImageView iv_03;
        @BindView(R.id.tv_03)
        TextView tv_03;
        @BindView(R.id.tv_03_commentCount)
        TextView tv_03_commentCount;
        @BindView(R.id.iv_05_icon)
        ImageView iv_05_icon;
        @BindView(R.id.iv_05)
        ImageView iv_05;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Picks the list by exact group name: 生活场景 uses life, 心灵漫步 uses soul and 元素社区 uses comb. Any
     * other name, or a null or empty list, leaves the row's slots, the more-icon and the more
     * button unset by this call.
     */
    private void setData(Top5Result item,ViewHolder holder, final String groupName) {
        List<Top5Result.Combination> mList = null;
        if(groupName.equals("生活场景")){
            mList = item.life;
        }else if(groupName.equals("心灵漫步")){
            mList = item.soul;
        }else if(groupName.equals("元素社区")){
            mList = item.comb;
        }

        if (mList != null && mList.size() != 0) {
            // Only indexes 0 to 3 have a slot, so entries past the fourth are ignored. Index 2
            // fills the iv_04 views and index 3 fills the iv_03 views. Because the listener keeps
            // i, index 2 logs the "right" event and index 3 the "mid_2" one.
            for (int i = 0;i<mList.size(); i++) {
                Top5Result.Combination cb = mList.get(i);
                if (i == 0) {
                    ImageLoaderUtils.load(cb.coverUrl,mContext,holder.iv_01);
                    holder.iv_01.setOnClickListener(new CustomListener(cb,i, groupName));
                    holder.tv_01.setText(cb.title);
                    // The first slot shows the entry's longTitle, while the other slots show
                    // playCountStr.
                    holder.tv_01_commentCount.setText(cb.longTitle);
                }
                if (i == 1) {
                    ImageLoaderUtils.load(cb.coverUrl,mContext,holder.iv_02);
                    holder.iv_02.setOnClickListener(new CustomListener(cb,i, groupName));
                    holder.tv_02.setText(cb.title);
                    holder.tv_02_commentCount.setText(cb.playCountStr);
                }
                if (i == 2) {
                    ImageLoaderUtils.load(cb.coverUrl,mContext,holder.iv_04);
                    holder.iv_04.setOnClickListener(new CustomListener(cb,i, groupName));
                    holder.tv_04.setText(cb.title);
                    holder.tv_04_commentCount.setText(cb.playCountStr);
                }
                if (i == 3) {
                    ImageLoaderUtils.load(cb.coverUrl,mContext,holder.iv_03);
                    holder.iv_03.setOnClickListener(new CustomListener(cb,i, groupName));
                    holder.tv_03.setText(cb.title);
                    holder.tv_03_commentCount.setText(cb.playCountStr);
                }
            }
            // Only the 元素社区 group gets the alternate more-icon.
            if("元素社区".equals(groupName)){
                holder.iv_05_icon.setImageResource(R.mipmap.icon_dotmore1_default);
            }else{
                holder.iv_05_icon.setImageResource(R.mipmap.icon_dotmore_default);
            }

            // The more button passes the group name back so the callback can load that group. The
            // analytics event is sent only after the callback runs, and only for the three known
            // names.
            holder.iv_05.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callback != null){
                        callback.loadMore(groupName);

                        if("元素社区".equals(groupName)){
                            EventUtils.addEvents(mContext,"release_Primitive_Community_more");
                        }else if("心灵漫步".equals(groupName)){
                            EventUtils.addEvents(mContext,"release_MindWalking_more");
                        }else if("生活场景".equals(groupName)){
                            EventUtils.addEvents(mContext,"release_LifeScene_more");
                        }
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_relieve, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Click handler for one cover slot. It holds the entry, its list index and its group, so a
     * click forwards that entry to the callback and logs an event named for the group and slot.
     * For example, index 1 in 心灵漫步 logs release_MindWalking_mid_1.
     */
    class CustomListener implements View.OnClickListener {
        Top5Result.Combination combination;
        private String mGroupName;
        private int position = 0;

        public CustomListener(Top5Result.Combination cbt, int pos, String groupName) {
            combination = cbt;
            position = pos;
            mGroupName = groupName;
        }

        @Override
        public void onClick(View v) {
            // callback is read at click time, so a callback set after binding still receives
            // clicks. With none set, neither the callback nor the event fires.
            if(callback != null){
                callback.itemOnClick(combination);
                if("元素社区".equals(mGroupName)){
                    switch(position){
                        case 0:
                            EventUtils.addEvents(mContext,"release_Primitive_Community_left");
                            break;
                        case 1:
                            EventUtils.addEvents(mContext,"release_Primitive_Community_mid_1");
                            break;
                        case 2:
                            EventUtils.addEvents(mContext,"release_Primitive_Community_right");
                            break;
                        case 3:
                            EventUtils.addEvents(mContext,"release_Primitive_Community_mid_2");
                            break;
                        case 4:
                            EventUtils.addEvents(mContext,"release_Primitive_Community_more");
                            break;
                    }
                }else if("生活场景".equals(mGroupName)){
                    switch(position){
                        case 0:
                            EventUtils.addEvents(mContext,"release_LifeScene_left");
                            break;
                        case 1:
                            EventUtils.addEvents(mContext,"release_LifeScene_mid_1");
                            break;
                        case 2:
                            EventUtils.addEvents(mContext,"release_LifeScene_right");
                            break;
                        case 3:
                            EventUtils.addEvents(mContext,"release_LifeScene_mid_2");
                            break;
                        case 4:
                            EventUtils.addEvents(mContext,"release_LifeScene_more");
                            break;
                    }
                }else if("心灵漫步".equals(mGroupName)){
                    switch(position){
                        case 0:
                            EventUtils.addEvents(mContext,"release_MindWalking_left");
                            break;
                        case 1:
                            EventUtils.addEvents(mContext,"release_MindWalking_mid_1");
                            break;
                        case 2:
                            EventUtils.addEvents(mContext,"release_MindWalking_right");
                            break;
                        case 3:
                            EventUtils.addEvents(mContext,"release_MindWalking_mid_2");
                            break;
                        case 4:
                            EventUtils.addEvents(mContext,"release_MindWalking_more");
                            break;
                    }
                }
            }
        }
    }


    /**
     * Receiver of slot and more-button clicks; it is null until setCallback runs and is shared by
     * every row.
     */
    public RelieveAdapterCallback callback;

    /**
     * itemOnClick receives the tapped entry, and loadMore receives the group name of the row whose
     * more button was tapped.
     */
    public interface RelieveAdapterCallback {
        void itemOnClick(Top5Result.Combination cbt);

        void loadMore(String groupName);
    }

    public void setCallback(RelieveAdapterCallback cb){
        this.callback = cb;
    }




}
