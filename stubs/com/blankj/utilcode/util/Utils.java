// Stand-in for AndroidUtilCode (com.blankj.utilcode) Utils: finds the Application and keeps the activity stack.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class Utils {

    private static Application sApp;
    // Oldest first, top of the stack last.
    private static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();

    private Utils() {
    }

    /** The process's current Application (a test host may start a new one in the same JVM). */
    public static Application getApp() {
        // A missing Application ends in IllegalStateException here, while the library throws
        // NullPointerException.
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null) {
                init((Application) app);
            }
        } catch (Exception e) {
            throw new IllegalStateException("no Application available", e);
        }
        if (sApp == null) {
            throw new IllegalStateException("no Application available");
        }
        return sApp;
    }

    private static synchronized void init(Application app) {
        if (sApp == app) {
            return;
        }
        sApp = app;
        ACTIVITIES.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                toTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                track(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                toTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ACTIVITIES.remove(activity);
            }
        });
    }

    /** Adds an activity created before the callbacks were registered. */
    private static void track(Activity activity) {
        if (!ACTIVITIES.contains(activity)) {
            ACTIVITIES.addLast(activity);
        }
    }

    private static void toTop(Activity activity) {
        ACTIVITIES.remove(activity);
        ACTIVITIES.addLast(activity);
    }

    /** The live activities, oldest first. */
    static List<Activity> getActivityList() {
        getApp();
        // Callers get a copy, so changing it leaves the tracked stack alone; the library hands out
        // its live list.
        return new ArrayList<>(ACTIVITIES);
    }
}
