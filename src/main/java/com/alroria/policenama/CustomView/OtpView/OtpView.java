package com.alroria.policenama.CustomView.OtpView;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * One-line code field. Once the typed code is as long as the item count (android:maxLength, 4
 * when unset), the listener gets the whole code.
 */
public class OtpView extends AppCompatEditText {

    private static final int DEFAULT_ITEM_COUNT = 4;
    private OnOtpCompletionListener onOtpCompletionListener;

    public OtpView(Context context) {
        super(context);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOtpCompletionListener(OnOtpCompletionListener otpCompletionListener) {
        this.onOtpCompletionListener = otpCompletionListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also runs from the super constructor, before the listener field can be set.
        if (onOtpCompletionListener != null && text.length() == getItemCount()) {
            // This fires on every change that leaves the text at full length. Retyping a character
            // or setting the full code again reports it again.
            onOtpCompletionListener.onOtpCompleted(text.toString());
        }
    }

    private int getItemCount() {
        // android:maxLength installs a LengthFilter, and the first one found sets the code length.
        // With no LengthFilter the code is 4 long.
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return DEFAULT_ITEM_COUNT;
    }
}
