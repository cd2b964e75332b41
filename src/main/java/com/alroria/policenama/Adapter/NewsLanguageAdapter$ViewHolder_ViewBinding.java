/*
 * Binds the language name and the selection tick of one row to NewsLanguageAdapter.ViewHolder and
 * clears them on unbind. A missing view id makes the lookup throw, and a second unbind throws
 * because the target has already been cleared.
 */
package com.alroria.policenama.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.R;

public class NewsLanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsLanguageAdapter.ViewHolder target;

  public NewsLanguageAdapter$ViewHolder_ViewBinding(NewsLanguageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", RegularTextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared first so that any later unbind hits the null check.
    NewsLanguageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivSelected = null;
  }
}
