/*
 * Binds the picker field of DialogDatePicker and sends taps on the confirm button to the dialog's
 * OnClick through a debouncing listener. unbind clears the field, detaches the listener and can
 * run only once.
 */
package com.solvivel.app.mvp.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.DatePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivel.app.R;

/**
 * Binds the date picker of DialogDatePicker and its confirm button.
 */
public class DialogDatePicker_ViewBinding implements Unbinder {
  private DialogDatePicker target;

  private View view_btn_confirm;

  @UiThread
  public DialogDatePicker_ViewBinding(DialogDatePicker target) {
    // Uses the dialog window's decor view as the source, so the layout must already be set on the
    // dialog.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogDatePicker_ViewBinding(final DialogDatePicker target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is absent or the view is not a DatePicker.
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", DatePicker.class);
    // Found only to carry the click, so no field on the dialog receives it.
    view_btn_confirm = Utils.findRequiredView(source, R.id.btn_confirm, "method 'OnClick'");
    view_btn_confirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogDatePicker target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datePicker = null;

    view_btn_confirm.setOnClickListener(null);
    view_btn_confirm = null;
  }
}
