/*
 * Offers a choice of payment method in a bottom-anchored, full-width dialog and reports the choice
 * to a callback set with setAction. The callback receives "alipay" or "wxpay", depending on which
 * option was tapped. The dialog is cancelable and closes on an outside touch.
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

public class DialogPay extends BaseDialog {

    /**
     * Implementations only ever receive the two literal strings sent by OnClick below.
     */
    public interface DialogPayAction {
        /**
         * @param payType（构建支付参数类型）
         *                alipay(支付宝支付)
         *                wxpay(微信支付)
         */
        void action(String payType);
    }

    /**
     * Null until setAction is called; each case checks it, so a missing callback only skips the
     * report.
     */
    public DialogPayAction action;

    public void setAction(DialogPayAction action) {
        this.action = action;
    }

    public DialogPay(Context context) {
        super(context);
    }

    public DialogPay(Context context, int themeResId) {
        super(context, themeResId);
    }

    public DialogPay(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay;
    }

    @OnClick({R.id.tv_alipay, R.id.tv_wechat, R.id.btn_cancel})
    public void OnClick(View view) {
        // Runs before the switch, so all three bound ids close the dialog. btn_cancel has no case,
        // so it closes the dialog without a callback.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_alipay:
                if (action != null) {
                    action.action("alipay");
                }
                break;
            case R.id.tv_wechat:
                if (action != null) {
                    action.action("wxpay");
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
    protected void initLoad() {
        super.initLoad();
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams param) {
        // Gravity and width are set before the base class receives the same params object.
        param.gravity = Gravity.BOTTOM;
        param.width = ViewGroup.LayoutParams.MATCH_PARENT;
        super.onUpdateWindowLayoutParams(param);
    }
}
