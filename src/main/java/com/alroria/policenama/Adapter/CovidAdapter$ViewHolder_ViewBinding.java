/*
 * Binds the fields of CovidAdapter.ViewHolder to views found in one inflated row, and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor leads to this class, whose
 * constructor does every lookup up front. unbind may run only once, since the first call drops the
 * held target.
 */
package com.alroria.policenama.Adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alroria.policenama.CustomView.Textview.BoldTextView;
import com.alroria.policenama.R;

/**
 * Holds the target between construction and unbind; a null target marks the bindings as already
 * cleared.
 */
public class CovidAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CovidAdapter.ViewHolder target;

  @UiThread
  public CovidAdapter$ViewHolder_ViewBinding(CovidAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the given class; the quoted field name only
    // appears in the exception raised when a required view is missing or of the wrong type.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", BoldTextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.tvTotalConfirm = Utils.findRequiredViewAsType(source, R.id.tvTotalConfirm, "field 'tvTotalConfirm'", BoldTextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", BoldTextView.class);
    target.tvActive = Utils.findRequiredViewAsType(source, R.id.tvActive, "field 'tvActive'", BoldTextView.class);
    target.tvTotalRecover = Utils.findRequiredViewAsType(source, R.id.tvTotalRecover, "field 'tvTotalRecover'", BoldTextView.class);
    target.tvRecover = Utils.findRequiredViewAsType(source, R.id.tvRecover, "field 'tvRecover'", BoldTextView.class);
    target.tvTotalDeceased = Utils.findRequiredViewAsType(source, R.id.tvTotalDeceased, "field 'tvTotalDeceased'", BoldTextView.class);
    target.tvDeceased = Utils.findRequiredViewAsType(source, R.id.tvDeceased, "field 'tvDeceased'", BoldTextView.class);
    target.rvDistrict = Utils.findRequiredViewAsType(source, R.id.rvDistrict, "field 'rvDistrict'", RecyclerView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.llState, "field 'llState'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first makes a second unbind hit the check and throw
    // instead of clearing the fields again.
    CovidAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the holder no longer points at the row's views.
    target.tvState = null;
    target.llMain = null;
    target.tvTotalConfirm = null;
    target.tvConfirm = null;
    target.tvActive = null;
    target.tvTotalRecover = null;
    target.tvRecover = null;
    target.tvTotalDeceased = null;
    target.tvDeceased = null;
    target.rvDistrict = null;
    target.llState = null;
  }
}
