/*
 * Checks the my tab of MainActivity and the my-courses screen under Robolectric. main prepares the
 * backend and builds a MainActivity, myTab taps bar child 3 and returns the MyFragment's view, and
 * tap flushes the main looper after each click. Each started intent then waits in the queue that
 * startedIs reads. The tests cover the user header and the three-slot child strip, the login and
 * phone-binding gates, the tutor card, and sign-ups grouped under their day. Events records the
 * MainEvent ids posted while it is registered.
 */
package com.norvirel.fqchildren;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.norvirel.fqchildren.bean.Child;
import com.norvirel.fqchildren.bean.UserInfo;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.request.ReqApplyCourse;
import com.norvirel.fqchildren.request.ReqTPRegister;
import com.norvirel.fqchildren.ui.adapter.MyChildAdapter;
import com.norvirel.fqchildren.ui.diary.SettingChildInfoActivity;
import com.norvirel.fqchildren.ui.login.LoginActivity;
import com.norvirel.fqchildren.ui.my.BindPhoneActivity2;
import com.norvirel.fqchildren.ui.my.EditMyInfoActivity;
import com.norvirel.fqchildren.ui.my.MyCourseActivity;
import com.norvirel.fqchildren.ui.my.MyFragment;
import com.norvirel.fqchildren.ui.my.SystemSettingFragment;
import com.norvirel.fqchildren.ui.tutor.TutorDetailActivity;
import com.norvirel.fqchildren.utils.MySPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The my tab overview and my courses. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {
    @Before
    public void reset() {
        AppHost.reset();
    }


    /** Records the MainEvents posted while it is registered. */
    public static class Events {
        /**
         * Keeps every id in post order, duplicates included; the tests check membership only.
         */
        final List<Integer> ids = new ArrayList<>();

        /**
         * EventBus finds the handler through this annotation, and the object must be registered
         * before any event reaches it.
         */
        @Subscribe
        public void on(MainEvent event) {
            ids.add(event.event_id);
        }
    }

    static MainActivity main() {
        // Prepares the backend before the build, since setup creates the activity and its tabs
        // right away.
        AppHost.backend();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Selects tab 3 (我的) by tapping the bottom bar, as the user does. */
    static View myTab(MainActivity main) {
        ViewGroup bar = main.findViewById(R.id.bottomBar);
        tap(bar.getChildAt(3));
        AppHost.await(() -> true, 0);
        // Returns the first MyFragment found, whether or not it is hidden.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no MyFragment");
    }

    /** Taps a view and lets the main looper run (ButterKnife drops a second tap until it has). */
    static void tap(View view) {
        view.performClick();
        AppHost.await(() -> true, 0);
    }

    static String b64(String s) {
        // Base64.DEFAULT ends the output with a line break. The test stores the encoded nickname
        // and expects the tab to show the plain text.
        return new String(Base64.encode(s.getBytes(Charset.forName("UTF-8")), Base64.DEFAULT), Charset.forName("UTF-8"));
    }

    static void startedIs(Class<?> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // getNextStartedActivity removes the oldest pending intent, so calls must follow the order
        // of starts; null means nothing was started.
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void myTabShowsUserAndThreeChildSlots_tapSelectsChild() {
        UserInfo user = AppHost.signIn("13660000001");
        user.setNickname(b64("乐乐妈妈"));
        user.setArea("广东省 深圳市");
        // Saves the edited user so the tab shows the nickname decoded and the area as stored.
        UserHelper.saveUserInfo(user);
        String first = AppHost.addChild("大宝", "m");
        AppHost.addChild("二宝", "f");

        View tab = myTab(main());
        final RecyclerView strip = tab.findViewById(R.id.frag_my_child_rcv);
        // Two children plus one padding slot make three rows.
        assertTrue(AppHost.await(() -> strip.getChildCount() == 3 && AppHost.texts(strip).contains("二宝"), 5000));
        List<String> texts = AppHost.texts(tab);
        assertTrue(texts.toString(), texts.contains("乐乐妈妈") && texts.contains("广东省 深圳市") && texts.contains("大宝"));

        // the other tabs' first loads (which save the current child too) finish before the tap
        assertTrue(AppHost.await(() -> MySPUtils.get("CHILD_INFO") != null, 5000));
        // A further 0.5 s lets any late save of CHILD_INFO land first, so it cannot overwrite the
        // choice made by the tap.
        AppHost.await(() -> false, 500);
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // The test does not fix the strip's order, so it finds the first child by name in row
            // 0 or row 1.
            int index = AppHost.texts(strip.getChildAt(0)).contains("大宝") ? 0 : 1;
            tap(strip.getChildAt(index));
            assertEquals(first, SPUtils.getInstance().getString("CURRENT_CHILD_ID"));
            assertEquals(first, ((Child) MySPUtils.get("CHILD_INFO")).get_id());
            // 1004 is the event the test expects selecting a child to post.
            assertTrue(events.ids.contains(1004));
        } finally {
            // Unregistering in finally keeps the subscriber from receiving events in later tests
            // when an assertion fails.
            EventBus.getDefault().unregister(events);
        }
        // the padding slot opens the add-child screen
        tap(strip.getChildAt(2));
        startedIs(SettingChildInfoActivity.class);
    }

    @Test
    public void noChildrenGiveThreeEmptySlots_moreThanThreeKeepTheFirstThree() {
        AppHost.signIn("13660000004");
        View tab = myTab(main());
        final RecyclerView strip = tab.findViewById(R.id.frag_my_child_rcv);
        final MyChildAdapter adapter = (MyChildAdapter) strip.getAdapter();
        // With no children the adapter still holds three placeholder Child objects, and each
        // reports isNull.
        assertTrue(AppHost.await(() -> adapter.getData().size() == 3, 5000));
        for (Child child : adapter.getData()) {
            assertTrue(child.isNull());
        }
        for (String name : new String[]{"一宝", "二宝", "三宝", "四宝"}) {
            AppHost.addChild(name, "m");
        }
        // a child added elsewhere (event 1001) reloads the strip
        EventBus.getDefault().post(new MainEvent(1001));
        // Four children exist, yet the strip keeps three, and its third entry is now a real child.
        assertTrue(AppHost.await(() -> adapter.getData().size() == 3 && !adapter.getData().get(2).isNull(), 5000));
        assertEquals(3, strip.getAdapter().getItemCount());
    }

    @Test
    public void inviteNeedsABoundPhone() {
        ReqTPRegister register = new ReqTPRegister();
        register.platform = "wx";
        register.openId = "wx-13660000005";
        // A third-party sign-up yields a user without a phone, and its token and user are stored
        // by hand in place of signIn.
        UserInfo user = AppHost.api().tpRegister(register).blockingFirst().getData().get(0);
        SPUtils.getInstance().put("TOKEN", user.getTokenValue());
        UserHelper.saveUserInfo(user);

        tap(myTab(main()).findViewById(R.id.frag_my_invite_ll));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("操作需要绑定手机号码", shadowOf(dialog).getMessage().toString());
        // The positive button leads to the phone-binding screen.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        startedIs(BindPhoneActivity2.class);
    }

    @Test
    public void loginGates_settingsOpenWithoutLogin() {
        MainActivity main = main();
        View tab = myTab(main);
        // Signed out, the tutor card stays hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.frag_my_card_ll).getVisibility());
        tap(tab.findViewById(R.id.frag_my_edit_tv));
        startedIs(LoginActivity.class);
        tap(tab.findViewById(R.id.frag_my_course_ll));
        startedIs(LoginActivity.class);
        // Settings open as a fragment inside MainActivity rather than as a new activity, so the
        // fragment manager is searched instead of the intent queue.
        tap(tab.findViewById(R.id.frag_my_setting_ll));
        AppHost.await(() -> true, 0);
        boolean settings = false;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // |= keeps settings true once any fragment matches.
            settings |= f instanceof SystemSettingFragment;
        }
        assertTrue(settings);

        // signed in as a parent: the edit button opens the profile hub, no FA card
        AppHost.signIn("13660000002");
        // A fresh MainActivity is built after signIn so the tab reads the new user.
        tab = myTab(main());
        assertEquals(View.GONE, tab.findViewById(R.id.frag_my_card_ll).getVisibility());
        tap(tab.findViewById(R.id.frag_my_edit_tv));
        startedIs(EditMyInfoActivity.class);
    }

    @Test
    public void faUserSeesCardThatOpensOwnTutorPage() {
        UserInfo tutor = AppHost.logIn("13900000001");

        View tab = myTab(main());
        View card = tab.findViewById(R.id.frag_my_card_ll);
        assertEquals(View.VISIBLE, card.getVisibility());
        tap(card);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TutorDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Only checks that the account text appears somewhere in the extras' string form, not
        // under a particular key.
        assertTrue(String.valueOf(intent.getExtras()), intent.getExtras().toString().contains(tutor.getAccount()));
    }

    @Test
    public void myCoursesListsSignUpsUnderTheirDay() {
        AppHost.signIn("13660000003");
        ReqApplyCourse apply = new ReqApplyCourse();
        apply.courseId = "c102";
        apply.parentName = "王芳";
        apply.childName = "小宇";
        apply.childAge = 6;
        apply.contactPhone = "13660000003";
        // Takes CourseApi from the application component rather than from AppHost.api.
        CourseApi courseApi = MyApp.getInstance().getApplicationComponent().getCourseApi();
        assertEquals(0, courseApi.applyCourse(apply).blockingFirst().getCode());
        // The same request is reused with a second course id, giving two sign-ups by one applicant
        // on one day.
        apply.courseId = "c105";
        assertEquals(0, courseApi.applyCourse(apply).blockingFirst().getCode());

        View tab = myTab(main());
        tap(tab.findViewById(R.id.frag_my_course_ll));
        final MyCourseActivity courses = (MyCourseActivity) AppHost.next();
        // The header uses today's date in the default locale and time zone, so the check assumes
        // the sign-ups are dated today.
        final String day = "报名时间： " + new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
        assertTrue(AppHost.await(() -> AppHost.texts(courses.getWindow().getDecorView()).contains(day), 5000));
        List<String> texts = AppHost.texts(courses.getWindow().getDecorView());
        // Both course titles and the applicant line appear on the page.
        assertTrue(texts.toString(), texts.contains("四罐记账法") && texts.contains("家长财商课")
                && texts.contains("报名人： 王芳"));
        // both sign-ups of the day sit under one header
        assertEquals(texts.toString(), texts.indexOf(day), texts.lastIndexOf(day));
    }
}
