/*
 * Finds the comment row's avatar, comment text and time views in the inflated item and stores them
 * on the holder; unbind nulls all three fields and forgets the holder.
 */
package com.alroria.policenama.Adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alroria.policenama.CustomView.Textview.LightTextView;
import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentAdapter$CategoryGridHolder_ViewBinding implements Unbinder {
  private CommentAdapter.CategoryGridHolder target;

  public CommentAdapter$CategoryGridHolder_ViewBinding(CommentAdapter.CategoryGridHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, and the
    // quoted field name appears in the message.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", LightTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", RegularTextView.class);
  }

  @Override
  public void unbind() {
    CommentAdapter.CategoryGridHolder target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
