/*
 * Presents four share targets and reports the tapped one to a callback set with setAction, as an
 * integer code from 1 to 4. OnClick never calls dismiss, so the dialog stays showing after a
 * choice until it is cancelled, touched outside or dismissed elsewhere.
 */
package com.solvivel.app.mvp.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import butterknife.OnClick;

import com.solvivel.app.R;
import com.solvivel.app.component.dialog.BaseDialog;

public class DialogShareItem extends BaseDialog {

    public interface ShareItemAction {
        /**
         * @param shareType（分享类型）
         *                   1(QQ)
         *                   2(WEIXIN)
         *                   3(WEIBO)
         *                   4(COMMUNITY)
         */
        void action(int shareType);
    }

    /**
     * Null until setAction is called; each case checks it before calling.
     */
    public ShareItemAction action;

    public void setAction(ShareItemAction action) {
        this.action = action;
    }

    public DialogShareItem(Context context) {
        super(context);
    }

    public DialogShareItem(Context context, int themeResId) {
        super(context, themeResId);
    }

    public DialogShareItem(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_item;
    }

    @OnClick({R.id.ib_qq, R.id.ib_weixin, R.id.ib_weibo, R.id.ib_community})
    public void OnClick(View view) {
        // Codes follow the buttons: ib_qq 1, ib_weixin 2, ib_weibo 3, ib_community 4, matching the
        // values listed on ShareItemAction.
        switch (view.getId()) {
            case R.id.ib_qq:
                if (action != null) {
                    action.action(1);
                }
                break;
            case R.id.ib_weixin:
                if (action != null) {
                    action.action(2);
                }
                break;
            case R.id.ib_weibo:
                if (action != null) {
                    action.action(3);
                }
                break;
            case R.id.ib_community:
                if (action != null) {
                    action.action(4);
                }
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Since no button dismisses this dialog, the back key and outside touches enabled here are
        // its built-in ways to close.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
