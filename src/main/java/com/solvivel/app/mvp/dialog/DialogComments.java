/*
 * Collects comment text in a bottom-anchored, full-width dialog with no background dimming, and
 * passes the text to a callback set with setAction. A publish tap with blank input shows a toast
 * and leaves the dialog open. Any other input dismisses the dialog first and then calls the
 * callback with the text as typed. The back key, an outside touch or a cancel closes the dialog
 * without calling back.
 */
package com.solvivel.app.mvp.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvivel.app.R;
import com.solvivel.app.component.ClearEditText;
import com.solvivel.app.component.dialog.BaseDialog;
import com.solvivel.app.utils.ToastUtils;

public class DialogComments extends BaseDialog {

    public interface DialogCommentsAction {
        void action(String content);
    }

    /**
     * Null until setAction is called; the publish path checks for null, so without a callback a
     * valid entry just closes the dialog.
     */
    public DialogCommentsAction action;

    public void setAction(DialogCommentsAction action) {
        this.action = action;
    }

    @BindView(R.id.clear_edittext)
    ClearEditText clear_edittext;

    public DialogComments(Context context) {
        super(context, R.style.inputDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comments;
    }

    @OnClick({R.id.tv_published})
    public void OnClick(View view) {
        // The dialog closes only once the text passes the check, so a blank entry can be corrected.
        if (view.getId() == R.id.tv_published) {
            String content = clear_edittext.getText().toString();
            // trim() makes whitespace-only input count as empty, so "   " is rejected, but the
            // string passed to the callback keeps any leading and trailing spaces.
            if (content == null || "".equals(content.trim())) {
                ToastUtils.show(getContext(), "亲输入评论内容");
                return;
            }
            dismiss();
            if (action != null) {
                action.action(content);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        getWindow().setDimAmount(0f);
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //点击返回键
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismiss();
                }
                return false;
            }
        });
    }

    @Override
    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams param) {
        // Gravity and width are set on param before the base class receives it.
        param.gravity = Gravity.BOTTOM;
        param.width = ViewGroup.LayoutParams.MATCH_PARENT;
        super.onUpdateWindowLayoutParams(param);
    }
}
