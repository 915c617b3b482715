package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ShareSDK: the user data of a platform. No sign-in service is available here,
 * so it stays empty unless something puts values into it.
 */
public class PlatformDb {
    private final Map<String, String> mData = new HashMap<>();

    public String getUserName() {
        return mData.get("nickname");
    }

    public String getUserIcon() {
        return mData.get("icon");
    }

    public String getUserGender() {
        return mData.get("gender");
    }

    public String getUserId() {
        return mData.get("userID");
    }

    /** All stored values as one JSON object string. */
    public String exportData() {
        return new JSONObject(mData).toString();
    }

    void removeAccount() {
        mData.clear();
    }
}
