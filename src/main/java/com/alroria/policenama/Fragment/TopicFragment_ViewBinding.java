/*
 * Connects TopicFragment's rvAddPage field to the RecyclerView in the inflated layout, and clears
 * that field on unbind.
 */
package com.alroria.policenama.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alroria.policenama.R;

public class TopicFragment_ViewBinding implements Unbinder {
    private TopicFragment target;

    public TopicFragment_ViewBinding(TopicFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id, or if that view is not a RecyclerView.
        target.rvAddPage = Utils.findRequiredViewAsType(source, R.id.rvAddPage, "field 'rvAddPage'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TopicFragment target = this.target;
        // Clearing target first means a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAddPage = null;
    }
}
