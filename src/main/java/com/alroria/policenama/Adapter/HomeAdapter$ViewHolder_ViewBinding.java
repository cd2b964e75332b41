/*
 * Fills the twelve view fields of HomeAdapter.ViewHolder from an inflated news row, and unbind
 * releases them again. The constructor stores the holder and then binds each field by id and
 * expected class, so a layout that lacks any of these ids fails at binding time. unbind takes the
 * stored holder, sets the reference to null, and clears every field, so the holder keeps no views
 * once it is unbound.
 */
package com.alroria.policenama.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alroria.policenama.CustomView.Textview.MediumTextView;
import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.ViewHolder target;

  /**
   * The holder must not have been bound yet. Every field is assigned before the holder's own
   * constructor goes on.
   */
  public HomeAdapter$ViewHolder_ViewBinding(HomeAdapter.ViewHolder target, View source) {
    this.target = target;

    // The logo is cast to CircleImageView, and the name, post time, share and view texts to
    // RegularTextView. A row whose views have other classes fails the cast here.
    target.ivCompLogo = Utils.findRequiredViewAsType(source, R.id.ivCompLogo, "field 'ivCompLogo'", CircleImageView.class);
    target.tvCompName = Utils.findRequiredViewAsType(source, R.id.tvCompName, "field 'tvCompName'", RegularTextView.class);
    // tvFollow is the only MediumTextView. Follow uses it next to ivFollowd.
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
  }

  @Override
  public void unbind() {
    // The holder is read into a local variable first, so the fields can still be cleared after
    // this.target is set to null.
    HomeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all twelve fields releases the view references held by this holder.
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
  }
}
