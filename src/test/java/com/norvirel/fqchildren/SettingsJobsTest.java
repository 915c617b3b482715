/*
 * Robolectric tests for the settings page reached from the fourth bottom tab: the about page,
 * feedback, the version check and logout. Each test starts from AppHost.reset() and builds
 * MainActivity through MyJobsTest.main(). It opens the settings page with settings(), which taps
 * the tab's settings row and then locates SystemSettingFragment with find(). Results are read from
 * widgets, Robolectric's toast, dialog and started-activity shadows, the SPUtils and MySPUtils
 * stores, and the backend's feedback list, which is read through CourseJobsTest.store().
 */
package com.norvirel.fqchildren;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.norvirel.fqchildren.ui.course.CourseJobsTest;
import com.norvirel.fqchildren.ui.my.FeedbackFragment;
import com.norvirel.fqchildren.ui.my.SystemSettingFragment;
import com.norvirel.fqchildren.ui.my.VersionFragment;
import com.norvirel.fqchildren.ui.my.VersionIntroFragment;
import com.norvirel.fqchildren.utils.MySPUtils;
import com.norvirel.fqchildren.web.WebFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About us, feedback, version check and logout: all from tab 3's settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    @Before
    public void reset() {
        AppHost.reset();
    }


    /**
     * Returns the first fragment in the support fragment manager that is an instance of the given
     * class. On a miss it fails with an AssertionError naming the class, unlike the helper of the
     * same name in WebJobsTest, which returns null.
     */
    static <T extends Fragment> T find(MainActivity main, Class<T> type) {
        // The condition is already true and the result is dropped, so this call matters only for
        // what AppHost.await does before it tests the condition, ahead of reading the fragment
        // list.
        AppHost.await(() -> true, 0);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Main, tab 3, 设置: the settings page. */
    static View settings(MainActivity main) {
        // The fragment is looked up only after the tap, so find() sees what the tap added; if the
        // row opened nothing, find() throws.
        MyJobsTest.tap(MyJobsTest.myTab(main).findViewById(R.id.frag_my_setting_ll));
        return find(main, SystemSettingFragment.class).getView();
    }

    @Test
    public void aboutUs_showsVersionNameAndOpensAboutPageWithToken() {
        String token = AppHost.signIn("13660000021").getTokenValue();
        MainActivity main = MyJobsTest.main();
        View page = settings(main);
        assertEquals("1.0", ((TextView) page.findViewById(R.id.version_name)).getText().toString());
        MyJobsTest.tap(page.findViewById(R.id.frag_system_setting_about_us_ll));
        // The WebView can sit at any depth in the fragment's layout, so the whole tree is
        // searched.
        WebView web = firstWebView(find(main, WebFragment.class).getView());
        assertNotNull(web);
        // The about page URL carries the signed-in token as a query parameter; the WebView shadow
        // records the last URL passed to loadUrl.
        assertEquals("https://app-host.example/html/about.html?token=" + token, shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Depth-first: returns the view itself if it is a WebView, otherwise the first WebView among
     * its children in child order, otherwise null.
     */
    static WebView firstWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = firstWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void feedback_validatesContentAndPhone_thenSendsIt() {
        String account = AppHost.signIn("13660000024").getAccount();
        MainActivity main = MyJobsTest.main();
        MyJobsTest.tap(settings(main).findViewById(R.id.frag_system_setting_feedback_ll));
        View form = find(main, FeedbackFragment.class).getView();
        View confirm = form.findViewById(R.id.frag_feedback_confirm_tv);
        EditText content = form.findViewById(R.id.frag_feedback_content_et);
        EditText phone = form.findViewById(R.id.frag_feedback_phone_et);

        // Each of the next three taps leaves one field bad, in the order the form checks them:
        // empty content, empty phone, then a seven-digit phone. Each toast is checked at once
        // without waiting.
        MyJobsTest.tap(confirm);
        assertEquals("请输入您的反馈意见", ShadowToast.getTextOfLatestToast());
        content.setText("希望增加夜间模式");
        MyJobsTest.tap(confirm);
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        phone.setText("1366000");
        MyJobsTest.tap(confirm);
        assertEquals("请检查手机号码是否正确", ShadowToast.getTextOfLatestToast());
        MyJobsTest.tap(form.findViewById(R.id.frag_feedback_rbtn2));   // 出错
        phone.setText("13660000022");
        MyJobsTest.tap(confirm);
        // Only a valid form reaches the backend, so the success toast comes later and is polled
        // for up to five seconds.
        assertTrue(AppHost.await(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof FeedbackFragment));
        List<Map<String, Object>> held = CourseJobsTest.store("feedbacks");
        // The store may hold other accounts' feedback, so the row is matched by account; get()
        // throws if nothing was stored.
        Map<String, Object> sent = held.stream().filter(f -> account.equals(f.get("account"))).findFirst().get();
        assertEquals("出错", sent.get("title"));
        assertEquals("希望增加夜间模式", sent.get("content"));
        assertEquals("13660000022", sent.get("phone"));
    }

    @Test
    public void versionCheck_saysLatestAndIntroOpens() {
        MainActivity main = MyJobsTest.main();
        MyJobsTest.tap(settings(main).findViewById(R.id.frag_system_setting_version_info_ll));
        View page = find(main, VersionFragment.class).getView();
        MyJobsTest.tap(page.findViewById(R.id.frag_version_update_ll));
        assertTrue(AppHost.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()), 5000));
        MyJobsTest.tap(page.findViewById(R.id.frag_version_intro_ll));
        find(main, VersionIntroFragment.class);
    }

    @Test
    public void logout_clearsStorageAndRelaunchesMain() {
        AppHost.signIn("13660000023");
        AppHost.addChild("果果", "f");
        MainActivity main = MyJobsTest.main();
        View tab = MyJobsTest.myTab(main);
        // choosing the child stores it as CHILD_INFO
        final RecyclerView strip = tab.findViewById(R.id.frag_my_child_rcv);
        // The child strip fills asynchronously, so the test waits for the child's name before
        // tapping the first row.
        assertTrue(AppHost.await(() -> AppHost.texts(strip).contains("果果"), 5000));
        MyJobsTest.tap(strip.getChildAt(0));
        assertNotNull(MySPUtils.get("CHILD_INFO"));
        // Clears the activity starts recorded so far, so the check at the end sees only the start
        // that logout causes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        MyJobsTest.tap(settings(main).findViewById(R.id.frag_system_setting_logout_tv));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出当前账号?", shadowOf(dialog).getMessage().toString());
        MyJobsTest.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals("", SPUtils.getInstance().getString("TOKEN"));
        assertEquals("", SPUtils.getInstance().getString("CURRENT_CHILD_ID"));
        assertNull(MySPUtils.get("USER_INFO"));
        assertNull(MySPUtils.get("CHILD_INFO"));
        // With a default of 0, this passes only if logout wrote a positive timestamp under this
        // key.
        assertTrue(SPUtils.getInstance().getLong("LAST_TIME_SHOW_APPLY_COURSE", 0) > 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
