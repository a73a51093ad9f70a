/*
 * Butter Knife view binding for MusicCollectionActivity. The constructor finds the pager and the
 * three tab labels (elements, life, heart) in the given root, assigns them to the activity, and
 * gives each label its own debounced listener that forwards to OnClick. unbind clears the fields,
 * detaches the listeners and throws if called a second time.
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
 * Binds the pager and the three tab labels of MusicCollectionActivity; the labels share OnClick.
 */
public class MusicCollectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MusicCollectionActivity target;

  /**
   * Each label is also kept here so unbind can remove its click listener.
   */
  private View view_tv_elements;

  private View view_tv_life;

  private View view_tv_heart;

  @UiThread
  public MusicCollectionActivity_ViewBinding(MusicCollectionActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicCollectionActivity_ViewBinding(final MusicCollectionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with the quoted field name if the id is missing from the layout or is not a
    // CustomViewPger.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPger.class);
    // The label is needed both as a field and as the click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_elements, "field 'tv_elements' and method 'OnClick'");
    target.tv_elements = Utils.castView(view, R.id.tv_elements, "field 'tv_elements'", TextView.class);
    view_tv_elements = view;
    // Debounced: a second tap on any bound view that comes before the first has been handled is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_life, "field 'tv_life' and method 'OnClick'");
    target.tv_life = Utils.castView(view, R.id.tv_life, "field 'tv_life'", TextView.class);
    view_tv_life = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_heart, "field 'tv_heart' and method 'OnClick'");
    target.tv_heart = Utils.castView(view, R.id.tv_heart, "field 'tv_heart'", TextView.class);
    view_tv_heart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MusicCollectionActivity target = this.target;
    // Guards against a double unbind; the target is nulled below, so a second call finds null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tv_elements = null;
    target.tv_life = null;
    target.tv_heart = null;

    // Dropping the listeners releases their reference to the activity.
    view_tv_elements.setOnClickListener(null);
    view_tv_elements = null;
    view_tv_life.setOnClickListener(null);
    view_tv_life = null;
    view_tv_heart.setOnClickListener(null);
    view_tv_heart = null;

    super.unbind();
  }
}
