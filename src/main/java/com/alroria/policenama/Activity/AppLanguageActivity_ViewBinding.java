/*
 * Binds rvAppLanguages by id and routes clicks on the save view to
 * AppLanguageActivity.onViewClicked; unbind undoes both. Clicks pass through a
 * DebouncingOnClickListener, which ignores further taps until it resets, so a quick double tap
 * does not send the save request twice.
 */
package com.alroria.policenama.Activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alroria.policenama.R;

public class AppLanguageActivity_ViewBinding implements Unbinder {
  private AppLanguageActivity target;

  /**
   * Holds the save view so that unbind can remove the click listener set on it.
   */
  private View view7f0801de;

  @UiThread
  public AppLanguageActivity_ViewBinding(AppLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppLanguageActivity_ViewBinding(final AppLanguageActivity target, View source) {
    this.target = target;

    View view;
    target.rvAppLanguages = Utils.findRequiredViewAsType(source, R.id.rvAppLanguages, "field 'rvAppLanguages'", RecyclerView.class);
    // Throws an exception mentioning onViewClicked if the save view's id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onViewClicked'");
    view7f0801de = view;
    // The anonymous listener captures target, so the activity stays reachable until unbind removes
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AppLanguageActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAppLanguages = null;

    // Removing the listener drops its reference to the activity.
    view7f0801de.setOnClickListener(null);
    view7f0801de = null;
  }
}
