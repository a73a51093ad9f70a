/*
 * Fills comment rows: the nickname, time and content go straight into text views, and Glide loads
 * the avatar only when a URL is present. Each row is inflated from item_element_comment, and its
 * views are read from the ViewHolder fields.
 */
package com.solvivel.app.mvp.adapter.element;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.solvivel.app.R;
import com.solvivel.app.base.BaseRecyclerAdapter;
import com.solvivel.app.model.response.CommentResult;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 组合详情的评论列表：头像、昵称、时间、内容
 */
public class CommentItemAdapter extends BaseRecyclerAdapter<CommentResult, CommentItemAdapter.ViewHolder> {

    public CommentItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItemViewData(ViewHolder viewHolder, CommentResult item) {
        viewHolder.tv_name.setText(item.nickName);
        viewHolder.tv_time.setText(item.time);
        viewHolder.tv_content.setText(item.content);
        // A null avatarUrl skips the Glide call, so civ_head is left as it was.
        if (item.avatarUrl != null) {
            Glide.with(mContext).load(item.avatarUrl).into(viewHolder.civ_head);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and the RecyclerView
        // attaches the row.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_element_comment, parent, false));
    }

    /**
     * The fields are filled by CommentItemAdapter$ViewHolder_ViewBinding, which finds them by the
     * ids in these annotations.
     */
    class ViewHolder extends RecyclerBaseViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civ_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
