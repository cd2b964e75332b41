package com.alroria.policenama.Utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast for the screens; a null message (for example an exception without one) shows
 * nothing.
 */
public class CustomToast {

    private Context context;

    public CustomToast(Context context) {
        this.context = context;
    }

    public void showToast(String message) {
        if (message == null)
            return;
        // Uses the constructor's context. Several calls in a row are queued and shown one after
        // another.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
