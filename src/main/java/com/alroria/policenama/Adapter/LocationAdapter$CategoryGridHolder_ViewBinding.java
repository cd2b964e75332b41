/*
 * Binds the name text and the add/remove icon of a topic row to LocationAdapter.CategoryGridHolder
 * and clears them on unbind. A missing id makes the lookup throw, and a second unbind throws
 * because the target is already null.
 */
package com.alroria.policenama.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.R;

public class LocationAdapter$CategoryGridHolder_ViewBinding implements Unbinder {
  private LocationAdapter.CategoryGridHolder target;

  public LocationAdapter$CategoryGridHolder_ViewBinding(LocationAdapter.CategoryGridHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", RegularTextView.class);
    target.ivAddOrRemove = Utils.findRequiredViewAsType(source, R.id.ivAddOrRemove, "field 'ivAddOrRemove'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is nulled before the fields so that a repeated unbind is caught by the check
    // above.
    LocationAdapter.CategoryGridHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivAddOrRemove = null;
  }
}
