package cn.bingoogolapple.swipebacklayout;

import android.app.Application;

/**
 * Stand-in for BGASwipeBackLayout: swipe-back gestures are not rebuilt; init does nothing.
 */
public class BGASwipeBackManager {
    private static final BGASwipeBackManager sInstance = new BGASwipeBackManager();

    private BGASwipeBackManager() {
    }

    public static BGASwipeBackManager getInstance() {
        return sInstance;
    }

    public void init(Application application) {
    }
}
