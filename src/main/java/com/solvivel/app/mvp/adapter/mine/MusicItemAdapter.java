/*
 * Supplies RecyclerView rows for ElementResult items inflated from item_mine_musiccollection_list.
 * BaseRecyclerAdapter holds the context and list, which are given only through the two-argument
 * constructor.
 */
package com.solvivel.app.mvp.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvivel.app.R;
import com.solvivel.app.base.BaseRecyclerAdapter;
import com.solvivel.app.model.response.ElementResult;

import java.util.List;

/**
 * adapter
 */
public class MusicItemAdapter extends BaseRecyclerAdapter<ElementResult, MusicItemAdapter.ViewHolder> {
    public MusicItemAdapter(Context context, List<ElementResult> list) {
        super(context, list);
    }

    @Override
    protected void bindItemViewData(ViewHolder viewHolder, ElementResult item) {

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // provides layout params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_musiccollection_list, parent, false));
    }
    /**
     * Declares no view fields, so rows show as inflated.
     */
    class ViewHolder extends RecyclerBaseViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
