/*
 * Connects a topic row's name text and its add or remove icon to the holder's fields, and later
 * releases them. The constructor finds both views by id in the row's view tree. unbind clears them
 * along with the stored holder, so it can run only once.
 */
package com.alroria.policenama.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.R;

public class TopicsAdapter$CategoryGridHolder_ViewBinding implements Unbinder {
  private TopicsAdapter.CategoryGridHolder target;

  public TopicsAdapter$CategoryGridHolder_ViewBinding(TopicsAdapter.CategoryGridHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", RegularTextView.class);
    target.ivAddOrRemove = Utils.findRequiredViewAsType(source, R.id.ivAddOrRemove, "field 'ivAddOrRemove'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopicsAdapter.CategoryGridHolder target = this.target;
    // The stored holder is cleared before the fields are, so calling unbind again reaches null
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivAddOrRemove = null;
  }
}
