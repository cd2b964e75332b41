/*
 * Binds NotificationActivity's list, empty-state view, sheet container and sheet controls, and
 * routes clicks on five views to its handlers. ivMore, rbAllNotification and tvDeleteNotification
 * get both a field and a listener. tvFollowChannel and tvHome get only listeners, and
 * rvNotification, llNoNotification and llBottam are fields only. Each clickable view is kept in
 * its own field so unbind can detach its listener. unbind clears the six activity fields and
 * throws if the bindings were already cleared.
 */
package com.alroria.policenama.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alroria.policenama.CustomView.Textview.LightTextView;
import com.alroria.policenama.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  private View view2131230936;

  private View view2131231042;

  private View view2131231176;

  private View view2131231181;

  private View view2131231184;

  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup under source throws if its id is missing or its view has another type, naming the
   * field or method in the message. So the layout must contain all eight ids.
   */
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rvNotification, "field 'rvNotification'", RecyclerView.class);
    target.llNoNotification = Utils.findRequiredViewAsType(source, R.id.llNoNotification, "field 'llNoNotification'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    view2131230936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbAllNotification, "field 'rbAllNotification' and method 'rbAllNotificationClick'");
    target.rbAllNotification = Utils.castView(view, R.id.rbAllNotification, "field 'rbAllNotification'", RadioButton.class);
    view2131231042 = view;
    // Tapping the radio button runs rbAllNotificationClick, which collapses the sheet and shows
    // the list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rbAllNotificationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeleteNotification, "field 'tvDeleteNotification' and method 'tvDeleteNotificationClick'");
    target.tvDeleteNotification = Utils.castView(view, R.id.tvDeleteNotification, "field 'tvDeleteNotification'", LightTextView.class);
    view2131231176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDeleteNotificationClick();
      }
    });
    target.llBottam = Utils.findRequiredViewAsType(source, R.id.llBottam, "field 'llBottam'", FrameLayout.class);
    // The two navigation views are looked up only for their handlers and get no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tvFollowChannel, "method 'tvFollowChannelClick'");
    view2131231181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvFollowChannelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHome, "method 'tvHomeClick'");
    view2131231184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvHomeClick();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotification = null;
    target.llNoNotification = null;
    target.ivMore = null;
    target.rbAllNotification = null;
    target.tvDeleteNotification = null;
    target.llBottam = null;

    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231176.setOnClickListener(null);
    view2131231176 = null;
    view2131231181.setOnClickListener(null);
    view2131231181 = null;
    view2131231184.setOnClickListener(null);
    view2131231184 = null;
  }
}
