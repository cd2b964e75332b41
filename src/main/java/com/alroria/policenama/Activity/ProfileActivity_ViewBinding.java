/*
 * Wires ProfileActivity's view fields and its click handler to the views of a layout, and undoes
 * that wiring on unbind. The constructor looks up each id under the source view and fails with a
 * message naming the field when a view is missing or of the wrong type. Clicks on ivEdit,
 * tvEditProfile and ivSelecrDate are routed to onViewClicked. Those three views are kept so that
 * unbind can remove their listeners.
 */
package com.alroria.policenama.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alroria.policenama.CustomView.EditText.RegularEditText;
import com.alroria.policenama.CustomView.Textview.MediumTextView;
import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * Clickable views are held here only so that unbind can clear their listeners.
   */
  private View ivEditView;

  private View tvEditProfileView;

  private View ivSelecrDateView;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ivEdit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFullNme = Utils.findRequiredViewAsType(source, R.id.tvFullNme, "field 'tvFullNme'", RegularEditText.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'rbFemale'", RadioButton.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rbOther, "field 'rbOther'", RadioButton.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rgGender, "field 'rgGender'", RadioGroup.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", RegularTextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", RegularTextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", RegularTextView.class);
    view = Utils.findRequiredView(source, R.id.tvEditProfile, "field 'tvEditProfile' and method 'onViewClicked'");
    target.tvEditProfile = Utils.castView(view, R.id.tvEditProfile, "field 'tvEditProfile'", MediumTextView.class);
    tvEditProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSelecrDate, "field 'ivSelecrDate' and method 'onViewClicked'");
    target.ivSelecrDate = Utils.castView(view, R.id.ivSelecrDate, "field 'ivSelecrDate'", ImageView.class);
    ivSelecrDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // Bindings can be cleared only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.ivEdit = null;
    target.tvFullNme = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rbOther = null;
    target.rgGender = null;
    target.tvDate = null;
    target.tvMonth = null;
    target.tvYear = null;
    target.tvEditProfile = null;
    target.ivSelecrDate = null;

    // Removing the listeners stops the views from keeping a reference to the activity through
    // these callbacks.
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    tvEditProfileView.setOnClickListener(null);
    tvEditProfileView = null;
    ivSelecrDateView.setOnClickListener(null);
    ivSelecrDateView = null;
  }
}
