/*
 * Shows a date picker that is cancelable and closes on an outside touch. On confirm it dismisses
 * itself and passes the chosen date to a callback set with setAction, as year, month and day
 * joined by dashes.
 */
package com.solvivel.app.mvp.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvivel.app.R;
import com.solvivel.app.component.dialog.BaseDialog;

public class DialogDatePicker extends BaseDialog {

    public interface DatePickerAction {
        void action(String date);
    }

    public DatePickerAction action;
    @BindView(R.id.datePicker)
    DatePicker datePicker;

    public void setAction(DatePickerAction action) {
        this.action = action;
    }

    public DialogDatePicker(Context context) {
        super(context);
    }

    public DialogDatePicker(Context context, int themeResId) {
        super(context, themeResId);
    }

    public DialogDatePicker(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_datepicker;
    }

    @Override
    protected void initView() {
        super.initView();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @OnClick(R.id.btn_confirm)
    public void OnClick(View view) {
        // Dismissal comes before the id check, so the dialog closes on confirm whether or not a
        // callback is set.
        dismiss();
        if (view.getId() == R.id.btn_confirm) {
            // DatePicker months are zero-based, so adding 1 gives the calendar month; getMonth() 2
            // gives 3, which the branch below writes as "-03-". Months 10 to 12 take the unpadded
            // branch, and the day is appended as returned, without padding.
            int months = datePicker.getMonth() + 1;
            String val;
            if (months < 10) {
                val = datePicker.getYear() + "-0" + months + "-" + datePicker.getDayOfMonth();
            } else {
                val = datePicker.getYear() + "-" + months + "-" + datePicker.getDayOfMonth();
            }
            if (action != null) {
                action.action(val);
            }
        }
    }
}
