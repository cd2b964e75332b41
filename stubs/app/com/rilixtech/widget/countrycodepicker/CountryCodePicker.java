package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for the country-code picker library (com.rilixtech.widget.countrycodepicker), which no
 * package registry serves. The app only inflates it in the feedback form and binds it to a field;
 * nothing of it is called. It shows a fixed "+91".
 */
public class CountryCodePicker extends AppCompatTextView {

    /**
     * Always shows "+91"; the library lets users pick a country.
     */
    public CountryCodePicker(Context context) {
        super(context);
        setText("+91");
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+91");
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText("+91");
    }
}
