/*
 * Connects FeedBackActivity's annotated fields and its send click handler to the views in the
 * inflated layout, and releases them again in unbind. The constructor looks up each view in the
 * source view and assigns it to the activity, and unbind reverses that and may run only once.
 */
package com.alroria.policenama.Activity;

import android.view.View;
import android.widget.Spinner;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.alroria.policenama.CustomView.EditText.RegularEditText;
import com.alroria.policenama.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view7f0801e6;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout;
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in the error message.
    target.etConcern = Utils.findRequiredViewAsType(source, R.id.etConcern, "field 'etConcern'", RegularEditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", RegularEditText.class);
    target.crMain = Utils.findRequiredViewAsType(source, R.id.crMain, "field 'crMain'", CoordinatorLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", RegularEditText.class);
    view = Utils.findRequiredView(source, R.id.tvSend, "method 'tvSendClick'");
    view7f0801e6 = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it, so
    // rapid taps call tvSendClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running on already nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etConcern = null;
    target.spinner = null;
    target.ccp = null;
    target.etContact = null;
    target.crMain = null;
    target.etEmail = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0801e6.setOnClickListener(null);
    view7f0801e6 = null;
  }
}
