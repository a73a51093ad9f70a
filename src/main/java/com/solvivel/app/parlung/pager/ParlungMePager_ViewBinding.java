/*
 * Connects the "me" page's views to fields of a ParlungMePager and routes seven clickable items to
 * its single OnClick method, using ButterKnife helpers. The constructor looks up each view in the
 * source view and fails with the given description if the view is missing or has the wrong type.
 * It keeps each clickable view so that unbind() can detach its listener later. unbind() clears the
 * target's view fields and the listeners; a second call throws.
 */
package com.solvivel.app.parlung.pager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivel.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ParlungMePager_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, which is how a repeated unbind is detected.
   */
  private ParlungMePager target;

  /**
   * The clickable views are held here as well as on the target, so their listeners can still be
   * removed after the target's fields are nulled.
   */
  private View personMsgView;
  private View meHistoryView;
  private View meDeviceView;
  private View meEditpwdView;
  private View meHelpView;
  private View meAboutView;
  private View meExitView;

  @UiThread
  public ParlungMePager_ViewBinding(final ParlungMePager target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.person_msg, "field 'personMsg' and method 'OnClick'");
    target.personMsg = Utils.castView(view, R.id.person_msg, "field 'personMsg'", LinearLayout.class);
    personMsgView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap triggers one action. Every item calls the same OnClick, which must tell items apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_history, "field 'meHistory' and method 'OnClick'");
    target.meHistory = Utils.castView(view, R.id.me_history, "field 'meHistory'", RelativeLayout.class);
    meHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_device, "field 'meDevice' and method 'OnClick'");
    target.meDevice = Utils.castView(view, R.id.me_device, "field 'meDevice'", RelativeLayout.class);
    meDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_editpwd, "field 'meEditPwd' and method 'OnClick'");
    target.meEditPwd = Utils.castView(view, R.id.me_editpwd, "field 'meEditPwd'", RelativeLayout.class);
    meEditpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_help, "field 'meHelp' and method 'OnClick'");
    target.meHelp = Utils.castView(view, R.id.me_help, "field 'meHelp'", RelativeLayout.class);
    meHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_about, "field 'meAbout' and method 'OnClick'");
    target.meAbout = Utils.castView(view, R.id.me_about, "field 'meAbout'", RelativeLayout.class);
    meAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_exit, "field 'meExit' and method 'OnClick'");
    // The exit item is cast to Button, unlike the RelativeLayout rows; castView throws if the
    // layout uses a different type.
    target.meExit = Utils.castView(view, R.id.me_exit, "field 'meExit'", Button.class);
    meExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These four views only display data. They are bound by type with no listener, so unbind only
    // nulls them.
    target.personCiv = Utils.findRequiredViewAsType(source, R.id.person_civ, "field 'personCiv'", CircleImageView.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParlungMePager target = this.target;
    // Fails fast on a second call instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the pager from holding views after its layout is gone.
    target.personMsg = null;
    target.meHistory = null;
    target.meDevice = null;
    target.meEditPwd = null;
    target.meHelp = null;
    target.meAbout = null;
    target.meExit = null;
    target.personCiv = null;
    target.personName = null;
    target.title = null;
    target.next = null;

    // The listeners reference the target, so they are removed to keep the views from holding on to
    // the pager.
    personMsgView.setOnClickListener(null);
    personMsgView = null;
    meHistoryView.setOnClickListener(null);
    meHistoryView = null;
    meDeviceView.setOnClickListener(null);
    meDeviceView = null;
    meEditpwdView.setOnClickListener(null);
    meEditpwdView = null;
    meHelpView.setOnClickListener(null);
    meHelpView = null;
    meAboutView.setOnClickListener(null);
    meAboutView = null;
    meExitView.setOnClickListener(null);
    meExitView = null;
  }
}
