/*
 * Reads the screen size in pixels from the context's display metrics, and reads it again on every
 * call.
 */
package com.norvirel.fqchildren.utils;

import android.content.Context;

public class ContextUtils {

    /**
     * Screen width in pixels.
     */
    public static int getSreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Screen height in pixels.
     */
    public static int getSreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
