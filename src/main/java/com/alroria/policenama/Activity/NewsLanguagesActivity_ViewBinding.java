/*
 * Binds the language grid into NewsLanguagesActivity, routes taps on tvSave to onViewClicked, and
 * unbind reverses both. The tvSave view is kept in a field only so unbind can remove its listener.
 * unbind throws if it is called a second time.
 */
package com.alroria.policenama.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alroria.policenama.R;

public class NewsLanguagesActivity_ViewBinding implements Unbinder {
  private NewsLanguagesActivity target;

  private View view2131231198;

  public NewsLanguagesActivity_ViewBinding(NewsLanguagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsLanguagesActivity_ViewBinding(final NewsLanguagesActivity target, View source) {
    this.target = target;

    View view;
    target.rvNewsLanguages = Utils.findRequiredViewAsType(source, R.id.rvNewsLanguages, "field 'rvNewsLanguages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onViewClicked'");
    view2131231198 = view;
    // Repeat taps that land before the previous dispatch completes are dropped, so they do not
    // start extra save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewsLanguagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNewsLanguages = null;

    view2131231198.setOnClickListener(null);
    view2131231198 = null;
  }
}
