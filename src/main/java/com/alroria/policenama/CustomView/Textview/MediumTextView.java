/*
 * Text label that always draws its text in the medium Roboto face loaded from the app's assets.
 */
package com.alroria.policenama.CustomView.Textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in the medium Roboto asset with BOLD style, as MediumEditText does.
 */
public class MediumTextView extends AppCompatTextView {

    public MediumTextView(Context context) {
        super(context);
        init();
    }

    public MediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MediumTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Called after the XML attributes are applied, so it overrides them; with BOLD, the view adds
     * fake bold if the loaded face lacks the bold bit.
     */
    public void init() {
        Typeface tf =Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Medium.ttf");

        setTypeface(tf, Typeface.BOLD);
    }
}
