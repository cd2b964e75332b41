/*
 * Connects a CovidFragment to the views of its inflated layout and later lets them go again. The
 * constructor looks up sixteen views in the given source by resource id and assigns each one to
 * the matching fragment field. unbind sets those same fields back to null. Call the constructor
 * first and unbind once afterwards, on the UI thread; a second unbind throws instead of clearing
 * again.
 */
package com.alroria.policenama.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alroria.policenama.CustomView.Textview.MediumTextView;
import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.R;

public class CovidFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private CovidFragment target;

  @UiThread
  public CovidFragment_ViewBinding(CovidFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist under that id and to be of the given class; otherwise
    // it fails with an error that quotes the field description string, so renaming or retyping a
    // view in the layout breaks binding here at once.
    target.tvConfirmedPlus = Utils.findRequiredViewAsType(source, R.id.tvConfirmedPlus, "field 'tvConfirmedPlus'", RegularTextView.class);
    target.tvConfirmedTotal = Utils.findRequiredViewAsType(source, R.id.tvConfirmedTotal, "field 'tvConfirmedTotal'", MediumTextView.class);
    target.llCOnfirmed = Utils.findRequiredViewAsType(source, R.id.llCOnfirmed, "field 'llCOnfirmed'", LinearLayout.class);
    target.tvActivePlus = Utils.findRequiredViewAsType(source, R.id.tvActivePlus, "field 'tvActivePlus'", RegularTextView.class);
    target.tvActiveTotal = Utils.findRequiredViewAsType(source, R.id.tvActiveTotal, "field 'tvActiveTotal'", MediumTextView.class);
    target.llActive = Utils.findRequiredViewAsType(source, R.id.llActive, "field 'llActive'", LinearLayout.class);
    target.tvRecoveredPlus = Utils.findRequiredViewAsType(source, R.id.tvRecoveredPlus, "field 'tvRecoveredPlus'", RegularTextView.class);
    target.tvRecoveredTotal = Utils.findRequiredViewAsType(source, R.id.tvRecoveredTotal, "field 'tvRecoveredTotal'", MediumTextView.class);
    target.llRecovered = Utils.findRequiredViewAsType(source, R.id.llRecovered, "field 'llRecovered'", LinearLayout.class);
    target.tvDecreasedPlus = Utils.findRequiredViewAsType(source, R.id.tvDecreasedPlus, "field 'tvDecreasedPlus'", RegularTextView.class);
    target.tvDecreasedTotal = Utils.findRequiredViewAsType(source, R.id.tvDecreasedTotal, "field 'tvDecreasedTotal'", MediumTextView.class);
    target.llDecreased = Utils.findRequiredViewAsType(source, R.id.llDecreased, "field 'llDecreased'", LinearLayout.class);
    target.rvCovide = Utils.findRequiredViewAsType(source, R.id.rvCovide, "field 'rvCovide'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", MediumTextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CovidFragment target = this.target;
    // The target is read into a local before the field is cleared, so the views below can still be
    // reached through that copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so that any later unbind hits the guard above, even though
    // the fragment itself still exists.
    this.target = null;

    // Nulling every bound field drops the fragment's hold on the views of a layout being torn
    // down; code that touches these fields afterwards sees null.
    target.tvConfirmedPlus = null;
    target.tvConfirmedTotal = null;
    target.llCOnfirmed = null;
    target.tvActivePlus = null;
    target.tvActiveTotal = null;
    target.llActive = null;
    target.tvRecoveredPlus = null;
    target.tvRecoveredTotal = null;
    target.llRecovered = null;
    target.tvDecreasedPlus = null;
    target.tvDecreasedTotal = null;
    target.llDecreased = null;
    target.rvCovide = null;
    target.tvNodata = null;
    target.llMain = null;
    target.swipeContainer = null;
  }
}
