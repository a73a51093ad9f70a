/*
 * Binds the input field of DialogComments and sends taps on the publish view to the dialog's
 * OnClick through a debouncing listener. unbind clears the field, detaches the listener and can
 * run only once.
 */
package com.solvivel.app.mvp.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivel.app.R;
import com.solvivel.app.component.ClearEditText;

/**
 * Binds the comment input of DialogComments and its publish button.
 */
public class DialogComments_ViewBinding implements Unbinder {
  private DialogComments target;

  private View view_tv_published;

  @UiThread
  public DialogComments_ViewBinding(DialogComments target) {
    // Uses the dialog window's decor view as the source, so the dialog's content must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogComments_ViewBinding(final DialogComments target, View source) {
    this.target = target;

    target.clear_edittext = Utils.findRequiredViewAsType(source, R.id.clear_edittext, "field 'clear_edittext'", ClearEditText.class);
    // Found only to attach the listener: no field is assigned, and the description names just the
    // method.
    view_tv_published = Utils.findRequiredView(source, R.id.tv_published, "method 'OnClick'");
    view_tv_published.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogComments target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clear_edittext = null;

    // Removing the listener breaks the view's reference back to the dialog.
    view_tv_published.setOnClickListener(null);
    view_tv_published = null;
  }
}
