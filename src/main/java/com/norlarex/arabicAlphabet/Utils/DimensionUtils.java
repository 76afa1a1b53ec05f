/*
 * Converts density-independent pixels to pixels with the context's display metrics; for example,
 * 48 dp at density 2.0 gives 96 px.
 */
package com.norlarex.arabicAlphabet.Utils;

import android.content.Context;
import android.util.TypedValue;

public class DimensionUtils {

    public static float toPixels(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
