/*
 * Sets up process-wide state when the app starts. It installs multidex, keeps a static reference
 * to itself, and builds the Dagger application component from the application and HTTP modules. It
 * also records the screen size in static fields and initializes the swipe-back, map, dialog, Mob,
 * ZXing, Bugly and JPush libraries. Other code reaches the component through
 * getInstance().getApplicationComponent(), so both return null until onCreate has run.
 */
package com.norvirel.fqchildren;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackManager;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.component.DaggerApplicationComponent;
import com.norvirel.fqchildren.module.ApplicationModule;
import com.norvirel.fqchildren.module.HttpModule;
import com.norvirel.fqchildren.receiver.JPushManager;
import com.norvirel.fqchildren.utils.ContextUtils;
import com.kongzue.dialog.v2.DialogSettings;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class MyApp extends Application {
    private static MyApp sMyApp;
    private ApplicationComponent mApplicationComponent;

    public static int width;    //屏幕的宽度
    public static int height;    //屏幕的高度

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, makes classes in secondary dex files loadable by the
        // startup code that follows.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because later lines in onCreate, such as the screen-size reads, go
        // through getInstance().
        sMyApp = MyApp.this;
        BGASwipeBackManager.getInstance().init(this);

        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .httpModule(new HttpModule())

                .build();
        // Width and height are read once at startup; nothing in this class updates them
        // afterwards.
        width = ContextUtils.getSreenWidth((getInstance().getApplicationContext()));
        height = ContextUtils.getSreenHeight((getInstance().getApplicationContext()));

        //地图服务初始化
        SDKInitializer.initialize(getApplicationContext());

        // 修改 DialogV2 样式
        DialogSettings.type = 2;

        MobSDK.init(this);

        ZXingLibrary.initDisplayOpinion(this);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        new JPushManager(this).initJPush();

        Log.d("lgp", "registrationID" + JPushInterface.getRegistrationID(this));

    }

    public static MyApp getInstance() {
        return sMyApp;
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

}
