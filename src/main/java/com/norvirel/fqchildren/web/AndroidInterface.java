package com.norvirel.fqchildren.web;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.norvirel.fqchildren.event.MainEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * JavaScript bridge registered by the web fragments ("cssnNativeApis" / "app"). A page asks to
 * go back or close; the fragment showing it handles MainEvent 6001 (web back, else pop).
 */
public class AndroidInterface {
    private AgentWeb agent;
    private Context context;

    public AndroidInterface(AgentWeb agent, Context context) {
        this.agent = agent;
        this.context = context;
    }

    @JavascriptInterface
    public void back() {
        EventBus.getDefault().post(new MainEvent(MainEvent.BACK));
    }

    @JavascriptInterface
    public void close() {
        EventBus.getDefault().post(new MainEvent(MainEvent.BACK));
    }
}
