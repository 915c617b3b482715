package com.mob;

import android.content.Context;

/**
 * Stand-in for MobSDK: the Mob share/sign-in service can't be had here; init does nothing.
 */
public class MobSDK {
    public static void init(Context context) {
    }
}
