/*
 * A TextView that loads SIMPFXO.TTF from the app's assets and applies it from its XML constructor.
 */
package com.norlarex.arabicAlphabet.Utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    private void applyFont() {
        // getContext() is usable here because super(context, attrs) has already stored the
        // context.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "SIMPFXO.TTF"));
    }
}
