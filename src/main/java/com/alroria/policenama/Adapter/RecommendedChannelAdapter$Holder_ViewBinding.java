/*
 * Fills the four view fields of a RecommendedChannelAdapter.Holder from its layout by id, and
 * unbind clears them. unbind may run once per binding; a second call throws.
 */
package com.alroria.policenama.Adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alroria.policenama.CustomView.Textview.BoldTextView;
import com.alroria.policenama.CustomView.Textview.LightTextView;
import com.alroria.policenama.R;

public class RecommendedChannelAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind.
   */
  private RecommendedChannelAdapter.Holder target;

  public RecommendedChannelAdapter$Holder_ViewBinding(RecommendedChannelAdapter.Holder target,
      View source) {
    this.target = target;

    // A missing view, or one of another type, fails here with an exception that names the field.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", LightTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", LightTextView.class);
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tvChannelName, "field 'tvChannelName'", BoldTextView.class);
  }

  @Override
  public void unbind() {
    RecommendedChannelAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind take the exception branch.
    this.target = null;

    target.llMain = null;
    target.tvFollow = null;
    target.tvName = null;
    target.tvChannelName = null;
  }
}
