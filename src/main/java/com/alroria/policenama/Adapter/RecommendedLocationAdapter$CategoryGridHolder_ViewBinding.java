/*
 * Fills the five view fields of a RecommendedLocationAdapter.CategoryGridHolder from its layout by
 * id, and unbind sets them back to null. Only one unbind per binding is allowed; a second call
 * throws.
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

public class RecommendedLocationAdapter$CategoryGridHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private RecommendedLocationAdapter.CategoryGridHolder target;

  public RecommendedLocationAdapter$CategoryGridHolder_ViewBinding(
      RecommendedLocationAdapter.CategoryGridHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", LightTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", LightTextView.class);
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tvChannelName, "field 'tvChannelName'", BoldTextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendedLocationAdapter.CategoryGridHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this before the fields is what makes a repeated unbind fail above.
    this.target = null;

    target.ivImage = null;
    target.tvFollow = null;
    target.tvName = null;
    target.tvChannelName = null;
    target.llMain = null;
  }
}
