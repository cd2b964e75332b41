/*
 * Finds the image, follow label, name, tile container and initial views of one item_followed row
 * for FollowedLocationAdapater.ViewHolder, and releases them in unbind. The constructor does all
 * lookups at once, so a missing id fails when the holder is created rather than when a field is
 * first used. A second unbind throws.
 */
package com.alroria.policenama.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alroria.policenama.CustomView.Textview.BoldTextView;
import com.alroria.policenama.CustomView.Textview.LightTextView;
import com.alroria.policenama.R;

public class FollowedLocationAdapater$ViewHolder_ViewBinding implements Unbinder {
  private FollowedLocationAdapater.ViewHolder target;

  @UiThread
  public FollowedLocationAdapater$ViewHolder_ViewBinding(FollowedLocationAdapater.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted name only appears in the exception message when a lookup fails.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", LightTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", LightTextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tvChannelName, "field 'tvChannelName'", BoldTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowedLocationAdapater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first turns any later unbind into the "already cleared" exception.
    this.target = null;

    target.ivImage = null;
    target.tvFollow = null;
    target.tvName = null;
    target.llMain = null;
    target.tvChannelName = null;
  }
}
