/*
 * Connects the five @BindView fields of SelectedPageFragment to their views in the inflated
 * layout, and sets them back to null on unbind. The fragment binds only once, so this binding is
 * built only on the first onCreateView.
 */
package com.alroria.policenama.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alroria.policenama.CustomView.Textview.MediumTextView;
import com.alroria.policenama.R;

public class SelectedPageFragment_ViewBinding implements Unbinder {
    private SelectedPageFragment target;

    public SelectedPageFragment_ViewBinding(SelectedPageFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, so the layout must contain all five views.
        target.rvFollowing = Utils.findRequiredViewAsType(source, R.id.rvFollowing, "field 'rvFollowing'", RecyclerView.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.llProgress, "field 'llProgress'", LinearLayout.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", MediumTextView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectedPageFragment target = this.target;
        // Clearing target first means a second unbind call fails here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, any later scroll or reply callback that touches these fields would
        // get a NullPointerException.
        target.rvFollowing = null;
        target.llProgress = null;
        target.swipeContainer = null;
        target.tvNodata = null;
        target.llMain = null;
    }
}
