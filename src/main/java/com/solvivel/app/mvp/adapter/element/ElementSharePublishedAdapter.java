/*
 * Supplies RecyclerView rows for ElementResult items. Each row is inflated from the same
 * item_element_share_secret layout that ElementShareSecretAdapter uses, and BaseRecyclerAdapter
 * holds the context and list.
 */
package com.solvivel.app.mvp.adapter.element;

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
public class ElementSharePublishedAdapter  extends BaseRecyclerAdapter<ElementResult, ElementSharePublishedAdapter.ViewHolder> {
    public ElementSharePublishedAdapter(Context context) {
        super(context);
    }
    public ElementSharePublishedAdapter(Context context, List<ElementResult> list) {
        super(context,list);
    }

    @Override
    protected void bindItemViewData(ViewHolder viewHolder, ElementResult item) {

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets the parent's layout params, and attachToRoot is
        // false because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_element_share_secret, parent, false));
    }
    /**
     * Declares no view fields of its own.
     */
    class ViewHolder extends RecyclerBaseViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
