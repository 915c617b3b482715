// Stand-in for AndroidUtilCode ActivityUtils: finishes activities on the stack that Utils tracks.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.List;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Finishes every live activity that is not of the given class. */
    public static void finishOtherActivities(Class<? extends Activity> clz) {
        List<Activity> activities = Utils.getActivityList();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.getClass().equals(clz)) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes activities from the top down until one of the given class is reached; that one is
     * finished too when isIncludeSelf. Without such an activity every one is finished.
     */
    public static void finishToActivity(Class<? extends Activity> clz, boolean isIncludeSelf) {
        List<Activity> activities = Utils.getActivityList();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().equals(clz)) {
                if (isIncludeSelf) {
                    activity.finish();
                }
                return;
            }
            activity.finish();
        }
    }
}
