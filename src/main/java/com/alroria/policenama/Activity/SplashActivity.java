package com.alroria.policenama.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alroria.policenama.R;
import com.alroria.policenama.Utils.BaseActivity;
import com.alroria.policenama.Utils.Constant;

/**
 * Launcher: fetches the bottom-bar flag, waits Constant.SPLASHTIME, then opens the main screen when
 * a user id is stored and the login screen otherwise.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The request starts before the delay, and the redirect does not wait for its reply.
        getNews();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // An empty stored user id counts as logged out.
                if (!appPreference.getuserId().equals("")) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                }
                // Finished so that back from the next screen leaves the app instead of returning
                // to the splash.
                finish();
            }
        }, Constant.SPLASHTIME);
    }
}
