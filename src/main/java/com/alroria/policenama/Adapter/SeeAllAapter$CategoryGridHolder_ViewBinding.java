/*
 * Connects the five views of a see-all card to the holder's fields, and later releases them. The
 * constructor finds each view by id in the card's view tree and casts it to the field's type, one
 * of ImageView, LinearLayout, LightTextView or BoldTextView. unbind clears those fields and the
 * stored holder, so the holder no longer keeps the views, and it can run only once.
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

public class SeeAllAapter$CategoryGridHolder_ViewBinding implements Unbinder {
  private SeeAllAapter.CategoryGridHolder target;

  public SeeAllAapter$CategoryGridHolder_ViewBinding(SeeAllAapter.CategoryGridHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", LightTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", LightTextView.class);
    // llMain must be a LinearLayout in the layout, because the adapter sets its width directly
    // through its layout params.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tvChannelName, "field 'tvChannelName'", BoldTextView.class);
  }

  @Override
  public void unbind() {
    SeeAllAapter.CategoryGridHolder target = this.target;
    // The stored holder is cleared before the fields are, so calling unbind again reaches null
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvFollow = null;
    target.tvName = null;
    target.llMain = null;
    target.tvChannelName = null;
  }
}
