package com.norvirel.fqchildren;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.norvirel.SplashActivity;
import com.norvirel.fqchildren.bean.UserInfo;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.utils.MySPUtils;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.request.ReqAddChild;
import com.norvirel.fqchildren.request.ReqLogin;
import com.norvirel.fqchildren.request.ReqRegister;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric: the backend stand-in on loopback behind the JVM's proxy settings,
 * the launcher activity started as Android starts it, and each activity the app starts brought up in turn.
 */
public final class AppHost {
    private static BackendServer server;

    public interface Condition {
        boolean holds();
    }

    /**
     * Starts the backend once per JVM and points the JVM's HTTP proxy at it. Once per sandbox, in fact: a test
     * class with another sandbox (a @GraphicsMode of its own) would start a second backend and move the proxy.
     */
    public static synchronized BackendServer backend() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        return server;
    }

    /**
     * Before each test: screens of earlier tests stop hearing events, ButterKnife's click gate (a static that a
     * dropped looper task leaves shut) opens, replies still in flight land, and the test starts from empty storage.
     */
    @SuppressWarnings("unchecked")
    public static void reset() {
        try {
            java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object subscriber : new ArrayList<>(((java.util.Map<Object, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
                EventBus.getDefault().unregister(subscriber);
            }
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        await(new Condition() {
            @Override
            public boolean holds() {
                return false;
            }
        }, 300);
        SPUtils.getInstance().clear();
        MySPUtils.save("USER_INFO", null);
        MySPUtils.save("CHILD_INFO", null);
    }

    public static Api api() {
        backend();
        return MyApp.getInstance().getApplicationComponent().getApi();
    }

    /** Registers a new account (password 123456) and saves it as the app's login does. */
    public static UserInfo signIn(String phone) {
        ReqRegister register = new ReqRegister();
        register.phone = phone;
        register.password = "123456";
        api().register(register).blockingFirst();
        return logIn(phone);
    }

    /** Logs an existing account (password 123456, such as a seed tutor) in and saves it as the app's login does. */
    public static UserInfo logIn(String phone) {
        ReqLogin login = new ReqLogin();
        login.phone = phone;
        login.password = "123456";
        UserInfo user = api().login(login).blockingFirst().getData().get(0);
        SPUtils.getInstance().put("TOKEN", user.getTokenValue());
        UserHelper.saveUserInfo(user);
        return user;
    }

    /** Adds a child for the signed-in user and makes it the current child, as SettingChildInfoActivity does. */
    public static String addChild(String name, String sex) {
        ReqAddChild child = new ReqAddChild();
        child.nickname = name;
        child.birthday = System.currentTimeMillis() - 3L * 365 * 24 * 3600 * 1000;
        child.sex = sex;
        String id = api().addChildInfo(child).blockingFirst().getData().get(0);
        SPUtils.getInstance().put("CURRENT_CHILD_ID", id);
        return id;
    }

    /** Launches the manifest's launcher activity, as the home screen does. */
    public static SplashActivity launch() {
        backend();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** Brings up the next activity that the app started, or returns null if it started none. */
    @SuppressWarnings("unchecked")
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper while background work (network, images) finishes, until the condition holds. */
    public static boolean await(Condition condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private AppHost() {
    }
}
