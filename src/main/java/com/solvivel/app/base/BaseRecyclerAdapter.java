/*
 * Base adapter that keeps its items in a list, either its own or one passed in, and binds each row
 * through bindItemViewData. Every bind installs a click listener that reports the row's item to
 * the item-click listener. That listener is read at click time, so one set later still applies.
 * View holders bind their annotated views when they are created.
 */
package com.solvivel.app.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类：持有数据列表，条目点击交给 OnItemClickListener
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseRecyclerAdapter.RecyclerBaseViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected List<T> mList;
    private OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public BaseRecyclerAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
    }

    protected abstract void bindItemViewData(VH viewHolder, T item);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The item is captured at each bind, so a recycled row reports the item it was most
        // recently bound to.
        final T item = mList.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, item);
                }
            }
        });
        bindItemViewData(holder, item);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return mList == null ? 0 : mList.size();
    }

    public List<T> getList() {
        return mList;
    }

    public void addList(List<T> list) {
        mList.addAll(list);
        // Redraws all rows, not only the appended range.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item);
    }

    public static class RecyclerBaseViewHolder extends RecyclerView.ViewHolder {

        public RecyclerBaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
