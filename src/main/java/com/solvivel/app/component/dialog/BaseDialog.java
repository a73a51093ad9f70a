/*
 * Base for dialogs. onCreate removes the title bar, inflates the layout from getLayoutId() and
 * binds annotated views with ButterKnife. It then calls initView, onUpdateWindowLayoutParams and
 * initLoad in that order, so each hook sees bound views and the last one sees the final window
 * size.
 */
package com.solvivel.app.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * 对话框基类：加载布局、绑定视图，子类可调整窗口参数
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView; Android rejects the request
        // afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // Views are bound after the content is set, so the lookups succeed and initView can use
        // the fields.
        ButterKnife.bind(this);
        initView();
        Window window = getWindow();
        if (window != null) {
            // The subclass edits the attributes object, for example width or gravity, and
            // setAttributes then applies it to the window.
            WindowManager.LayoutParams param = window.getAttributes();
            onUpdateWindowLayoutParams(param);
            window.setAttributes(param);
        }
        initLoad();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initLoad() {
    }

    protected void onUpdateWindowLayoutParams(WindowManager.LayoutParams param) {
    }
}
