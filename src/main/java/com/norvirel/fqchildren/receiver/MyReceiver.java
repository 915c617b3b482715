/*
 * Receives the push SDK's broadcasts and handles them by action string. It logs registration ids,
 * custom messages, rich-push callbacks and connection changes, counts received notifications as
 * unread, and opens MainActivity when a notification is tapped. The unread count is kept as a
 * decimal string under UNREAD_MESSAGE in SharedPreferences, and each received notification updates
 * it and then posts a MainEvent on the default EventBus. printBundle turns every extra into a log
 * line and expands the JSON extra field by field.
 */
package com.norvirel.fqchildren.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.norvirel.fqchildren.MainActivity;
import com.norvirel.fqchildren.event.MainEvent;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
    // Any exception below is caught and dropped without a log, such as a null extras Bundle
    // reaching printBundle or an unread count that is not a number, so the rest of the handling
    // for that broadcast is skipped.
    try{
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // The counter is updated and the event posted before the notification ID is read, so a
            // failure in that step also skips the ID log line.
            receivingNotification(context,bundle);
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            Intent i = new Intent(context, MainActivity.class);
            i.putExtras(bundle);
            // NEW_TASK is needed because a receiver's Context is not an Activity. CLEAR_TOP
            // removes activities above an existing MainActivity so the tap lands on it, and
            // putExtras gives it the push's data.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            context.startActivity(i);

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())){
            // Falls back to false when the extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE",false);
            Log.w(TAG, "[MyReceiver]" + intent.getExtras().getString("cn.jpush.android.MESSAGE"));
            Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    } catch (Exception e){

    }

    }

    private void receivingNotification(Context context, Bundle bundle){
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String content = bundle.getString("cn.jpush.android.ALERT");

        // Example: a stored "3" becomes "4", while the default "0" or any value not above zero
        // resets it to "1". A value Integer.valueOf cannot parse throws, onReceive swallows the
        // exception, and no event is posted.
        String num = SPUtils.getInstance().getString("UNREAD_MESSAGE", "0");
        Integer count = Integer.valueOf(num);
        if(count > 0){
            SPUtils.getInstance().put("UNREAD_MESSAGE", "" + (count + 1));
        } else{
            SPUtils.getInstance().put("UNREAD_MESSAGE","1");
        }
        EventBus.getDefault().post(new MainEvent(MainEvent.UNREAD_MESSAGE));
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification id and the connection flag are read with their typed getters. Keys
            // not matched here fall through to the generic get at the end.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.MESSAGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An absent or empty extra is skipped with an info log. Invalid JSON logs an error
                // and the loop moves on to the next key, and valid JSON adds one line per field.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
