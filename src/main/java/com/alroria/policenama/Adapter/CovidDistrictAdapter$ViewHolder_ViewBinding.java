/*
 * Looks up the three district text views of one inner row for CovidDistrictAdapter.ViewHolder and
 * nulls them on unbind, which throws if called a second time.
 */
package com.alroria.policenama.Adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alroria.policenama.CustomView.Textview.MediumTextView;
import com.alroria.policenama.R;

public class CovidDistrictAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CovidDistrictAdapter.ViewHolder target;

  @UiThread
  public CovidDistrictAdapter$ViewHolder_ViewBinding(CovidDistrictAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup raises an exception carrying the quoted field name when the id is
    // missing from the row or the view is not a MediumTextView.
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", MediumTextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", MediumTextView.class);
    target.tvTotalConfirm = Utils.findRequiredViewAsType(source, R.id.tvTotalConfirm, "field 'tvTotalConfirm'", MediumTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CovidDistrictAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind fail at the null
    // check.
    this.target = null;

    target.tvname = null;
    target.tvConfirm = null;
    target.tvTotalConfirm = null;
  }
}
