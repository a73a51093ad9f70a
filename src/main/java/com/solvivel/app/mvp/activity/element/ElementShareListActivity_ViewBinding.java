/*
 * Butter Knife view binding for ElementShareListActivity. The constructor looks up the pager and
 * the two tab labels in the given root, stores them in the activity's fields, and routes clicks on
 * both labels to the activity's OnClick. unbind reverses this, and can run only once.
 */
package com.solvivel.app.mvp.activity.element;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivel.app.R;
import com.solvivel.app.base.BaseActivity_ViewBinding;
import com.solvivel.app.component.CustomViewPger;

/**
 * Binds the pager and the two tab labels of ElementShareListActivity; both labels call OnClick.
 */
public class ElementShareListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ElementShareListActivity target;

  private View view_tv_published;

  private View view_tv_secret;

  @UiThread
  public ElementShareListActivity_ViewBinding(ElementShareListActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElementShareListActivity_ViewBinding(final ElementShareListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or has another
    // type, so a layout mismatch shows up at binding time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPger.class);
    view = Utils.findRequiredView(source, R.id.tv_published, "field 'tv_published' and method 'OnClick'");
    target.tv_published = Utils.castView(view, R.id.tv_published, "field 'tv_published'", TextView.class);
    // Kept so unbind can detach the listener from the same view.
    view_tv_published = view;
    // A DebouncingOnClickListener, so a rapid second tap on any bound view is dropped instead of
    // reaching OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secret, "field 'tv_secret' and method 'OnClick'");
    target.tv_secret = Utils.castView(view, R.id.tv_secret, "field 'tv_secret'", TextView.class);
    view_tv_secret = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElementShareListActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tv_published = null;
    target.tv_secret = null;

    // Detaching listeners stops the views from calling back into the finished activity.
    view_tv_published.setOnClickListener(null);
    view_tv_published = null;
    view_tv_secret.setOnClickListener(null);
    view_tv_secret = null;

    super.unbind();
  }
}
