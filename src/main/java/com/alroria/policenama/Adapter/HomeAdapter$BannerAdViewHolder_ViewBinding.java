/*
 * Sets BannerAdViewHolder's one frame field from the row view when the binding is built, and sets
 * it back to null in unbind.
 */
package com.alroria.policenama.Adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alroria.policenama.R;

public class HomeAdapter$BannerAdViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.BannerAdViewHolder target;

  public HomeAdapter$BannerAdViewHolder_ViewBinding(HomeAdapter.BannerAdViewHolder target,
      View source) {
    this.target = target;

    // The row layout must contain a FrameLayout with id flAds, or construction fails.
    target.flAds = Utils.findRequiredViewAsType(source, R.id.flAds, "field 'flAds'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.BannerAdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field means a second unbind throws.
    this.target = null;

    target.flAds = null;
  }
}
