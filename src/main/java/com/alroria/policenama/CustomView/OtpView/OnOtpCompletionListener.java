/*
 * Callback that receives the entered code as one string once input completes.
 */
package com.alroria.policenama.CustomView.OtpView;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
