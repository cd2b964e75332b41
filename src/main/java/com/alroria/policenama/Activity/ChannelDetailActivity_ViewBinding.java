/*
 * Assigns each of ChannelDetailActivity's twelve view fields from the view with the matching id,
 * requiring each view to exist and to have the declared type. unbind sets all twelve back to null.
 * The one-argument constructor uses the activity window's decor view as the search root, so it
 * must run after setContentView, as it does in ChannelDetailActivity.onCreate through
 * ButterKnife.bind.
 */
package com.alroria.policenama.Activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.alroria.policenama.CustomView.Textview.BoldTextView;
import com.alroria.policenama.CustomView.Textview.LightTextView;
import com.alroria.policenama.CustomView.Textview.MediumTextView;
import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChannelDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null in unbind, which marks the bindings as cleared.
   */
  private ChannelDetailActivity target;

  @UiThread
  public ChannelDetailActivity_ViewBinding(ChannelDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelDetailActivity_ViewBinding(ChannelDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing or the view is
    // of another type, so one layout mismatch stops the whole binding.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CircleImageView.class);
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tvChannelName, "field 'tvChannelName'", BoldTextView.class);
    target.tvFollowers = Utils.findRequiredViewAsType(source, R.id.tvFollowers, "field 'tvFollowers'", LightTextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", MediumTextView.class);
    target.tvRecommended = Utils.findRequiredViewAsType(source, R.id.tvRecommended, "field 'tvRecommended'", RegularTextView.class);
    target.rvRecommended = Utils.findRequiredViewAsType(source, R.id.rvRecommended, "field 'rvRecommended'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The field name (idToolbarContainer) and the id (id_toolbar_container) differ, and this line
    // is what links them.
    target.idToolbarContainer = Utils.findRequiredViewAsType(source, R.id.id_toolbar_container, "field 'idToolbarContainer'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.crMain = Utils.findRequiredViewAsType(source, R.id.crMain, "field 'crMain'", CoordinatorLayout.class);
    target.llRecommanded = Utils.findRequiredViewAsType(source, R.id.llRecommanded, "field 'llRecommanded'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChannelDetailActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field means the activity no longer holds references to views from its
    // old layout.
    target.header = null;
    target.tvChannelName = null;
    target.tvFollowers = null;
    target.tvFollow = null;
    target.tvRecommended = null;
    target.rvRecommended = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.idToolbarContainer = null;
    target.viewPager = null;
    target.crMain = null;
    target.llRecommanded = null;
  }
}
