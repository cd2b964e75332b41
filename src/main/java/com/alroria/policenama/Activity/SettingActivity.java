/*
 * Sets the settings header and wires three rows, each of which opens its own screen with a plain
 * intent and no extras. This activity sends no requests and keeps no state of its own.
 */
package com.alroria.policenama.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.BaseActivity;

/**
 * Settings list: one row each for the app language, the news languages and the feedback screen.
 */
public class SettingActivity extends BaseActivity {

    RegularTextView tvAppLanguage;
    RegularTextView tvNewsLanguages;
    RegularTextView tvFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setHeader(getString(R.string.settings));
        tvAppLanguage = findViewById(R.id.tvAppLanguage);
        tvNewsLanguages = findViewById(R.id.tvNewsLanguages);
        tvFeedback = findViewById(R.id.tvFeedback);

        // Each row starts a new activity on top of this one and doesn't finish it, so Back returns
        // to the settings list.
        tvAppLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, AppLanguageActivity.class));
            }
        });
        tvNewsLanguages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, NewsLanguagesActivity.class));
            }
        });
        tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, FeedBackActivity.class));
            }
        });
    }
}
