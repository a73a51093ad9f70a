/*
 * Fills RecyclerView rows from ElementGroupResult items. onCreateViewHolder inflates
 * item_element_share_secret, and its Butter Knife binding fills the ViewHolder fields.
 * bindItemViewData then writes the title, subtitle, address, three counts and two Glide images
 * into those views. A click on the play area of an item with audio calls the AdpterListener given
 * through setAdpterListener. Because the listener is read only when the click happens, it can be
 * set or replaced after rows are bound.
 */
package com.solvivel.app.mvp.adapter.element;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.solvivel.app.R;
import com.solvivel.app.base.BaseRecyclerAdapter;
import de.hdodenhof.circleimageview.CircleImageView;
import com.solvivel.app.component.CustomRoundAngleImageView;
import com.solvivel.app.model.response.ElementGroupResult;

import java.util.List;

/**
 * adapter
 */
public class ElementShareSecretAdapter  extends BaseRecyclerAdapter<ElementGroupResult, ElementShareSecretAdapter.ViewHolder> {
    public ElementShareSecretAdapter(Context context) {
        super(context);
    }
    /**
     * Read at click time, so a listener set or replaced after binding still receives later clicks.
     */
    private AdpterListener adpterListener;

    /**
     * Callback for the play area; the item it receives always has a non-empty audios list.
     */
    public  interface AdpterListener{
        public void playAudio(ElementGroupResult  item);
    }
    public void setAdpterListener(AdpterListener adpterListener){
        this.adpterListener = adpterListener;
    }

    public ElementShareSecretAdapter(Context context, List<ElementGroupResult> list) {
        super(context,list);
    }

    @Override
    protected void bindItemViewData(ViewHolder viewHolder, ElementGroupResult item) {
        viewHolder.tv_title.setText(item.title);
        viewHolder.tv_content.setText(item.longTitle);
        // A null or empty address shows fixed placeholder text instead, and the view is set
        // visible in both branches.
        if(item.address!=null&&!"".equals(item.address)){
            viewHolder.tv_address.setText(item.address);
            viewHolder.tv_address.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_address.setText("保密");
            viewHolder.tv_address.setVisibility(View.VISIBLE);
        }
        // Play clicks are wired only for items with at least one audio; other items clear the
        // row's earlier listener. A click does nothing while no listener is set.
        if(item.audios!=null&&item.audios.size()>0){
            viewHolder.fl_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(adpterListener!=null){
                        // item is captured anew on each bind, so a recycled row reports the item
                        // it was bound to last.
                        adpterListener.playAudio(item);
                    }
                }
            });
        }else{
            viewHolder.fl_play.setOnClickListener(null);
        }
        // Concatenation turns each count into its decimal text, so setText gets a CharSequence
        // rather than a number.
        viewHolder.tv_commentcount.setText(""+item.commentCount);
        viewHolder.tv_likecount.setText(""+item.favoriteCount);
        viewHolder.tv_collectioncount.setText(""+item.collectionCount);
        // Each image loads only when its URL is non-null. A null URL clears the earlier image.
        if(item.coverUrl!=null){
            // Glide.with(mContext) ties the load to that context's lifecycle.
            Glide.with(mContext)
                    .load(item.coverUrl)
                    .into(viewHolder.civ_cover);//加载圆角图
        }else{
            Glide.with(mContext).clear(viewHolder.civ_cover);
        }
        if(item.avatarUrl!=null){
            Glide.with(mContext)
                    .load(item.avatarUrl)
                    .into(viewHolder.civ_head);//加载圆角图
        }else{
            Glide.with(mContext).clear(viewHolder.civ_head);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_element_share_secret, parent, false));
    }
    /**
     * Fields are package-private so the binding class in the same package can assign and clear
     * them.
     */
    class ViewHolder extends RecyclerBaseViewHolder {
        @BindView(R.id.civ_cover)
        CustomRoundAngleImageView civ_cover;
        @BindView(R.id.civ_head)
        CircleImageView civ_head;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_commentcount)
        TextView tv_commentcount;
        @BindView(R.id.tv_likecount)
        TextView tv_likecount;
        @BindView(R.id.tv_collectioncount)
        TextView tv_collectioncount;
        @BindView(R.id.fl_play)
        FrameLayout fl_play;



        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
