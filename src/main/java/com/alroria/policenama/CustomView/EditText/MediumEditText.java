/*
 * An edit field that draws its text in a medium-weight font from the app's assets, applied by each
 * of its three constructors once the superclass has read any XML attributes.
 */
package com.alroria.policenama.CustomView.EditText;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MediumEditText extends AppCompatEditText {

    public MediumEditText(Context context) {
        super(context);
        init();
    }

    public MediumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MediumEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Loads the font file again for every instance; this later setTypeface call replaces any
     * typeface set through attributes.
     */
    public void init() {
        Typeface tf =Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Medium.ttf");

        setTypeface(tf, Typeface.BOLD);
    }
}
