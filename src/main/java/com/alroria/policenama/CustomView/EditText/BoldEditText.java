/*
 * An edit field that draws its text in a bold font loaded from the app's assets, set by each of
 * its three constructors after the superclass has applied any XML attributes.
 */
package com.alroria.policenama.CustomView.EditText;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class BoldEditText extends AppCompatEditText {

    public BoldEditText(Context context) {
        super(context);
        init();
    }

    public BoldEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BoldEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Loads the font file afresh for each instance; calling setTypeface after construction
     * replaces whatever typeface the attributes gave.
     */
    public void init() {
        Typeface tf =Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Bold.ttf");

        setTypeface(tf, Typeface.BOLD);
    }
}
