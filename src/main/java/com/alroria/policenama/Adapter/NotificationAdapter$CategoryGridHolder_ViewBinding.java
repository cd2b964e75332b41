package com.alroria.policenama.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alroria.policenama.CustomView.Textview.LightTextView;
import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.R;

/**
 * Looks up the three notification row views by id when the holder is bound, and fails at once
 * if the item layout lacks any of them or they have the wrong type.
 */
public class NotificationAdapter$CategoryGridHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind is detected from this.
   */
  private NotificationAdapter.CategoryGridHolder target;

  /**
   * Reached through ButterKnife.bind in the holder's constructor, once for each inflated row.
   */
  public NotificationAdapter$CategoryGridHolder_ViewBinding(NotificationAdapter.CategoryGridHolder target,
      View source) {
    this.target = target;

    target.ivNewsLogo = Utils.findRequiredViewAsType(source, R.id.ivNewsLogo, "field 'ivNewsLogo'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", LightTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", RegularTextView.class);
  }

  @Override
  public void unbind() {
    NotificationAdapter.CategoryGridHolder target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder drops its view references here.
    target.ivNewsLogo = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
