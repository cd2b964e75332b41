/*
 * Connects MainActivity's annotated fields to views found under a root view and gives each
 * clickable view a debouncing listener that forwards to the matching handler method on the
 * activity. The views that receive listeners are kept in fields so that unbind can detach those
 * listeners later. unbind also clears every bound field on the activity and drops the activity
 * reference.
 */
package com.alroria.policenama.Activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alroria.policenama.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View ivProfileView;
  private View ivAddMoreView;
  private View ivNotificationView;
  private View ivRecommendedView;
  private View ivHomeView;
  private View tvSearchView;
  private View ivSettingView;

  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the search root, so every id below must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field or method named in its description string when
    // the id is missing or the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // ivProfile is both a bound field and a click target, so one lookup serves both and castView
    // checks its type.
    view = Utils.findRequiredView(source, R.id.ivProfile, "field 'ivProfile' and method 'ivProfileClick'");
    target.ivProfile = Utils.castView(view, R.id.ivProfile, "field 'ivProfile'", CircleImageView.class);
    ivProfileView = view;
    // DebouncingOnClickListener drops further clicks that arrive in the same frame as a handled
    // one, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivProfileClick();
      }
    });
    target.crMain = Utils.findRequiredViewAsType(source, R.id.crMain, "field 'crMain'", CoordinatorLayout.class);
    target.viewNotification = Utils.findRequiredView(source, R.id.viewNotification, "field 'viewNotification'");
    target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.llBottomBar, "field 'llBottomBar'", LinearLayout.class);
    // Views bound only for clicks are kept in fields solely so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.ivAddMore, "method 'onViewClicked'");
    ivAddMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNotification, "method 'ivNotificationClick'");
    ivNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivNotificationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRecommended, "method 'ivRecommendedClick'");
    ivRecommendedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivRecommendedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHome, "method 'ivHomeClick'");
    ivHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivHomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'tvSearchClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSetting, "method 'ivSettingClick'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSettingClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing each listener breaks the references between views and
    // activity, so a leftover view cannot reach the activity after unbind.
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivProfile = null;
    target.crMain = null;
    target.viewNotification = null;
    target.llBottomBar = null;

    ivProfileView.setOnClickListener(null);
    ivProfileView = null;
    ivAddMoreView.setOnClickListener(null);
    ivAddMoreView = null;
    ivNotificationView.setOnClickListener(null);
    ivNotificationView = null;
    ivRecommendedView.setOnClickListener(null);
    ivRecommendedView = null;
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
  }
}
