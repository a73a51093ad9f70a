/*
 * Shows each element's name in a grid cell and marks the cell selected when any of its audios is
 * in the app's selected track list. Selection is computed again on every bind, so the mark only
 * changes when the row is rebound.
 */
package com.solvivel.app.mvp.fragment.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivel.app.R;
import com.solvivel.app.application.App;
import com.solvivel.app.base.BaseRecyclerAdapter;
import com.solvivel.app.model.response.AudioResult;
import com.solvivel.app.model.response.ElementResult;

import java.util.List;

/**
 * 元素格子：已选入音轨的元素显示为选中
 */
public class ElementGroupItemAdapter extends BaseRecyclerAdapter<ElementResult, ElementGroupItemAdapter.ViewHolder> {

    public ElementGroupItemAdapter(Context context, List<ElementResult> list) {
        super(context, list);
    }

    @Override
    protected void bindItemViewData(ViewHolder viewHolder, ElementResult item) {
        viewHolder.tv_name.setText(item.name);
        viewHolder.tv_name.setSelected(isSelected(item));
    }

    /**
     * Matches by uuid only: an audio with a null uuid never counts, and an element whose audios is
     * null is unselected. Each bind costs the number of selected tracks times the element's audio
     * count comparisons.
     */
    private boolean isSelected(ElementResult item) {
        if (item.audios == null) return false;
        for (AudioResult selected : App.getInstance().getSelectedAudioList()) {
            for (AudioResult audio : item.audios) {
                if (audio.uuid != null && audio.uuid.equals(selected.uuid)) return true;
            }
        }
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView can add the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_musiccollection_list, parent, false));
    }

    class ViewHolder extends RecyclerBaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
