/*
 * Starts, stops and resumes the push SDK and registers the user's alias and tags with it.
 * setAliasAndTags packs its arguments into an AliasAndTagsInfo and posts it to mHandler, and
 * handleMessage then makes the SDK call with mAliasCallback as the callback. On code 0 the
 * callback stores the alias in SharedPreferences under KEY. On code 6002 it reposts the same alias
 * and tags to the handler after 60 seconds, and any other code is only logged. The no-argument
 * Handler binds to the Looper of the thread that builds this object, so the constructor must run
 * on a thread with a Looper.
 */
package com.norvirel.fqchildren.receiver;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.blankj.utilcode.util.SPUtils;

import java.io.Serializable;
import java.util.Set;

public class JPushManager {

    private Context context;

    private String TAG = "JPushManager";
    private SPUtils sp;
    private final String KEY = "JpushConfig";

    public JPushManager(Context context) {
        this.context = context;
        sp = SPUtils.getInstance();
    }

    /**
     * 初始化极光推送
     */
    public void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
    }

    /**
     * 停止极光推送服务
     */
    public void stopJPush(){
        // The empty alias and null tags are sent before stopPush. The callback still runs for this
        // call, and a code-0 result saves whatever alias it reports.
        JPushInterface.setAliasAndTags(context, "", null, mAliasCallback);
        JPushInterface.stopPush(context);
    }
    
    public void resumeJPush(){
        JPushInterface.resumePush(context);
    }


    private static final int MSG_SET_ALIAS = 1001;

    /**
     * 设置alias
     *
     * @param alias 平台给开发者定义的用户唯一标识
     */
    public void setAliasAndTags(String alias, Set<String> tags) {
        // A null or empty alias is dropped here, so no message is queued and nothing is saved.
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        AliasAndTagsInfo aliasAndTagsInfo = new AliasAndTagsInfo();
        aliasAndTagsInfo.setAlias(alias);
        aliasAndTagsInfo.setTag(tags);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, aliasAndTagsInfo));
    }

    public class AliasAndTagsInfo implements Serializable {

        private static final long serialVersionUID = 1L;
        private String alias;
        private Set<String> tag;


        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public Set<String> getTag() {
            return tag;
        }

        public void setTag(Set<String> tag) {
            this.tag = tag;
        }
    }

    /**
     * 设置极光推送alias的回调
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.d(TAG, logs);
                    saveAlias(alias);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.d(TAG, logs);
                    // the handler expects an AliasAndTagsInfo as message object
                    AliasAndTagsInfo retryInfo = new AliasAndTagsInfo();
                    retryInfo.setAlias(alias);
                    retryInfo.setTag(tags);
                    // 1000 * 60 is 60000 ms. The retry goes back through handleMessage, so each
                    // further 6002 result schedules another attempt a minute later.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, retryInfo), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.d(TAG, logs);
            }

        }

    };

    /**
     * Overwrites the single stored value, so only the most recent successful alias is kept.
     */
    private void saveAlias(String alias) {
        sp.put(KEY, alias);
    }

    private String getAlias(String alias) {
        return sp.getString(KEY);
    }

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AliasAndTagsInfo aliasAndTagsInfo = (AliasAndTagsInfo) msg.obj;
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    Log.e("ym",aliasAndTagsInfo.getAlias());
                    JPushInterface.setAliasAndTags(context, aliasAndTagsInfo.getAlias(), aliasAndTagsInfo.getTag(), mAliasCallback);
                    break;

                default:
                    Log.d(TAG, "Unhandled msg - " + msg.what);
            }

        }
    };
}
