/*
 * Butter Knife view binding for BasicInformationActivity. It assigns the phone, nickname, sex,
 * birthday and address views from the given root, then attaches one shared debounced listener to
 * the sex row, the birthday row and the save button, all forwarding to OnClick. unbind nulls the
 * fields, detaches the listener from the three views, and throws if called twice.
 */
package com.solvivel.app.mvp.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivel.app.R;
import com.solvivel.app.base.BaseActivity_ViewBinding;

/**
 * Binds the profile fields of BasicInformationActivity, its sex and birthday rows and the save button.
 */
public class BasicInformationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BasicInformationActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listener; they have no
   * field in the activity.
   */
  private View view_ll_sex;

  private View view_ll_birthday;

  private View view_tv_save;

  @UiThread
  public BasicInformationActivity_ViewBinding(BasicInformationActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicInformationActivity_ViewBinding(final BasicInformationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at bind time with the quoted name if the id is missing or has another
    // type.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_nickName = Utils.findRequiredViewAsType(source, R.id.et_nickName, "field 'et_nickName'", EditText.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    // One debounced instance serves all three views, so a quick second tap on any of them is
    // dropped.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    };
    // The description names only the method, since these views have no matching field in the
    // activity.
    view_ll_sex = Utils.findRequiredView(source, R.id.ll_sex, "method 'OnClick'");
    view_ll_sex.setOnClickListener(click);
    view_ll_birthday = Utils.findRequiredView(source, R.id.ll_birthday, "method 'OnClick'");
    view_ll_birthday.setOnClickListener(click);
    view_tv_save = Utils.findRequiredView(source, R.id.tv_save, "method 'OnClick'");
    view_tv_save.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    BasicInformationActivity target = this.target;
    // A repeated unbind throws, since the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.et_nickName = null;
    target.tv_sex = null;
    target.tv_birthday = null;
    target.et_address = null;

    // Removing the shared listener from each view releases its reference to the activity.
    view_ll_sex.setOnClickListener(null);
    view_ll_sex = null;
    view_ll_birthday.setOnClickListener(null);
    view_ll_birthday = null;
    view_tv_save.setOnClickListener(null);
    view_tv_save = null;

    super.unbind();
  }
}
