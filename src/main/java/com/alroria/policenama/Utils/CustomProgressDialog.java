package com.alroria.policenama.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.alroria.policenama.R;

/**
 * Loading dialog over the screen, from dialog_progress on a transparent window. Without the loader
 * (NewsDetailActivity while its page loads) it still blocks the screen but shows no spinner.
 */
public class CustomProgressDialog {

    private Context context;
    private Dialog dialog;

    public CustomProgressDialog(Context context) {
        this.context = context;
    }

    public void showCustomDialog(Activity activity) {
        showCustomDialog(activity, true);
    }

    public void showCustomDialog(Activity activity, boolean isLoder) {
        // A finishing activity gets no dialog, and the field keeps whatever it held before.
        if (activity.isFinishing())
            return;
        // Each call replaces the field, so dissmissDialog closes only the most recent dialog.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back still closes it, so a reply that never comes does not trap the user.
        dialog.setCanceledOnTouchOutside(false);
        if (!isLoder)
            dialog.findViewById(R.id.progressBar).setVisibility(View.GONE);
        dialog.show();
    }

    /**
     * Safe to call when nothing is showing, and after the activity has gone.
     */
    public void dissmissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window was already removed with its activity.
            }
        }
        // This is cleared even after a failed dismiss, so a second call does nothing.
        dialog = null;
    }
}
