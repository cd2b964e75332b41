/*
 * Binds the fourteen views of one home-feed row to the fields of HomeTestAdapter.ViewHolder and
 * later clears them. The constructor looks up each view by id in the row's root view and casts it
 * to the field's declared type. findRequiredViewAsType throws if an id is missing from the
 * inflated layout, so the layout and the holder must stay in step. unbind nulls every field once,
 * and a second call throws.
 */
package com.alroria.policenama.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alroria.policenama.CustomView.Textview.MediumTextView;
import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.R;

public class HomeTestAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null on unbind, which is how a repeated unbind is
   * detected.
   */
  private HomeTestAdapter.ViewHolder target;

  /**
   * The source view is the inflated row that the holder wraps. The string argument names the
   * field, so a lookup failure says which field had no view.
   */
  public HomeTestAdapter$ViewHolder_ViewBinding(HomeTestAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCompLogo = Utils.findRequiredViewAsType(source, R.id.ivCompLogo, "field 'ivCompLogo'", ImageView.class);
    target.tvCompName = Utils.findRequiredViewAsType(source, R.id.tvCompName, "field 'tvCompName'", RegularTextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", MediumTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", RegularTextView.class);
    target.ivNewsImage = Utils.findRequiredViewAsType(source, R.id.ivNewsImage, "field 'ivNewsImage'", ImageView.class);
    target.tvPostTime = Utils.findRequiredViewAsType(source, R.id.tvPostTime, "field 'tvPostTime'", RegularTextView.class);
    target.tvTotalShare = Utils.findRequiredViewAsType(source, R.id.tvTotalShare, "field 'tvTotalShare'", RegularTextView.class);
    target.ivShareWithWp = Utils.findRequiredViewAsType(source, R.id.ivShareWithWp, "field 'ivShareWithWp'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.ivFollowd = Utils.findRequiredViewAsType(source, R.id.ivFollowd, "field 'ivFollowd'", ImageView.class);
    target.tvTotleViews = Utils.findRequiredViewAsType(source, R.id.tvTotleViews, "field 'tvTotleViews'", RegularTextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.llFeed = Utils.findRequiredViewAsType(source, R.id.llFeed, "field 'llFeed'", LinearLayout.class);
    target.llAds = Utils.findRequiredViewAsType(source, R.id.llAds, "field 'llAds'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared. Any later unbind
    // then finds null and fails with "Bindings already cleared." instead of clearing a second
    // time.
    HomeTestAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCompLogo = null;
    target.tvCompName = null;
    target.tvFollow = null;
    target.tvContent = null;
    target.ivNewsImage = null;
    target.tvPostTime = null;
    target.tvTotalShare = null;
    target.ivShareWithWp = null;
    target.ivShare = null;
    target.ivFollowd = null;
    target.tvTotleViews = null;
    target.ivLike = null;
    target.llFeed = null;
    target.llAds = null;
  }
}
