/*
 * Finds each view field of a FollowingAdapter.ViewHolder inside a news row's view and assigns it
 * to the holder. The constructor assigns all twelve fields, and unbind later releases them. The
 * lookups pair each layout id with the field of the same name and the expected view class, for
 * example RegularTextView for the text labels and ImageView for icons. The binding object
 * remembers its holder only until unbind runs, and unbind may run once.
 */
package com.alroria.policenama.Adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alroria.policenama.CustomView.Textview.MediumTextView;
import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.R;

public class FollowingAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held so unbind knows which holder to clear; null afterwards.
     */
    private FollowingAdapter.ViewHolder target;

    @UiThread
    public FollowingAdapter$ViewHolder_ViewBinding(FollowingAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each call looks the id up under source and checks its type, failing at construction if
        // the view is missing or of another class, so a layout lacking any of these ids cannot be
        // bound. Assignment works because the holder's fields are package-private and this class
        // shares their package.
        target.ivCompLogo = Utils.findRequiredViewAsType(source, R.id.ivCompLogo, "field 'ivCompLogo'", ImageView.class);
        target.tvCompName = Utils.findRequiredViewAsType(source, R.id.tvCompName, "field 'tvCompName'", RegularTextView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", MediumTextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", RegularTextView.class);
        target.ivNewsImage = Utils.findRequiredViewAsType(source, R.id.ivNewsImage, "field 'ivNewsImage'", ImageView.class);
        target.tvPostTime = Utils.findRequiredViewAsType(source, R.id.tvPostTime, "field 'tvPostTime'", RegularTextView.class);
        target.tvTotalShare = Utils.findRequiredViewAsType(source, R.id.tvTotalShare, "field 'tvTotalShare'", RegularTextView.class);
        target.ivShareWithWp = Utils.findRequiredViewAsType(source, R.id.ivShareWithWp, "field 'ivShareWithWp'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
        target.ivFollowd = Utils.findRequiredViewAsType(source, R.id.ivFollowd, "field 'ivFollowd'", ImageView.class);
        target.tvTotleViews = Utils.findRequiredViewAsType(source, R.id.tvTotleViews, "field 'tvTotleViews'", RegularTextView.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    }

    @Override
    public void unbind() {
        FollowingAdapter.ViewHolder target = this.target;
        // Reading the field into a local and nulling it first means a repeated unbind reaches this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the holder keeps no view
        // references after unbind.
        target.ivCompLogo = null;
        target.tvCompName = null;
        target.tvFollow = null;
        target.tvContent = null;
        target.ivNewsImage = null;
        target.tvPostTime = null;
        target.tvTotalShare = null;
        target.ivShareWithWp = null;
        target.ivShare = null;
        target.ivFollowd = null;
        target.tvTotleViews = null;
        target.ivLike = null;
    }
}
