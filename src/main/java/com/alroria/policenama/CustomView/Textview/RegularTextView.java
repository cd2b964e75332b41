/*
 * Text label that always draws its text in the regular Roboto face loaded from the app's assets.
 */
package com.alroria.policenama.CustomView.Textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in the regular Roboto asset, set on every constructor path.
 */
public class RegularTextView extends AppCompatTextView {

    public RegularTextView(Context context) {
        super(context);
        init();
    }

    public RegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RegularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs after the super constructor has read the XML attributes, so this face and NORMAL style
     * replace any typeface or textStyle set there.
     */
    public void init() {
        Typeface tf =Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Regular.ttf");

        setTypeface(tf, Typeface.NORMAL);
    }
}
