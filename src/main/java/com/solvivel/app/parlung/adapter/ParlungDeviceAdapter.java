/*
 * Backs a list of bound devices. Each row shows one device's tool number and an unbind button, and
 * a click on that button passes the row position to the UnBindInterface supplied by the host. The
 * adapter keeps the caller's own list reference, so the list shows edits only after the host calls
 * notifyDataSetChanged.
 */
package com.solvivel.app.parlung.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvivel.app.R;
import com.solvivel.app.parlung.bean.ParlungDeviceBen;

import java.util.List;

/**
 * 我的设备：每行显示设备编号和解绑按钮，解绑交给 UnBindInterface
 */
public class ParlungDeviceAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final List<ParlungDeviceBen.DataBean> list;
    private final UnBindInterface unBind;

    public ParlungDeviceAdapter(Activity activity, List<ParlungDeviceBen.DataBean> list, UnBindInterface unBind) {
        mActivity = activity;
        this.list = list;
        this.unBind = unBind;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a reused convertView skips inflation. The text and click listener
        // below are set again on every call, so a reused row never keeps an earlier device or
        // position.
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.parlung_item_device, null);
        }
        ((TextView) convertView.findViewById(R.id.device_item_no)).setText(list.get(position).getTool_no());
        // Each bind attaches a fresh listener that captures this call's position. The host
        // receives only the index, for example 2, and must read list.get(2) itself.
        convertView.findViewById(R.id.device_item_unbind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unBind.UnBind(position);
            }
        });
        return convertView;
    }

    public interface UnBindInterface {
        void UnBind(int pos);
    }
}
