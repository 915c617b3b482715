/*
 * Drives MainActivity under Robolectric against the app's backend, reached through AppHost. It
 * checks how start-up handles the saved token and user, the four bottom-bar tabs and the events
 * that switch them, the version-check overlays, and the gates on the create-record button. Each
 * test starts from AppHost.reset, then signs in or adds children as needed before launching. The
 * helpers call AppHost.await with an always-true condition and a zero timeout so that queued
 * main-thread work runs before fragments, views or started intents are read.
 */
package com.norvirel.fqchildren;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.norvirel.fqchildren.bean.Child;
import com.norvirel.fqchildren.bean.UserInfo;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.request.ReqByToken;
import com.norvirel.fqchildren.ui.course.CourseFragment;
import com.norvirel.fqchildren.ui.diary.CreateRecordActivity;
import com.norvirel.fqchildren.ui.diary.HomeFragment;
import com.norvirel.fqchildren.ui.diary.SettingChildInfoActivity;
import com.norvirel.fqchildren.ui.login.LoginActivity;
import com.norvirel.fqchildren.ui.my.MyFragment;
import com.norvirel.fqchildren.ui.wallet.WalletFragment;
import com.norvirel.fqchildren.utils.MySPUtils;
import com.norvirel.fqchildren.widget.BottomBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch with token refresh, the tabs, the version check and the create-record button. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    @Before
    public void reset() {
        // Clears state from the previous test so sign-ins, children and saved preferences do not
        // leak between tests; launchWithoutTokenOpensMainAndKeepsNoToken depends on starting
        // signed out.
        AppHost.reset();
    }

    private static MainActivity launchMain() {
        // next returns the activity the launch led to. The cast makes a launch that stops on any
        // other screen fail with a ClassCastException.
        AppHost.launch();
        return (MainActivity) AppHost.next();
    }

    private static String token() {
        // SPUtils returns the empty string for an absent key, so the tests compare the token with
        // "" rather than with null.
        return SPUtils.getInstance().getString("TOKEN");
    }

    /** The tab fragment that is shown; fails when more than one is. */
    static Fragment shownTab(MainActivity main) {
        // Runs pending main-thread work first, so a tab switch that was just clicked has been
        // applied before the fragment list is read.
        AppHost.await(() -> true, 0);
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only the four tab fragment types count, and other fragments in the manager are
            // ignored. When no tab is visible the result is null, which the callers' instanceof
            // checks then reject.
            if ((f instanceof CourseFragment || f instanceof WalletFragment || f instanceof HomeFragment
                    || f instanceof MyFragment) && !f.isHidden()) {
                assertNull("two tabs shown", shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void launchReplacesTheTokenWithTheRefreshedOneAndOpensMain() {
        AppHost.signIn("13611000001");
        final String old = token();
        assertNotNull(launchMain());
        // Polls for up to 5 s for a non-empty token that differs from the one sign-in stored,
        // because the refresh completes after launch returns.
        assertTrue(AppHost.await(() -> !token().isEmpty() && !token().equals(old), 5000));
        ReqByToken check = new ReqByToken();
        check.token = token();
        // A refresh made with the new token must succeed (code 0), which shows the value came from
        // the server.
        assertEquals("the new token is one the server issued", 0, AppHost.api().refreshToken(check).blockingFirst().getCode());
        // USER_INFO survives because this user has a phone; launchWipesASavedUserWithoutPhone
        // covers the opposite case.
        assertNotNull("a user with a phone stays signed in", MySPUtils.get("USER_INFO"));
    }

    @Test
    public void launchWithoutTokenOpensMainAndKeepsNoToken() {
        MainActivity main = launchMain();
        assertNotNull(main);
        // The condition never holds, so this is a plain wait of up to 1 s that gives any stray
        // refresh time to store a token before the check.
        AppHost.await(() -> false, 1000);
        assertEquals("", token());
        assertNull(MySPUtils.get("USER_INFO"));
    }

    @Test
    public void launchWipesASavedUserWithoutPhone() {
        UserInfo user = AppHost.signIn("13611000002");
        AppHost.addChild("无号宝宝", "f");
        // Blanking the phone and saving an empty Child gives launch a phone-less user with a
        // current child to clear.
        user.setPhone("");
        MySPUtils.save("USER_INFO", user);
        MySPUtils.save("CHILD_INFO", new Child());
        SPUtils.getInstance().put("HOME_PAGE", "HOME_PAGE_COURSE");
        long before = System.currentTimeMillis();
        AppHost.launch();
        assertNull(MySPUtils.get("USER_INFO"));
        assertNull(MySPUtils.get("CHILD_INFO"));
        assertEquals("", SPUtils.getInstance().getString("CURRENT_CHILD_ID"));
        assertEquals("", SPUtils.getInstance().getString("HOME_PAGE"));
        // Launch stamps the apply-course reminder with the current time, so the value is at least
        // the time read just before launch.
        assertTrue(SPUtils.getInstance().getLong("LAST_TIME_SHOW_APPLY_COURSE", 0) >= before);
        assertTrue(AppHost.next() instanceof MainActivity);
        // no token refresh runs for the wiped user, so no reply brings a token back
        AppHost.await(() -> !token().isEmpty(), 2000);
        // The 2 s wait ends early only if a token appears, and in that case this assertion fails.
        assertEquals("", token());
    }

    @Test
    public void tabsShowTheirFragmentTheButtonOnlyOnDiaryAndWalletTabResetsJars() {
        AppHost.signIn("13611000003");
        AppHost.addChild("切换宝宝", "m");
        MainActivity main = launchMain();
        BottomBar bar = main.findViewById(R.id.bottomBar);
        View fab = main.findViewById(R.id.act_main_float_action_button);
        // The course tab is the start tab. The checks below show the bar's children map as 0
        // course, 1 wallet, 2 diary home and 3 my.
        assertTrue(shownTab(main) instanceof CourseFragment);
        assertEquals(View.GONE, fab.getVisibility());

        bar.getChildAt(2).performClick();
        assertTrue(shownTab(main) instanceof HomeFragment);
        assertEquals(View.VISIBLE, fab.getVisibility());

        bar.getChildAt(1).performClick();
        Fragment wallet = shownTab(main);
        assertTrue(wallet instanceof WalletFragment);
        assertEquals(View.GONE, fab.getVisibility());
        // open a jar's menu, leave the tab and come back: event 5007 folds the jars again
        final RecyclerView jars = wallet.getView().findViewById(R.id.frag_wallet_rcv);
        // Waits up to 3 s for the wallet list to lay out its four jar rows, because the later
        // steps read row 0 by position.
        AppHost.await(() -> jars.getChildCount() == 4, 3000);
        // Tapping the jar's summary row expands its select menu.
        jars.getChildAt(0).findViewById(R.id.item_wallet_init_ll).performClick();
        AppHost.await(() -> true, 0);
        assertEquals(View.VISIBLE, jars.getChildAt(0).findViewById(R.id.item_wallet_select_ll).getVisibility());
        bar.getChildAt(3).performClick();
        assertTrue(shownTab(main) instanceof MyFragment);
        assertEquals(View.GONE, fab.getVisibility());
        bar.getChildAt(1).performClick();
        assertTrue(shownTab(main) instanceof WalletFragment);
        AppHost.await(() -> true, 0);
        // Reusing the earlier jars reference relies on the wallet fragment keeping its view while
        // hidden; shownTab's isHidden check shows that tabs are hidden, not replaced.
        assertEquals(View.GONE, jars.getChildAt(0).findViewById(R.id.item_wallet_select_ll).getVisibility());

        // events 103 and 102 switch tabs as a tap would; a tap afterwards still leaves one tab shown
        EventBus.getDefault().post(new MainEvent(103));
        assertTrue(shownTab(main) instanceof HomeFragment);
        // The event also moves the bar's selection, not only the visible fragment.
        assertTrue(bar.getChildAt(2).isSelected());
        assertEquals(View.VISIBLE, fab.getVisibility());
        EventBus.getDefault().post(new MainEvent(102));
        assertTrue(shownTab(main) instanceof WalletFragment);
        assertTrue(bar.getChildAt(1).isSelected());
        // A tap after event-driven switches must still leave one tab shown, so both paths have to
        // track the same current tab.
        bar.getChildAt(0).performClick();
        assertTrue(shownTab(main) instanceof CourseFragment);

        // back on a root tab keeps the activity
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // onKeyDown returned true, so the back press was consumed, and the activity must not be
        // finishing.
        assertFalse(main.isFinishing());
    }

    @Test
    public void versionCheckShowsNoOverlayWhenTheServerVersionIsNotNewer() {
        final MainActivity main = launchMain();
        // the course list and the version check go out together; wait for the page to fill
        assertTrue(AppHost.await(() -> AppHost.texts(main.getWindow().getDecorView()).contains("财商启蒙第一课"), 8000));
        // An extra 0.5 s lets the version reply be handled even if it lands after the course list,
        // before the overlays are checked.
        AppHost.await(() -> false, 500);
        assertEquals(View.GONE, main.findViewById(R.id.update_shadow_rl).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.apply_course_shadow_rl).getVisibility());
        // SPUtils.getLong returns -1 for an absent key, so this asserts that the check stored no
        // timestamp.
        assertEquals(-1L, SPUtils.getInstance().getLong("LAST_TIME_CHECK_VERSION"));
    }

    @Test
    public void createRecordButtonPassesTheLoginAndChildGates() {
        MainActivity main = launchMain();
        BottomBar bar = main.findViewById(R.id.bottomBar);
        bar.getChildAt(2).performClick();
        View fab = main.findViewById(R.id.act_main_float_action_button);

        // Signed out, the button opens the login screen instead of any record screen.
        fab.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        AppHost.signIn("13611000004");
        fab.performClick();
        // Signed in but without a child, the tap shows a dialog, and nothing starts until its
        // positive button sends the user to child setup.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("抱歉，暂无孩子的信息哦~", shadowOf(dialog).getMessage().toString());
        assertNull(nextStarted());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(SettingChildInfoActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Once a child exists, both gates pass and the record screen opens.
        AppHost.addChild("记录宝宝", "f");
        fab.performClick();
        assertEquals(CreateRecordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each call sees only the
        // activities started since the previous one; the flush lets click handlers start theirs
        // first.
        AppHost.await(() -> true, 0);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
