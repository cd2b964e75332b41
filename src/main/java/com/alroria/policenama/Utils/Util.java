package com.alroria.policenama.Utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Connectivity check, and a hook the home list calls after binding each news row.
 */
public class Util {

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means there is no active network and reads as offline. Connected does not
        // mean the server answers.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Called last when HomeAdapter binds a news row. Nothing in the app says what it should change
     * (the holder's views are not visible outside the adapter package), so the row stays as bound.
     */
    public void setView(Activity activity, RecyclerView.ViewHolder viewHolder) {
    }
}
