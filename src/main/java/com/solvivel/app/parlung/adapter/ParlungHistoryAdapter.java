/*
 * Feeds a list of history records to a list view, one row per record, showing its creation time
 * and date and a button that opens that record's report. Rows are recycled: the first time a row
 * is inflated, a ButterKnife-bound holder is stored as the view's tag and reused on later binds.
 * The list is kept as the given reference, so the adapter reads whatever that list holds at each
 * call.
 */
package com.solvivel.app.parlung.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvivel.app.R;
import com.solvivel.app.parlung.activity.ParlungReportDetailActivity;
import com.solvivel.app.parlung.bean.ParlungHistoryBen;
import com.solvivel.app.parlung.util.ParlungComFa;

import java.util.List;

public class ParlungHistoryAdapter extends BaseAdapter{
    Activity mActivity;
    List<ParlungHistoryBen.DataBean> list;
    public ParlungHistoryAdapter(Activity activity,List<ParlungHistoryBen.DataBean> list){
          mActivity=activity;
          this.list=list;
    }
    @Override
    public int getCount() {
        // A null list gives zero rows instead of failing.
        if (list != null){
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {

        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids follow list order rather than record ids.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // Inflate and bind only when there is no recycled row; otherwise the holder saved in the
        // tag skips the view lookups.
        if (convertView == null){
            convertView=View.inflate(mActivity, R.layout.parlung_item_history, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }else {
            vh= (ViewHolder) convertView.getTag();
        }
        String time = list.get(position).getCreate_time();
        // The create_time string goes through ParlungComFa twice: once for the 12-hour text and
        // once for the date below. The Chinese morning and afternoon markers are then swapped for
        // AM or PM; a string holding 上午 gets every occurrence replaced by AM, and the afternoon
        // check runs only when no 上午 is found.
        String t = ParlungComFa.get12Time(ParlungComFa.getTime(time));
        if (t.contains("上午")){
            t= t.replace("上午","AM");
        }else if (t.contains("下午")){
            t= t.replace("下午","PM");
        }
        vh.historyItemTime.setText(t);
        vh.historyItemDate.setText(ParlungComFa.getStrTimelong(ParlungComFa.getTime(time)));
        // A new listener is set on every bind, so a recycled row opens the record at its current
        // position, not the one it first showed.
        vh.historyItemLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(mActivity,ParlungReportDetailActivity.class);
                // The id goes in as a String extra, made by concatenating the record's id onto an
                // empty string.
                i.putExtra("id",""+list.get(position).getId());
                mActivity.startActivity(i);

            }
        });
        return convertView;
    }

    /**
     * The fields are filled by ParlungHistoryAdapter$ViewHolder_ViewBinding when the constructor
     * calls ButterKnife.bind.
     */
    static class ViewHolder {
        @BindView(R.id.history_item_time)
        TextView historyItemTime;
        @BindView(R.id.history_item_date)
        TextView historyItemDate;
        @BindView(R.id.history_item_look)
        TextView historyItemLook;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
