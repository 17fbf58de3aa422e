/*
 * Converts dp to pixels using the system display density, rounded to the nearest pixel. For
 * example, 10 dp at density 2.75 gives (int) 28.0 = 28.
 */
package com.king.base.utils;

import android.content.res.Resources;

public class DpUtils {

    /**
     * dp转px
     */
    public static int dp2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
