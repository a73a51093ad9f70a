/*
 * Lets the user pick one of three values in a bottom-anchored, full-width dialog and reports it as
 * "male", "female" or "secret" to a callback set with setAction. Every tap dismisses the dialog
 * first. btn_cancel is bound but has no case, so it closes the dialog without a callback.
 */
package com.solvivel.app.mvp.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.OnClick;

import com.solvivel.app.R;
import com.solvivel.app.component.dialog.BaseDialog;

public class DialogSexItem extends BaseDialog {
    public interface SexItemAction {
        /**
         * @param sex（性别）
         *           female（女）
         *           male（男）
         *           secret（保密）
         */
        void action(String sex);
    }

    /**
     * Null until setAction is called; every case checks it, so an unset callback means only that
     * nothing is reported.
     */
    public SexItemAction action;

    public void setAction(SexItemAction action) {
        this.action = action;
    }

    public DialogSexItem(Context context) {
        super(context);
    }

    public DialogSexItem(Context context, int themeResId) {
        super(context, themeResId);
    }

    public DialogSexItem(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sex_item;
    }

    @OnClick({R.id.tv_male, R.id.tv_female, R.id.tv_secret, R.id.btn_cancel})
    public void OnClick(View view) {
        dismiss();
        // Each of the three option ids maps to exactly one string. The cases are in a different
        // order from the @OnClick list, which does not change which string is sent.
        switch (view.getId()) {
            case R.id.tv_female:
                if (action != null) {
                    action.action("female");
                }
                break;
            case R.id.tv_male:
                if (action != null) {
                    action.action("male");
                }
                break;
            case R.id.tv_secret:
                if (action != null) {
                    action.action("secret");
                }
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams param) {
        // Both fields are set before param is handed to the base class.
        param.gravity = Gravity.BOTTOM;
        param.width = ViewGroup.LayoutParams.MATCH_PARENT;
        super.onUpdateWindowLayoutParams(param);
    }
}
