/*
 * Finds each view field of a FollowedTopicsAdapter.CategoryGridHolder in its item view and writes
 * it into the holder, then clears those fields again on unbind. The constructor must run first,
 * and unbind may run only once per instance.
 */
package com.alroria.policenama.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alroria.policenama.CustomView.Textview.BoldTextView;
import com.alroria.policenama.CustomView.Textview.LightTextView;
import com.alroria.policenama.R;

public class FollowedTopicsAdapter$CategoryGridHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; set to null by unbind, which marks the binding as spent.
     */
    private FollowedTopicsAdapter.CategoryGridHolder target;

    @UiThread
    public FollowedTopicsAdapter$CategoryGridHolder_ViewBinding(FollowedTopicsAdapter.CategoryGridHolder target, View source) {
        this.target = target;

        // Each lookup is by id inside source, and it fails at construction if the id is absent or
        // the view is of another type. The holder's fields are package-private, so this class, in
        // the same package, can assign them directly.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", LightTextView.class);
        target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tvChannelName, "field 'tvChannelName'", BoldTextView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", LightTextView.class);
    }

    @Override
    public void unbind() {
        FollowedTopicsAdapter.CategoryGridHolder target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the holder with no references to the views.
        target.ivImage = null;
        target.tvFollow = null;
        target.tvChannelName = null;
        target.llMain = null;
        target.tvName = null;
    }
}
