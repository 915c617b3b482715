package com.uuzuche.lib_zxing.activity;

import android.content.Context;

/**
 * Stand-in for lib_zxing: no camera scanner here; initDisplayOpinion does nothing.
 */
public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
