/*
 * Looks up the row's name text and tick image in the inflated item view and stores them on the
 * holder; unbind clears both fields and forgets the holder.
 */
package com.alroria.policenama.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.R;

public class AppLanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppLanguageAdapter.ViewHolder target;

  public AppLanguageAdapter$ViewHolder_ViewBinding(AppLanguageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing view, or one of another class, makes the lookup throw with the quoted field name
    // in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", RegularTextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    AppLanguageAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivSelected = null;
  }
}
