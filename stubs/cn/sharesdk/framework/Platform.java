package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for ShareSDK: a sign-in/share platform. Signing in to WeChat/QQ is a remote service
 * that can't be had here, so no account is ever authorized and showUser reports an error.
 */
public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String mName;
    private final PlatformDb mDb = new PlatformDb();
    private PlatformActionListener mListener;
    private boolean mSsoDisabled;

    Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
        mDb.removeAccount();
    }

    /** true: no SSO (web authorization), false: SSO through the client app. */
    public void SSOSetting(boolean disable) {
        mSsoDisabled = disable;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /** Reports onError(ACTION_USER_INFOR) on the main looper: the sign-in service is not available. */
    public void showUser(String account) {
        final PlatformActionListener listener = mListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(Platform.this, ACTION_USER_INFOR,
                        new Throwable(mName + " sign-in is not available"));
            }
        });
    }
}
