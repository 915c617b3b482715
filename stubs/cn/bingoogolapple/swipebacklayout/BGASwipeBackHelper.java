package cn.bingoogolapple.swipebacklayout;

/**
 * Stand-in for BGASwipeBackLayout: swipe-back gestures are not rebuilt; only the Delegate that
 * activities implement is kept.
 */
public class BGASwipeBackHelper {

    public interface Delegate {
        /** Whether this activity allows swiping back. */
        boolean isSupportSwipeBack();
    }
}
