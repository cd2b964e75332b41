/*
 * Binds a RelatedNewsAdapter.CategoryGridHolder to its row. The constructor finds each view by id
 * in source, checks its class and stores it in the holder. unbind clears those fields and the
 * target reference, and may be called once.
 */
package com.alroria.policenama.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alroria.policenama.CustomView.Textview.LightTextView;
import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.R;

public class RelatedNewsAdapter$CategoryGridHolder_ViewBinding implements Unbinder {
  private RelatedNewsAdapter.CategoryGridHolder target;

  public RelatedNewsAdapter$CategoryGridHolder_ViewBinding(RelatedNewsAdapter.CategoryGridHolder target,
      View source) {
    this.target = target;

    // The lookup throws, quoting the field name, if the id is missing from item_related_news or
    // the view class differs.
    target.ivNewsLogo = Utils.findRequiredViewAsType(source, R.id.ivNewsLogo, "field 'ivNewsLogo'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", LightTextView.class);
    target.tvCompName = Utils.findRequiredViewAsType(source, R.id.tvCompName, "field 'tvCompName'", RegularTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", RegularTextView.class);
  }

  @Override
  public void unbind() {
    RelatedNewsAdapter.CategoryGridHolder target = this.target;
    // A repeat unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewsLogo = null;
    target.tvContent = null;
    target.tvCompName = null;
    target.tvTime = null;
  }
}
