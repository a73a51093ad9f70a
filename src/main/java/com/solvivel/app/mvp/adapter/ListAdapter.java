/*
 * Shows a list of messages with one text per row, leaving list storage and the bind calls to
 * BaseRecyclerAdapter.
 */
package com.solvivel.app.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvivel.app.R;
import com.solvivel.app.base.BaseRecyclerAdapter;
import com.solvivel.app.model.response.MessageResult;

import java.util.List;

/**
 * Description : 列表示例adapter
 */
public class ListAdapter extends BaseRecyclerAdapter<MessageResult, ListAdapter.ViewHolder> {

    public ListAdapter(Context context, List<MessageResult> list) {
        super(context, list);
    }

    /**
     * The root of item_list_example must itself be a TextView, because the row view is cast to one
     * and given the message content.
     */
    @Override
    protected void bindItemViewData(ViewHolder viewHolder, MessageResult item) {
        ((TextView) viewHolder.itemView).setText(item.content);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent only supplies layout params, and the RecyclerView
        // adds the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_example, parent, false));
    }

    /**
     * Declares no fields; the row view is the text.
     */
    class ViewHolder extends RecyclerBaseViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
