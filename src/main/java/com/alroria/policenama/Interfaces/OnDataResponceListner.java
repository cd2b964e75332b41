/*
 * Callback that reports a request's tag, raw response text and success flag.
 */
package com.alroria.policenama.Interfaces;

public interface OnDataResponceListner {
        public void Response(String TAG, String responseData, boolean status);

}
