/*
 * Fills each view field of a RecommendedAdapter.ViewHolder from its item layout, and later clears
 * those fields again. The constructor looks up every field by id in the given root view, and
 * unbind reverses that. The two must run in that order, with at most one unbind per binding.
 */
package com.alroria.policenama.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alroria.policenama.CustomView.Textview.MediumTextView;
import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.R;

public class RecommendedAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled. unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private RecommendedAdapter.ViewHolder target;

  public RecommendedAdapter$ViewHolder_ViewBinding(RecommendedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is a required one: a missing id or a view of another type fails here with an
    // exception that carries the field's description, instead of leaving a null field.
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
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the reference is cleared first, any later unbind call throws above.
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
    target.ivLike = null;
  }
}
