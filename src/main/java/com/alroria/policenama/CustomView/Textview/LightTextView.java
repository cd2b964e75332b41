/*
 * Text label that always draws its text in the light Roboto face loaded from the app's assets.
 */
package com.alroria.policenama.CustomView.Textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in the light Roboto asset, set on every constructor path.
 */
public class LightTextView extends AppCompatTextView {

    public LightTextView(Context context) {
        super(context);
        init();
    }

    public LightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LightTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs once the super constructor has applied the XML attributes, so this face with NORMAL
     * style replaces any typeface or textStyle set there.
     */
    public void init() {
        Typeface tf =Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Light.ttf");

        setTypeface(tf, Typeface.NORMAL);
    }
}
