/*
 * Assigns AddPageActivity's tabLayout and viewPager fields from the views with the matching ids,
 * and sets them back to null in unbind. The one-argument constructor searches the activity
 * window's decor view, so it needs the content view to be set already.
 */
package com.alroria.policenama.Activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alroria.policenama.R;

public class AddPageActivity_ViewBinding implements Unbinder {
  private AddPageActivity target;

  @UiThread
  public AddPageActivity_ViewBinding(AddPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPageActivity_ViewBinding(AddPageActivity target, View source) {
    this.target = target;

    // Throws an exception naming the quoted field if the id is absent from the layout or the view
    // is of another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AddPageActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
