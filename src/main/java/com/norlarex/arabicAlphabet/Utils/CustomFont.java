/*
 * A TextView that replaces its typeface with the asset font SIMPFXO.TTF as soon as it is built
 * from layout XML.
 */
package com.norlarex.arabicAlphabet.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomFont extends TextView {

    public CustomFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    /* Applies a custom font to the TextView */
    private void applyFont(Context context) {
        // createFromAsset reads the asset again for every view created, and throws if the file is
        // absent from the assets.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "SIMPFXO.TTF"));
    }

    @Override
    protected void onDraw( Canvas canvas ) {
        super.onDraw( canvas );
    }
}
