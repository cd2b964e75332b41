/*
 * Text label that always draws its text in the bold Roboto face loaded from the app's assets.
 */
package com.alroria.policenama.CustomView.Textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in the bold Roboto asset, as BoldEditText does.
 */
public class BoldTextView extends AppCompatTextView {

    public BoldTextView(Context context) {
        super(context);
        init();
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs after the XML attributes are read, so this face and BOLD style override any typeface or
     * textStyle given in layouts.
     */
    public void init() {
        Typeface tf =Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Bold.ttf");

        setTypeface(tf, Typeface.BOLD);
    }
}
