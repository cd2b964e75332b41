/*
 * Connects ChannelFragment's three view fields to views looked up by id in its inflated layout,
 * and sets them back to null on unbind.
 */
package com.alroria.policenama.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alroria.policenama.R;

public class ChannelFragment_ViewBinding implements Unbinder {
  private ChannelFragment target;

  public ChannelFragment_ViewBinding(ChannelFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, so the
    // layout must contain all three.
    target.rvFollowing = Utils.findRequiredViewAsType(source, R.id.rvFollowing, "field 'rvFollowing'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.llProgress, "field 'llProgress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChannelFragment target = this.target;
    // The target is dropped before the fields are cleared, so a second unbind call throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFollowing = null;
    target.swipeContainer = null;
    target.llProgress = null;
  }
}
