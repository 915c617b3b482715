// Stand-in for AndroidUtilCode PermissionUtils: checks runtime permissions with ContextCompat.
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public final class PermissionUtils {

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    private final String[] mPermissions;
    private SimpleCallback mSimpleCallback;

    private PermissionUtils(String... permissions) {
        mPermissions = permissions;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public static boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public PermissionUtils callback(SimpleCallback callback) {
        mSimpleCallback = callback;
        return this;
    }

    /**
     * Reports onGranted when every permission is held. This stand-in has no activity of its own
     * to ask the user from, so anything missing is reported as onDenied.
     */
    public void request() {
        boolean granted = isGranted(mPermissions);
        if (mSimpleCallback == null) {
            return;
        }
        if (granted) {
            mSimpleCallback.onGranted();
        } else {
            mSimpleCallback.onDenied();
        }
    }
}
