package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu Map SDK: maps can't be had here; initialize does nothing.
 */
public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
