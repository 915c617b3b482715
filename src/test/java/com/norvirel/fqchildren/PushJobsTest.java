/*
 * Robolectric tests for push handling: the alias and tags set on sign-in, the unread count kept
 * for each received notification, and the activity started when a notification is opened.
 * Notifications arrive as broadcasts of intents built by push() with the JPush action names and
 * extras. Results are read from the SPUtils keys JpushConfig and UNREAD_MESSAGE and from the tag
 * set that pushTags reads.
 */
package com.norvirel.fqchildren;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.norvirel.fqchildren.bean.UserInfo;
import com.norvirel.fqchildren.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push registration and targeting, a notification received, and a notification opened. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    @Before
    public void reset() {
        AppHost.reset();
    }


    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The tags the app handed to the push service with its alias. */
    private static Set<String> pushTags() {
        // Returns null until tags have been stored, so it is only read after a sign-in.
        return app().getSharedPreferences("jpush_stand_in", 0).getStringSet("tags", null);
    }

    @Test
    public void signingInRegistersTheAccountAsAliasWithTagsByRole() {
        assertFalse("the app registers with the push service at start", JPushInterface.getRegistrationID(app()).isEmpty());

        UserInfo parent = AppHost.signIn("13613000001");
        // JpushConfig holds the alias, which must equal the signed-in account; the test waits up
        // to 3000 ms for it.
        assertTrue(AppHost.await(() -> parent.getAccount().equals(SPUtils.getInstance().getString("JpushConfig")), 3000));
        // A parent account gets exactly one tag, reg.
        assertEquals(Collections.singleton("reg"), pushTags());

        // a tutor (seed account, role 1002) signing in through the login screen is tagged "fa"
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.act_login_phone_et)).setText("13900000001");
        ((EditText) login.findViewById(R.id.act_login_password_et)).setText("123456");
        login.findViewById(R.id.act_login_btn).performClick();
        // Waits for the alias to switch to the tutor's before checking that its tags include fa.
        assertTrue(AppHost.await(() -> "900001".equals(SPUtils.getInstance().getString("JpushConfig")), 5000));
        assertTrue(pushTags().contains("fa"));
    }

    private static Intent push(String action) {
        // Both notification tests use this payload and differ only in the action, received or
        // opened.
        Intent intent = new Intent(action);
        intent.putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        intent.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "新消息");
        intent.putExtra("cn.jpush.android.ALERT", "导师点评了你的日记");
        return intent;
    }

    @Test
    public void eachReceivedNotificationCountsOneUnreadMessage() {
        app().sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED"));
        // The zero-timeout await lets the receiver run before the count is read; UNREAD_MESSAGE is
        // a string and goes 1, then 2.
        AppHost.await(() -> true, 0);
        assertEquals("1", SPUtils.getInstance().getString("UNREAD_MESSAGE"));
        app().sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED"));
        AppHost.await(() -> true, 0);
        assertEquals("2", SPUtils.getInstance().getString("UNREAD_MESSAGE"));
    }

    @Test
    public void openingANotificationOpensMain() {
        app().sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_OPENED"));
        AppHost.await(() -> true, 0);
        Intent started = shadowOf(app()).peekNextStartedActivity();
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Masks the flags so only NEW_TASK and CLEAR_TOP are compared and any other flags are
        // ignored.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP,
                started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // The alert text reaches MainActivity under the same extra key it arrived with.
        assertEquals("导师点评了你的日记", started.getStringExtra("cn.jpush.android.ALERT"));
        assertTrue(AppHost.next() instanceof MainActivity);
    }
}
