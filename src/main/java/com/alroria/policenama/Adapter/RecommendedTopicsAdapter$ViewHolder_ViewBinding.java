/*
 * Connects a RecommendedTopicsAdapter.ViewHolder to the views of its row. The constructor finds
 * each view by id within source, type-checks it and assigns it to the holder field of the same
 * name. unbind releases those references. Here ivImage is looked up as a plain ImageView.
 */
package com.alroria.policenama.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alroria.policenama.CustomView.Textview.BoldTextView;
import com.alroria.policenama.CustomView.Textview.LightTextView;
import com.alroria.policenama.R;

public class RecommendedTopicsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendedTopicsAdapter.ViewHolder target;

  public RecommendedTopicsAdapter$ViewHolder_ViewBinding(RecommendedTopicsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or an unexpected view class makes the lookup throw at bind time, naming the
    // field.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", LightTextView.class);
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tvChannelName, "field 'tvChannelName'", BoldTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", LightTextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendedTopicsAdapter.ViewHolder target = this.target;
    // Makes unbind one-shot: a repeated call raises IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvFollow = null;
    target.tvChannelName = null;
    target.tvName = null;
    target.llMain = null;
  }
}
