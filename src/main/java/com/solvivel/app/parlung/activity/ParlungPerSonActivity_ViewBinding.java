/*
 * Binds the personal-details screen of ParlungPerSonActivity. The title, avatar image, nickname,
 * sex, phone, age, education, city and next views are looked up by id and stored in the activity.
 * The avatar, sex and education views are clickable, and each forwards to the same OnClick method;
 * the other views are only stored. unbind clears the nine fields and detaches the three listeners
 * through the views saved here.
 */
package com.solvivel.app.parlung.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivel.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ParlungPerSonActivity_ViewBinding implements Unbinder {
  private ParlungPerSonActivity target;

  /**
   * One saved view per clickable field, used only by unbind to remove its listener.
   */
  private View personCivView;
  private View personSexEtView;
  private View personEduView;

  @UiThread
  public ParlungPerSonActivity_ViewBinding(ParlungPerSonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParlungPerSonActivity_ViewBinding(final ParlungPerSonActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The layout id is person_civs while the field is personCiv. The error text names the field,
    // so a missing view is reported as personCiv.
    view = Utils.findRequiredView(source, R.id.person_civs, "field 'personCiv' and method 'OnClick'");
    // Cast to CircleImageView from the hdodenhof library; a plain ImageView under that id fails
    // here.
    target.personCiv = Utils.castView(view, R.id.person_civs, "field 'personCiv'", CircleImageView.class);
    personCivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.personNickEt = Utils.findRequiredViewAsType(source, R.id.person_nickEt, "field 'personNickEt'", EditText.class);
    // personSexEt is bound as a TextView even though its name ends in Et, and it takes a click
    // listener like the avatar.
    view = Utils.findRequiredView(source, R.id.person_sexEt, "field 'personSexEt' and method 'OnClick'");
    target.personSexEt = Utils.castView(view, R.id.person_sexEt, "field 'personSexEt'", TextView.class);
    personSexEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.personTelEt = Utils.findRequiredViewAsType(source, R.id.person_telEt, "field 'personTelEt'", EditText.class);
    target.personAgeEt = Utils.findRequiredViewAsType(source, R.id.person_ageEt, "field 'personAgeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.person_edu, "field 'personEdu' and method 'OnClick'");
    target.personEdu = Utils.castView(view, R.id.person_edu, "field 'personEdu'", TextView.class);
    personEduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The last two lookups need no listener, so they use the typed lookup directly.
    target.personCityEt = Utils.findRequiredViewAsType(source, R.id.person_cityEt, "field 'personCityEt'", EditText.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one nulled target.
    ParlungPerSonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.personCiv = null;
    target.personNickEt = null;
    target.personSexEt = null;
    target.personTelEt = null;
    target.personAgeEt = null;
    target.personEdu = null;
    target.personCityEt = null;
    target.next = null;

    personCivView.setOnClickListener(null);
    personCivView = null;
    personSexEtView.setOnClickListener(null);
    personSexEtView = null;
    personEduView.setOnClickListener(null);
    personEduView = null;
  }
}
