/*
 * Connects FollowedNewsChannelAdapter.CategoryGridHolder's five fields to views in an
 * item_followed row, with the image looked up as a SelectableRoundedImageView. All lookups happen
 * in the constructor, so a row missing one of these ids fails as the holder is created. unbind
 * clears the fields and can run once.
 */
package com.alroria.policenama.Adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;
import com.alroria.policenama.CustomView.Textview.BoldTextView;
import com.alroria.policenama.CustomView.Textview.LightTextView;
import com.alroria.policenama.R;

public class FollowedNewsChannelAdapter$CategoryGridHolder_ViewBinding implements Unbinder {
  private FollowedNewsChannelAdapter.CategoryGridHolder target;

  @UiThread
  public FollowedNewsChannelAdapter$CategoryGridHolder_ViewBinding(
      FollowedNewsChannelAdapter.CategoryGridHolder target, View source) {
    this.target = target;

    // The class argument makes the lookup cast the found view; a view of another type raises an
    // exception naming the quoted field.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", SelectableRoundedImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", LightTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", LightTextView.class);
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tvChannelName, "field 'tvChannelName'", BoldTextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowedNewsChannelAdapter.CategoryGridHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target already null, a second unbind stops at the check and throws.
    this.target = null;

    target.ivImage = null;
    target.tvFollow = null;
    target.tvName = null;
    target.tvChannelName = null;
    target.llMain = null;
  }
}
