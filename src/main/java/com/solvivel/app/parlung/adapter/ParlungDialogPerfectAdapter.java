/*
 * Shows each string in the given list as one row, using the platform's one-line list item layout,
 * with no behavior beyond ArrayAdapter.
 */
package com.solvivel.app.parlung.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 底部选择框的列表：每行一个选项文字
 */
public class ParlungDialogPerfectAdapter extends ArrayAdapter<String> {

    public ParlungDialogPerfectAdapter(Context context, List<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
