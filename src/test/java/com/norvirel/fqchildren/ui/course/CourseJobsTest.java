/*
 * Tests the course tab of MainActivity and the screens it leads to: all courses, course detail,
 * the three-step sign-up, hot activities, the tutor hall, gold tutors, tutor profiles, scan and
 * the tab shortcuts. Activities are built with start(), and views are clicked through helpers that
 * wait briefly afterwards. Started activities are checked one at a time with assertStarted(),
 * which consumes them. Data comes from the seeded backend; some tests add courses straight into
 * the backend's list through store() and remove them in a finally block. The static helpers are
 * also used by SettingsJobsTest and the other job tests.
 */
package com.norvirel.fqchildren.ui.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvirel.fqchildren.AppHost;
import com.norvirel.fqchildren.MainActivity;
import com.norvirel.fqchildren.MyApp;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.MyCourse;
import com.norvirel.fqchildren.bean.UserInfo;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.request.ReqArea;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.ui.login.LoginActivity;
import com.norvirel.fqchildren.ui.search.SearchTutorActivity;
import com.norvirel.fqchildren.ui.tutor.GoldTutorActivity;
import com.norvirel.fqchildren.ui.tutor.TutorDetailActivity;
import com.norvirel.fqchildren.web.SiGuanWebFragment;
import com.norvirel.fqchildren.web.TitleWebFragment;
import com.norvirel.fqchildren.web.WebFragment;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course tab, course list and detail, sign-up, tutors, scan and the tab shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {
    @Before
    public void reset() {
        AppHost.reset();
    }


    // ---- helpers shared with SearchJobsTest and InviteJobsTest ----

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // AppHost.backend() is called before any activity is built; when no intent is given, a
        // plain intent for the class is used.
        AppHost.backend();
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), type);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The shared eight-second polling limit used by most waits in this class.
     */
    public static boolean waitFor(AppHost.Condition c) {
        return AppHost.await(c, 8000);
    }

    /** The next activity the app asked to start (consumed), or null. */
    public static Intent started() {
        // The condition is never true, so this pauses the full 50 ms before taking the next
        // recorded start. Each call removes that start, so consecutive checks see consecutive
        // starts.
        AppHost.await(() -> false, 50);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void assertStarted(Class<?> type, String extra, String value) {
        Intent intent = started();
        assertNotNull("no activity started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The extra is checked only when a name is given; a null value asserts that the extra is
        // absent.
        if (extra != null) {
            assertEquals(value, intent.getStringExtra(extra));
        }
    }

    public static <T> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The first (or only) line of text of each row of a list. */
    public static List<String> rows(RecyclerView rv, int textId) {
        List<String> out = new ArrayList<>();
        // Reads one row per adapter item through row(), so rows off screen are scrolled into view
        // first; a missing text view in a row throws.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(rv, i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** The shown row at a position, scrolled into view. */
    public static View row(RecyclerView rv, int position) {
        // When no holder is bound for the position, the list scrolls to it and waits up to two
        // seconds for binding. If the position still has no holder, the final line throws.
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.scrollToPosition(position);
            AppHost.await(() -> rv.findViewHolderForAdapterPosition(position) != null, 2000);
        }
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void clickRow(RecyclerView rv, int position) {
        row(rv, position).performClick();
        // The 50 ms pause after each click gives posted work time to run before the caller checks
        // the result.
        AppHost.await(() -> false, 50);
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        AppHost.await(() -> false, 50);
    }

    public static void click(View v) {
        v.performClick();
        AppHost.await(() -> false, 50);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static CourseApi courseApi() {
        AppHost.backend();
        return MyApp.getInstance().getApplicationComponent().getCourseApi();
    }

    /** A field of the backend stand-in's store (state a test can't set up through the app's API). */
    @SuppressWarnings("unchecked")
    public static <T> T store(String name) {
        try {
            // Reads BackendServer's private store field by reflection, then the named field of
            // that store. Any missing field or access error becomes an IllegalStateException.
            Field f = BackendServer.class.getDeclaredField("store");
            f.setAccessible(true);
            Object store = f.get(AppHost.backend());
            Field g = store.getClass().getDeclaredField(name);
            g.setAccessible(true);
            return (T) g.get(store);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds n courses of a class, older than the seeded ones, named <prefix>1..n; returns them for removal. */
    static List<JsonObject> addCourses(String classId, String prefix, int n) {
        List<JsonObject> courses = store("courses");
        List<JsonObject> added = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("_id", prefix + i);
            c.addProperty("classId", classId);
            c.addProperty("mainName", prefix + i);
            // bmConut 0 puts the added courses last when sorted hottest first.
            c.addProperty("bmConut", 0);
            c.addProperty("bmEnd", 1924992000000L);
            // Each added course is inserted one millisecond earlier than the one before, so
            // prefix1 is the newest of them and prefixN the oldest. For example, with n = 14,
            // page-14 has insertTime 1499999999986 and sorts last when newest is first.
            c.addProperty("insertTime", 1500000000000L - i);
            added.add(c);
        }
        // The list is changed while holding the lock on the backend object.
        synchronized (AppHost.backend()) {
            courses.addAll(added);
        }
        return added;
    }

    static void removeCourses(List<JsonObject> added) {
        List<JsonObject> courses = store("courses");
        courses.removeAll(added);
    }

    static CourseFragment courseTab(MainActivity main) {
        CourseFragment f = fragment(main, CourseFragment.class);
        // Waits until both course lists and the banner have loaded, so every test using this
        // helper starts from a filled course tab.
        assertTrue(waitFor(() -> f.basicAdapter.getItemCount() > 0 && f.adultAdapter.getItemCount() > 0
                && f.mBanner.getVisibility() == View.VISIBLE));
        return f;
    }

    // ---- course home ----

    @Test
    public void courseHomeShowsBannerNavAndAtMostTwoCoursesPerClass() {
        // Two extra courses of class 3 make four on the server, so the check below shows that the
        // home list caps each class at two.
        List<JsonObject> extra = addCourses("3", "extra-adult-", 2);
        try {
            MainActivity main = start(MainActivity.class, null);
            CourseFragment f = courseTab(main);
            assertEquals(Arrays.asList("财商启蒙第一课", "四罐记账法"), rows(f.basicRcv, R.id.item_course_title_tv));
            assertEquals(Arrays.asList("储蓄与目标", "现金流游戏"), rows(f.adavanceRcv, R.id.item_course_title_tv));
            // four courses of class 3 on the server, two shown
            assertEquals(Arrays.asList("家庭理财规划", "家长财商课"), rows(f.adultRcv, R.id.item_course_title_tv));
            // a rebound row shows its course's two tags once
            f.basicAdapter.notifyDataSetChanged();
            AppHost.await(() -> false, 50);
            assertEquals(2, ((ViewGroup) row(f.basicRcv, 0).findViewById(R.id.item_course_tab_ll)).getChildCount());

            // the server's nav entries lead to all courses, hot activities and the tutor hall
            assertTrue(waitFor(() -> f.navigationLl3.getVisibility() == View.VISIBLE));
            assertEquals(Arrays.asList("全部课程", "热门活动", "财商导师"), Arrays.asList(f.navITV1.getText().toString(),
                    f.navITV2.getText().toString(), f.navITV3.getText().toString()));
            click(f.navigationLl1);
            // All courses opened from the nav has no course_type extra, so the activity shows
            // every class.
            assertStarted(AllCourseActivity.class, "course_type", null);
            click(f.navigationLl2);
            assertStarted(HotActiveActivity.class, null, null);
            click(f.navigationLl3);
            assertStarted(FAActivity.class, null, null);

            click(main, R.id.frag_course_more_2_tv);
            assertStarted(AllCourseActivity.class, "course_type", "2");
            // Row 1 of the adult list is the second shown course, whose id is c105.
            clickRow(f.adultRcv, 1);
            assertStarted(CourseDetailActivity.class, "course_id", "c105");
        } finally {
            removeCourses(extra);
        }
    }

    @Test
    public void bannerAndRowSignUpNeedLoginThenOpenCoursePageOrSignUp() {
        MainActivity main = start(MainActivity.class, null);
        CourseFragment f = courseTab(main);
        ViewPager pager = firstChild(f.mBanner, ViewPager.class);
        AppHost.await(() -> pager.getChildCount() == 2, 2000);

        // Before signing in, both the banner and a row's sign-up button open LoginActivity. After
        // signIn, the same views open the course page, a web fragment or the sign-up activity.
        click(pager.getChildAt(0));
        assertStarted(LoginActivity.class, null, null);
        View signUp = row(f.basicRcv, 1).findViewById(R.id.item_course_bm_tv);
        click(signUp);
        assertStarted(LoginActivity.class, null, null);

        AppHost.signIn("13650000001");
        click(pager.getChildAt(0));
        assertStarted(CourseDetailActivity.class, "course_id", "c101");
        click(pager.getChildAt(1));
        assertNotNull(fragment(main, TitleWebFragment.class));
        click(signUp);
        assertStarted(AttendCourseActivity.class, "course_id", "c102");
    }

    /**
     * Depth-first: returns the first view in the tree that is an instance of the type, or null.
     */
    static <T> T firstChild(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = firstChild(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    // ---- all courses ----

    @Test
    public void allCoursesFiltersByClassAndSortsNewestOrHottest() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCourseActivity.class)
                .putExtra("course_type", "2");
        AllCourseActivity a = start(AllCourseActivity.class, intent);
        assertTrue(waitFor(() -> a.courseAdapter.getItemCount() == 2));
        assertEquals("父母学院", a.titleTv.getText().toString());
        assertEquals(Arrays.asList("储蓄与目标", "现金流游戏"), rows(a.recyclerView, R.id.item_course_title_tv));

        click(a, R.id.act_all_course_sort_ll);
        assertEquals(View.VISIBLE, a.sortRg.getVisibility());
        // The second sort option is hottest; picking it closes the sort menu and shows 最热.
        click(a, R.id.act_all_course_sort_rbtn2);
        assertEquals(View.GONE, a.sortRg.getVisibility());
        assertEquals("最热", a.sortTv.getText().toString());
        assertTrue(waitFor(() -> "现金流游戏".equals(a.courseAdapter.getData().get(0).getMainName())));

        click(a, R.id.act_all_course_title_ll);
        // The fourth title option removes the class filter.
        click(a, R.id.act_all_course_title_rbtn4);
        assertEquals("全部课程", a.titleTv.getText().toString());
        assertTrue(waitFor(() -> a.courseAdapter.getItemCount() >= 6));
        // Checks that signup counts never increase down the list, for example 5, 3, 3, 0.
        long last = Long.MAX_VALUE;
        for (com.norvirel.fqchildren.bean.Course c : a.courseAdapter.getData()) {
            assertTrue(c.getBmConut() <= last);
            last = c.getBmConut();
        }
        String top = a.courseAdapter.getData().get(0).getCourseId();

        clickRow(a.recyclerView, 0);
        assertStarted(CourseDetailActivity.class, "course_id", top);
    }

    @Test
    public void allCoursesPagesFifteenAtATime() {
        // Class 3 has two seeded courses, so 14 more make 16. The first page holds 15, the second
        // page holds the one left, the oldest added course page-14, and a short page sets hasMore
        // to false.
        List<JsonObject> extra = addCourses("3", "page-", 14);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCourseActivity.class)
                    .putExtra("course_type", "3");
            AllCourseActivity a = start(AllCourseActivity.class, intent);
            assertTrue(waitFor(() -> a.courseAdapter.getItemCount() == 15));
            a.mRefreshLayout.autoLoadMore();
            assertTrue(waitFor(() -> a.courseAdapter.getItemCount() == 16));
            assertEquals("page-14", a.courseAdapter.getData().get(15).getMainName());
            // the short second page ends paging
            assertFalse(a.hasMore);
            // a pull-to-refresh starts again from page 1
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            a.mRefreshLayout.autoRefresh();
            // A refresh reloads page 1 only, so the list is back to 15 items.
            assertTrue(waitFor(() -> a.courseAdapter.getItemCount() == 15));
        } finally {
            removeCourses(extra);
        }
    }

    // ---- course detail ----

    @Test
    public void courseDetailShowsCourseWithCollapsibleOutlineAndGatedSignUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("course_id", "c101");
        CourseDetailActivity a = start(CourseDetailActivity.class, intent);
        assertTrue(waitFor(() -> "财商启蒙第一课".equals(a.courseTitleTv.getText().toString())));
        assertEquals("认识钱从哪里来", a.courseDescTv.getText().toString());
        assertEquals("4-8岁儿童", a.crowdTv.getText().toString());
        assertEquals(2, a.outlineLl.getChildCount());
        View row = a.outlineLl.getChildAt(0);
        TextView content = row.findViewById(R.id.layout_course_outline_content_tv);
        assertEquals("劳动与收入", content.getText().toString());
        // The arrow toggles the outline content: the first tap hides it, the second shows it
        // again.
        click(row.findViewById(R.id.layout_course_outline_arrow_iv));
        assertEquals(View.GONE, content.getVisibility());
        click(row.findViewById(R.id.layout_course_outline_arrow_iv));
        assertEquals(View.VISIBLE, content.getVisibility());

        assertTrue(a.bmTv.isEnabled());
        // While signup is open, the day count is a whole number starting at 1, followed by 天.
        assertTrue(a.dayTv.getText().toString().matches("[1-9][0-9]*天"));
        click(a.bmTv);
        assertStarted(LoginActivity.class, null, null);
        AppHost.signIn("13650000002");
        click(a.bmTv);
        assertStarted(AttendCourseActivity.class, "course_id", "c101");

        // a course whose signup has ended counts down to zero and cannot be signed up for
        CourseDetailActivity ended = start(CourseDetailActivity.class, new Intent(intent).putExtra("course_id", "c104"));
        assertTrue(waitFor(() -> "现金流游戏".equals(ended.courseTitleTv.getText().toString())));
        assertEquals("00:00:00", ended.timeTv.getText().toString());
        assertFalse(ended.bmTv.isEnabled());
    }

    // ---- sign up ----

    static AttendCourseActivity attend(String courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendCourseActivity.class)
                .putExtra("course_id", courseId);
        return start(AttendCourseActivity.class, intent);
    }

    /**
     * Types all four step-one fields and taps next, so each call tries the step once with the
     * given values.
     */
    static void fillStepOne(AttendCourseActivity a, String parent, String child, String age, String phone) {
        type(a, R.id.act_attend_course_step_one_parent_name_et, parent);
        type(a, R.id.act_attend_course_step_one_child_name_et, child);
        type(a, R.id.act_attend_course_step_one_child_age_et, age);
        type(a, R.id.act_attend_course_step_one_phone_et, phone);
        click(a, R.id.act_attend_course_step_one_next_tv);
    }

    @Test
    public void signUpInThreeStepsShowsInMyCourses() {
        UserInfo user = AppHost.signIn("13650000003");
        AttendCourseActivity a = attend("c105");
        assertTrue(waitFor(() -> "家长财商课".equals(a.courseTitleTv.getText().toString())));
        assertEquals(View.VISIBLE, a.stepOneContentRl.getVisibility());

        // Each try leaves one field bad, which shows the check order: parent name, child name,
        // child age, then an incomplete phone. The page stays on step one after each try.
        fillStepOne(a, "", "小明", "7", "13650000003");
        assertEquals("请输入家长姓名", toast());
        fillStepOne(a, "王芳", "", "7", "13650000003");
        assertEquals("请输入孩子姓名", toast());
        fillStepOne(a, "王芳", "小明", "", "13650000003");
        assertEquals("请输入孩子年龄", toast());
        fillStepOne(a, "王芳", "小明", "7", "1365000");
        assertEquals("请输入正确的手机号码", toast());
        assertEquals(View.VISIBLE, a.stepOneContentRl.getVisibility());

        fillStepOne(a, "王芳", "小明", "7", "13650000003");
        assertEquals(View.VISIBLE, a.stepTwoContentLl.getVisibility());
        assertTrue(waitFor(() -> a.provinceRcv.getAdapter().getItemCount() == 2));
        // This user has no saved area, so the 'my area' checkbox stays hidden.
        assertEquals(View.GONE, a.locationCheckBox.getVisibility());
        click(a, R.id.act_attend_course_step_two_next_tv);
        assertEquals("请选择上课地区", toast());

        // Rows are located by their text, because the order of provinces and cities comes from the
        // backend.
        clickRow(a.provinceRcv, rows(a.provinceRcv, R.id.item_area_content_tv).indexOf("广东省"));
        assertTrue(waitFor(() -> a.cityRcv.getVisibility() == View.VISIBLE && a.cityRcv.getAdapter().getItemCount() == 2));
        clickRow(a.cityRcv, rows(a.cityRcv, R.id.item_area_content_tv).indexOf("深圳市"));
        assertTrue(waitFor(() -> a.areaRcv.getVisibility() == View.VISIBLE && a.areaRcv.getAdapter().getItemCount() == 2));
        // Choosing a province and a city without a district still counts as no area chosen.
        click(a, R.id.act_attend_course_step_two_next_tv);
        assertEquals("请选择上课地区", toast());
        clickRow(a.areaRcv, rows(a.areaRcv, R.id.item_area_content_tv).indexOf("南山区"));
        click(a, R.id.act_attend_course_step_two_next_tv);
        assertTrue(waitFor(() -> a.stepThreeContentLl.getVisibility() == View.VISIBLE));

        ReqList req = new ReqList();
        req.page = 1;
        // A limit of 10000 returns every signed-up course in one page, so the size check counts
        // them all.
        req.limit = 10000;
        req.account = user.getAccount();
        List<MyCourse> mine = courseApi().getMyCourseList(req).blockingFirst().getData();
        assertEquals(1, mine.size());
        assertEquals("家长财商课", mine.get(0).getCourseTitle());
        assertEquals("王芳", mine.get(0).getParentName());

        click(a, R.id.act_attend_course_finish_tv);
        assertTrue(a.isFinishing());
    }

    @Test
    public void signUpWithMyAreaForClosedCourseShowsServerMessage() {
        AppHost.signIn("13650000004");
        ReqArea area = new ReqArea();
        area.province = "北京市";
        area.city = "北京市";
        area.area = "海淀区";
        // The area changed on the backend is saved locally as user info, so sign-up offers it as
        // the user's area.
        UserHelper.saveUserInfo(AppHost.api().modifyArea(area).blockingFirst().getData().get(0));

        AttendCourseActivity a = attend("c104");
        fillStepOne(a, "李雷", "小红", "9", "13650000004");
        assertEquals(View.VISIBLE, a.locationCheckBox.getVisibility());
        assertEquals("我的地区：北京市 北京市 海淀区", a.locationCheckBox.getText().toString());
        click(a.locationCheckBox);
        click(a, R.id.act_attend_course_step_two_next_tv);
        // The backend rejects signup for the closed course, and its message is shown as a toast
        // while the page stays on step two.
        assertTrue(waitFor(() -> "报名已截止".equals(toast())));
        assertEquals(View.VISIBLE, a.stepTwoContentLl.getVisibility());
    }

    // ---- hot activities ----

    @Test
    public void hotActivitiesListProgramsAndTapSaysNotOpenYet() {
        HotActiveActivity a = start(HotActiveActivity.class, null);
        assertTrue(waitFor(() -> a.programAdapter.getItemCount() == 3));
        assertEquals(Arrays.asList("亲子财商夏令营", "小小创业家", "现金流游戏大赛"),
                rows(a.recyclerView, R.id.item_course_title_tv));
        // Tapping a hot activity only shows the not-open-yet toast.
        clickRow(a.recyclerView, 1);
        assertEquals("活动暂未开放，敬请期待", toast());
    }

    // ---- tutor hall: carousel, area tabs, moments ----

    @Test
    public void tutorHallShowsAreaTabsEachListingItsTutors() {
        FAActivity a = start(FAActivity.class, null);
        assertTrue(waitFor(() -> a.viewPager.getAdapter() != null && a.viewPager.getAdapter().getCount() == 4));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            titles.add(a.slidingTabLayout.getTitleView(i).getText().toString());
        }
        assertEquals(Arrays.asList("全部", "华南", "华北", "华东"), titles);
        // the carousel holds every tutor twice
        assertEquals(6, a.banner_list.size());
        RecyclerView moments = (RecyclerView) a.faMomentRl.getChildAt(0);
        assertTrue(waitFor(() -> moments.getAdapter().getItemCount() == 4));

        // getItem(0) is the 全部 tab, which lists all three tutors.
        FAListFragment all = (FAListFragment) ((android.support.v4.app.FragmentPagerAdapter) a.viewPager.getAdapter()).getItem(0);
        assertTrue(waitFor(() -> all.faAdapter.getItemCount() == 3));
        click(a.slidingTabLayout.getTitleView(2));
        FAListFragment north = (FAListFragment) ((android.support.v4.app.FragmentPagerAdapter) a.viewPager.getAdapter()).getItem(2);
        // The adapter of the 华北 tab's list may not exist until the tab is shown, so the null check
        // comes first.
        assertTrue(waitFor(() -> north.faAdapter != null && north.faAdapter.getItemCount() == 1));
        assertEquals(Arrays.asList("周明"), rows(north.recyclerView, R.id.item_fa_name_tv));
        clickRow(north.recyclerView, 0);
        assertStarted(TutorDetailActivity.class, "account", "900002");

        click(a, R.id.act_fa_search_ll);
        assertStarted(SearchTutorActivity.class, null, null);
    }

    // ---- gold tutors ----

    @Test
    public void goldTutorsListsLevelTwoTutorsAndOpensProfile() {
        GoldTutorActivity a = start(GoldTutorActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.act_gold_tutor_rcv);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 2));
        assertEquals(Arrays.asList("林晓", "陈静"), rows(rv, R.id.item_fa_name_tv));
        clickRow(rv, 1);
        assertStarted(TutorDetailActivity.class, "account", "900003");
    }

    // ---- tutor profile ----

    @Test
    public void tutorProfileShowsBioStylePhotosAndCourses() {
        AppHost.signIn("13650000005");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorDetailActivity.class)
                .putExtra("account", "900001");
        TutorDetailActivity a = start(TutorDetailActivity.class, intent);
        TextView name = a.findViewById(R.id.act_tutor_detail_nickname_tv);
        assertTrue(waitFor(() -> "林晓".equals(name.getText().toString())));
        TextView depict = a.findViewById(R.id.frag_tutor_depict_tv);
        assertTrue(waitFor(() -> "专注儿童财商启蒙教育".equals(depict.getText().toString())));
        assertEquals("8年", ((TextView) a.findViewById(R.id.frag_tutor_empiric_tv)).getText().toString());
        assertEquals("零花钱管理", ((TextView) a.findViewById(R.id.frag_tutor_expert_tv)).getText().toString());
        // not the tutor's own profile: no edit icons, no "add photo" tile
        assertTrue(a.findViewById(R.id.frag_tutor_depict_iv).getVisibility() != View.VISIBLE);
        RecyclerView mien = a.findViewById(R.id.frag_tutor_mien_rcv);
        assertTrue(waitFor(() -> mien.getAdapter().getItemCount() == 2));

        // Title 2 of the tab layout is the course tab of the tutor profile.
        click(((com.flyco.tablayout.CommonTabLayout) a.findViewById(R.id.act_tutor_detail_tablayout)).getTitleView(2));
        RecyclerView courses = a.findViewById(R.id.frag_tutor_course_rcv);
        assertTrue(waitFor(() -> courses.getAdapter().getItemCount() == 2));
        assertEquals(Arrays.asList("储蓄与目标", "财商启蒙第一课"), rows(courses, R.id.item_course_title_tv));
        clickRow(courses, 1);
        assertStarted(CourseDetailActivity.class, "course_id", "c101");
    }

    // ---- scan ----

    @Test
    public void scanNeedsLoginThenOpensScanner() {
        MainActivity main = start(MainActivity.class, null);
        courseTab(main);
        click(main, R.id.frag_course_scan_iv);
        assertStarted(LoginActivity.class, null, null);
        AppHost.signIn("13650000006");
        click(main, R.id.frag_course_scan_iv);
        assertStarted(CaptureActivity.class, null, null);
    }

    // ---- course-tab shortcuts ----

    @Test
    public void shortcutsOpenTutorIntroJarsIntroAndDiaryTab() {
        MainActivity main = start(MainActivity.class, null);
        courseTab(main);
        click(main, R.id.frag_course_home_item_iv_2);
        assertNotNull(fragment(main, WebFragment.class));
        // a volume key leaves the page open
        main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        AppHost.await(() -> false, 50);
        assertNotNull(fragment(main, WebFragment.class));

        click(main, R.id.frag_course_home_item_iv_3);
        SiGuanWebFragment jars = fragment(main, SiGuanWebFragment.class);
        assertNotNull(jars);
        TextView record = firstText(jars.getView(), "马上记一笔");
        click(record);
        // The jars page's record button removes that fragment and selects the wallet tab, index 1.
        assertTrue(waitFor(() -> fragment(main, SiGuanWebFragment.class) == null));
        assertEquals(1, selectedTab(main));

        click(main, R.id.frag_course_home_item_iv_4);
        assertEquals(2, selectedTab(main));
        // The diary tab, index 2, shows the floating action button.
        assertEquals(View.VISIBLE, main.findViewById(R.id.act_main_float_action_button).getVisibility());
    }

    /**
     * Returns the index of the first selected bottom-bar child, or -1 if none is selected.
     */
    static int selectedTab(MainActivity main) {
        ViewGroup bar = main.findViewById(R.id.bottomBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Depth-first: returns the first TextView whose text equals the given string, or null.
     */
    static TextView firstText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = firstText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
