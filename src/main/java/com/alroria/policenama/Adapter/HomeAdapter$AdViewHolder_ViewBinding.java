/*
 * Links HomeAdapter.AdViewHolder to its inflated row. The constructor looks up the image, frame,
 * native ad layout and ad choices container and stores them in the holder's fields, and unbind
 * later sets those fields back to null.
 */
package com.alroria.policenama.Adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.ads.NativeAdLayout;
import com.alroria.policenama.R;

public class HomeAdapter$AdViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.AdViewHolder target;

  public HomeAdapter$AdViewHolder_ViewBinding(HomeAdapter.AdViewHolder target, View source) {
    this.target = target;

    // Each view is found by id under source and cast to the given class. If the view is missing,
    // the call fails with a message that names the field in the quoted string.
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.ivAd, "field 'ivAd'", ImageView.class);
    target.flAds = Utils.findRequiredViewAsType(source, R.id.flAds, "field 'flAds'", FrameLayout.class);
    target.nativeAdLayout = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'nativeAdLayout'", NativeAdLayout.class);
    target.adChoicesContainer = Utils.findRequiredViewAsType(source, R.id.ad_choices_container, "field 'adChoicesContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.AdViewHolder target = this.target;
    // The first unbind sets this.target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.flAds = null;
    target.nativeAdLayout = null;
    target.adChoicesContainer = null;
  }
}
