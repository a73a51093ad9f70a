// Replacement for codbking's DatePickDialog: a dialog with the framework's DatePicker (and TimePicker for TYPE_YMDHM).
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Builds its views only in onCreate, so title, type and yearLimit must be set before the dialog is
 * first shown. A DatePicker limited to yearLimit years either side of today, plus a 24-hour
 * TimePicker for TYPE_YMDHM, writes into one shared Calendar with seconds and milliseconds zeroed.
 * Each change, and the end of onCreate, reformats the message with messageFormat and tells
 * onChangeLisener. The sure button passes the Calendar's time to onSureLisener, then dismisses.
 */
public class DatePickDialog extends Dialog {
    private final Calendar calendar = Calendar.getInstance();
    private int yearLimit = 10;
    private String title;
    private DateType type = DateType.TYPE_YMDHM;
    private String messageFormat = "yyyy-MM-dd HH:mm";
    private OnChangeLisener onChangeLisener;
    private OnSureLisener onSureLisener;
    private TextView message;

    public DatePickDialog(Context context) {
        super(context);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /** Years selectable before and after the current one. */
    public void setYearLimt(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(DateType type) {
        this.type = type;
    }

    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        this.onChangeLisener = onChangeLisener;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setTitle(title);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        message = new TextView(getContext());
        message.setGravity(Gravity.CENTER);
        root.addView(message);

        DatePicker datePicker = new DatePicker(getContext());
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.YEAR, -yearLimit);
        datePicker.setMinDate(limit.getTimeInMillis());
        limit.add(Calendar.YEAR, 2 * yearLimit);
        datePicker.setMaxDate(limit.getTimeInMillis());
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    calendar.set(year, month, day);
                    changed();
                });
        root.addView(datePicker);
        if (type == DateType.TYPE_YMDHM) {
            TimePicker timePicker = new TimePicker(getContext());
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
            timePicker.setOnTimeChangedListener((view, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                changed();
            });
            root.addView(timePicker);
        }

        LinearLayout buttons = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        Button sure = new Button(getContext());
        sure.setText("确定");
        sure.setOnClickListener(v -> {
            if (onSureLisener != null) {
                onSureLisener.onSure(calendar.getTime());
            }
            dismiss();
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(root);
        setContentView(scroll);
        changed();
    }

    private void changed() {
        Date date = calendar.getTime();
        message.setText(new SimpleDateFormat(messageFormat).format(date));
        if (onChangeLisener != null) {
            onChangeLisener.onChanged(date);
        }
    }
}
