/*
 * Asks whether an item is public or private in a bottom-anchored, full-width dialog and reports
 * true or false to a callback set with setAction. Each of the three buttons dismisses the dialog
 * first. The cancel button matches no case in the switch, so, like an outside touch, it only
 * closes the dialog.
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

public class DialogPrivacyItem extends BaseDialog {
    public interface PrivacyItemAction {
        /**
         * @param isPublic（是否公开）
         *                 true（公开）
         *                 false（保密）
         */
        void action(boolean isPublic);
    }

    /**
     * May stay null; OnClick checks it before each call, so the dialog still closes when no
     * listener is set.
     */
    public PrivacyItemAction action;

    public void setAction(PrivacyItemAction action) {
        this.action = action;
    }

    public DialogPrivacyItem(Context context) {
        super(context);
    }

    public DialogPrivacyItem(Context context, int themeResId) {
        super(context, themeResId);
    }

    public DialogPrivacyItem(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_privacy_item;
    }

    @OnClick({R.id.tv_public, R.id.tv_private, R.id.btn_cancel})
    public void OnClick(View view) {
        // Dismissal comes before the switch, so the callback runs after dismiss has been called.
        // tv_public maps to true and tv_private to false.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_public:
                if (action != null) {
                    action.action(true);
                }
                break;
            case R.id.tv_private:
                if (action != null) {
                    action.action(false);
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
        // Both fields are set before the base class receives param.
        param.gravity = Gravity.BOTTOM;
        param.width = ViewGroup.LayoutParams.MATCH_PARENT;
        super.onUpdateWindowLayoutParams(param);
    }
}
