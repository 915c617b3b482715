/*
 * Robolectric tests that drive the diary home tab, the child picker and the child add, edit and
 * manage screens. Each test signs in and seeds children and diaries through blocking AppHost.api()
 * calls, then opens MainActivity and checks what the views show. Activities are built through
 * open() or next(), which put each controller in the static OPEN list so that closeAll() can tear
 * them down after the test. Work that the app posts to the main looper only runs when click(),
 * pass() or an explicit idle() lets it, and answers from the backend are waited for with await()
 * or settle().
 */
package com.norvirel.fqchildren.ui.diary;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.norvirel.fqchildren.AppHost;
import com.norvirel.fqchildren.MainActivity;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.Child;
import com.norvirel.fqchildren.bean.Diary;
import com.norvirel.fqchildren.request.ReqAddDiary;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.ui.login.LoginActivity;
import com.norvirel.fqchildren.utils.MySPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.EditText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The diary home timeline, the child picker, adding, editing and removing children. */
@RunWith(RobolectricTestRunner.class)
public class ChildJobsTest {
    @Before
    public void reset() {
        // This runs before every test. pickerNeedsLogin relies on it because it opens home without
        // signing in and expects the login screen to start.
        AppHost.reset();
    }

    // ---- helpers shared with DiaryJobsTest ----

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Activities stay subscribed to EventBus until destroyed, so each test destroys the ones it opened. */
    @After
    public void closeActivities() {
        closeAll();
    }

    /**
     * OPEN is static, so it would carry controllers from one test into the next unless this
     * empties it.
     */
    static void closeAll() {
        // requests still in flight would answer into destroyed screens
        settle();
        // Goes newest first, so a screen started from another one, such as
        // SettingChildInfoActivity over ManagerChildActivity, is destroyed before the screen that
        // opened it.
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            try {
                // The pause, stop and destroy calls run in the lifecycle order. A controller whose
                // activity the app already finished can throw here, and skipping it lets the rest
                // still close.
                OPEN.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the app
            }
        }
        // Emptied so that the next test starts tracking only its own activities.
        OPEN.clear();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and any
        // requests it fires in those callbacks are already under way when this returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

    /** Brings up the next activity the app started (as AppHost.next does), checking its class. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> type) {
        // Each started intent is taken off the queue once. A second call for the same launch finds
        // nothing and fails the null check.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // Only the component class name is compared, not extras or flags.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** A tap; ButterKnife's click debouncing lets the next tap through once the main looper has run. */
    static void click(View view) {
        // performClick returns false when no click listener handled the tap, so a view that isn't
        // wired to anything fails here. Idling afterwards runs whatever the listener posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean await(AppHost.Condition condition) {
        // Returns whether the condition held within 5000 ms, and every caller wraps it in
        // assertTrue.
        return AppHost.await(condition, 5000);
    }

    /** Lets requests in flight answer. */
    static void settle() {
        // The condition is never met, so this simply waits out the full 700 ms.
        AppHost.await(() -> false, 700);
    }

    /** Lets delayed main-thread work run (refresh indicators close after 1 s). */
    static void pass(long millis) {
        // Advances the main looper clock by the given time and runs the tasks scheduled within it.
        // pass(1100) therefore goes past a delay of 1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Main with the diary tab selected; returns the HomeFragment once its child list has loaded. */
    static HomeFragment home() {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        HomeFragment home = null;
        // If more than one HomeFragment were attached, the last one found is kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        assertNotNull(home);
        // The third child of the bottom bar is the diary tab's button. Selecting it is what makes
        // the home fragment's views current.
        click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(2));
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Searches depth first in child order and returns the first match. A view that isn't VISIBLE
     * hides its whole subtree, so text on a closed panel is never found.
     */
    static View byText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters, so the text can be any CharSequence, styled text
        // included.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean shows(View root, String text) {
        return AppHost.texts(root).contains(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String addDiary(String childId, String title, String mainContent, String childContent) {
        ReqAddDiary req = new ReqAddDiary();
        req.childId = childId;
        req.tagTime = System.currentTimeMillis();
        req.title = title;
        req.mainContent = mainContent;
        req.childContent = childContent;
        // blockingFirst waits for the API's first emission, and the first element of its data list
        // is returned.
        return AppHost.api().addDiary(req).blockingFirst().getData().get(0);
    }

    static List<Child> children() {
        return AppHost.api().queryChildList(new ReqList()).blockingFirst().getData();
    }

    static Child child(String id) {
        ReqByID req = new ReqByID();
        req._id = id;
        List<Child> found = AppHost.api().queryChild(req).blockingFirst().getData();
        // An empty or null result maps to null, so a removed child reads as absent.
        return found == null || found.isEmpty() ? null : found.get(0);
    }

    static int rows(RecyclerView list) {
        // Counts the adapter's items, which includes rows that aren't laid out on screen.
        return list.getAdapter().getItemCount();
    }

    static RecyclerView diaryList(HomeFragment home) {
        return home.mRecyclerView;
    }

    @Test
    public void homeShowsChildTimelineWithBannerRefreshAndLoadMore() {
        // Seeds 17 diaries: 16 with titles and one photo entry with tagTime 1000, which gives the
        // banner an image. The expected counts below are 1 + 15 rows for the first page and 1 + 17
        // once everything is loaded.
        AppHost.signIn("13630000001");
        String id = AppHost.addChild("乐乐", "m");
        for (int i = 1; i <= 16; i++) {
            addDiary(id, "第" + i + "篇", "正文" + i, "");
        }
        ReqAddDiary photo = new ReqAddDiary();
        photo.childId = id;
        photo.tagTime = 1000L;
        photo.imgList = "/img/banner-orange.png";
        AppHost.api().addDiary(photo).blockingFirst();

        HomeFragment home = home();
        assertTrue(await(() -> rows(diaryList(home)) == 1 + 15));
        View root = home.getView();
        assertTrue(shows(root, "乐乐"));
        assertTrue(shows(root, "第16篇"));
        assertEquals(View.VISIBLE, home.mBanner.getVisibility());
        // Opening home stores the shown child under CHILD_INFO.
        assertEquals(id, ((Child) MySPUtils.get("CHILD_INFO")).get_id());

        home.mRefreshLayout.autoLoadMore();
        assertTrue(await(() -> rows(diaryList(home)) == 1 + 17));
        // Lets the previous load-more indicator close (it closes after 1 s) before the next
        // autoLoadMore is triggered.
        pass(1100);
        home.mRefreshLayout.autoLoadMore();
        // With all 17 already shown, a further load brings nothing new: the toast appears and the
        // row count stays the same.
        assertTrue(await(() -> "没有更多数据".equals(toast())));
        assertEquals(1 + 17, rows(diaryList(home)));

        addDiary(id, "新写的", "新内容", "");
        pass(1100);
        home.mRefreshLayout.autoRefresh();
        // A refresh goes back to the first page. After 18 diaries it again shows 1 + 15 rows, and
        // the newest entry is among them.
        assertTrue(await(() -> rows(diaryList(home)) == 1 + 15 && shows(home.getView(), "新写的")));
    }

    @Test
    public void homeWithoutStoredChildTakesTheFirstChild() {
        AppHost.signIn("13630000002");
        String id = AppHost.addChild("豆豆", "f");
        // An empty stored id stands for having no current child, which makes home fall back to the
        // first child in the list.
        SPUtils.getInstance().put("CURRENT_CHILD_ID", "");
        addDiary(id, "豆豆的日记", "内容", "");

        HomeFragment home = home();
        assertTrue(await(() -> shows(home.getView(), "豆豆的日记")));
        assertEquals(id, SPUtils.getInstance().getString("CURRENT_CHILD_ID"));
        assertEquals("豆豆", ((Child) MySPUtils.get("CHILD_INFO")).getNickname());
        assertTrue(shows(home.getView(), "豆豆"));
    }

    @Test
    public void pickerSwitchesTheCurrentChild() {
        AppHost.signIn("13630000003");
        // 大宝 is added last, and that is the child home shows at first. The test then switches to
        // 二宝.
        String second = AppHost.addChild("二宝", "f");
        addDiary(second, "二宝的日记", "内容", "");
        String first = AppHost.addChild("大宝", "m");
        addDiary(first, "大宝的日记", "内容", "");

        HomeFragment home = home();
        assertTrue(await(() -> shows(home.getView(), "大宝的日记")));
        click(home.getView().findViewById(R.id.frag_home_change_role_tv));
        View picker = home.getView().findViewById(R.id.frag_home_child_maneger_ll);
        assertEquals(View.VISIBLE, picker.getVisibility());
        RecyclerView kids = home.getView().findViewById(R.id.frag_home_child_recyclerview);
        assertTrue(await(() -> byText(kids, "二宝") != null));
        settle(); // opening the picker also re-reads the stored child; let that answer first
        // The row is clicked rather than the text view, because the item click is set on the row
        // itself.
        click(itemOf(kids, byText(kids, "二宝")));
        assertEquals(View.GONE, picker.getVisibility());
        assertEquals(second, SPUtils.getInstance().getString("CURRENT_CHILD_ID"));
        assertEquals("二宝", ((Child) MySPUtils.get("CHILD_INFO")).getNickname());
        assertTrue(await(() -> shows(home.getView(), "二宝的日记")));
        assertFalse(shows(home.getView(), "大宝的日记"));
    }

    @Test
    public void pickerNeedsLogin() {
        // No sign-in here, so tapping the picker starts LoginActivity and the picker panel stays
        // closed.
        HomeFragment home = home();
        click(home.getView().findViewById(R.id.frag_home_change_role_tv));
        next(LoginActivity.class);
        assertEquals(View.GONE, home.getView().findViewById(R.id.frag_home_child_maneger_ll).getVisibility());
    }

    @Test
    public void addChildFromPickerChecksFieldsThenBecomesCurrent() {
        AppHost.signIn("13630000004");
        String old = AppHost.addChild("老大", "m");
        HomeFragment home = home();
        assertTrue(await(() -> shows(home.getView(), "老大")));
        click(home.getView().findViewById(R.id.frag_home_change_role_tv));
        click(home.getView().findViewById(R.id.frag_home_add_child_info_tv));
        SettingChildInfoActivity add = next(SettingChildInfoActivity.class);
        assertEquals(View.GONE, add.findViewById(R.id.act_setting_child_info_delete_tv).getVisibility());

        View save = add.findViewById(R.id.act_setting_child_info_save_tv);
        // Saving checks the fields in order: nickname, then birthday, then sex. Each failure shows
        // its own toast and stops there.
        click(save);
        assertEquals("请输入孩子昵称", toast());
        ((EditText) add.findViewById(R.id.act_setting_child_info_name_et)).setText(" 小妹 ");
        click(save);
        assertEquals("请选择生日日期", toast());
        click(add.findViewById(R.id.act_setting_child_info_birth_ll));
        // The month is zero-based, so 4 becomes 05 in the displayed 2020-05-09.
        pickDate(2020, 4, 9);
        assertEquals("2020-05-09", ((TextView) add.findViewById(R.id.act_setting_child_info_birth_tv)).getText().toString());
        click(save);
        assertEquals("请选择孩子性别", toast());
        click(add.findViewById(R.id.act_setting_child_info_sex_ll));
        // Option 1 is shown as 女 and saved as sex "f".
        pickOption(1);
        assertEquals("女", ((TextView) add.findViewById(R.id.act_setting_child_info_sex_tv)).getText().toString());
        click(save);

        assertTrue(await(add::isFinishing));
        String id = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        // Saving makes the new child current, so the stored id must be set and different from the
        // earlier child's.
        assertFalse(id.isEmpty() || id.equals(old));
        Child added = child(id);
        assertEquals("小妹", added.getNickname());
        assertEquals("f", added.getSex());
        // event 1001: the home tab loads the new child
        assertTrue(await(() -> shows(home.getView(), "小妹")));
        assertEquals(id, ((Child) MySPUtils.get("CHILD_INFO")).get_id());
    }

    @Test
    public void manageChildrenEditsAndRemovesTheCurrentChild() {
        AppHost.signIn("13630000005");
        String other = AppHost.addChild("哥哥", "m");
        String current = AppHost.addChild("妹妹", "f");
        HomeFragment home = home();
        assertTrue(await(() -> shows(home.getView(), "妹妹")));
        click(home.getView().findViewById(R.id.frag_home_change_role_tv));
        click(home.getView().findViewById(R.id.frag_home_manager_child_info_tv));
        ManagerChildActivity manager = next(ManagerChildActivity.class);
        RecyclerView list = manager.findViewById(R.id.act_manager_child_recyclerview);
        assertTrue(await(() -> rows(list) == 2 && byText(list, "妹妹") != null));

        // The first visit edits the nickname only. The sex must still be "f" after saving.
        click(itemOf(list, byText(list, "妹妹")));
        SettingChildInfoActivity edit = next(SettingChildInfoActivity.class);
        EditText name = edit.findViewById(R.id.act_setting_child_info_name_et);
        assertTrue(await(() -> "妹妹".equals(name.getText().toString())));
        assertEquals("女", ((TextView) edit.findViewById(R.id.act_setting_child_info_sex_tv)).getText().toString());
        name.setText("小妹妹");
        click(edit.findViewById(R.id.act_setting_child_info_save_tv));
        assertTrue(await(edit::isFinishing));
        assertEquals("小妹妹", child(current).getNickname());
        assertEquals("f", child(current).getSex());
        assertTrue(await(() -> byText(list, "小妹妹") != null));

        click(itemOf(list, byText(list, "小妹妹")));
        SettingChildInfoActivity remove = next(SettingChildInfoActivity.class);
        View delete = remove.findViewById(R.id.act_setting_child_info_delete_tv);
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(delete);
        // Deletion goes through a confirm dialog, and nothing is removed until its positive button
        // is pressed.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(await(remove::isFinishing));
        // the removed current child is dropped; the home tab (event 1003) then takes the first one left
        assertTrue(await(() -> other.equals(SPUtils.getInstance().getString("CURRENT_CHILD_ID"))));
        assertTrue(await(() -> shows(home.getView(), "哥哥")));
        assertEquals(1, children().size());
        assertEquals(other, children().get(0).get_id());
        // The manager list, still open under the closed editor, drops to the one child that is
        // left.
        assertTrue(await(() -> rows(list) == 1));

        // the last child can't be deleted from here
        click(itemOf(list, byText(list, "哥哥")));
        SettingChildInfoActivity last = next(SettingChildInfoActivity.class);
        assertEquals(View.GONE, last.findViewById(R.id.act_setting_child_info_delete_tv).getVisibility());
    }

    /**
     * month is zero-based, as DatePicker.updateDate takes it. The picker is the first DatePicker
     * found in the most recent dialog.
     */
    static void pickDate(int year, int month, int day) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        DatePicker picker = findOf(dialog.getWindow().getDecorView(), DatePicker.class);
        picker.updateDate(year, month, day);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pickOption(int index) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Selects the list item first, and then the positive button confirms the choice.
        shadowOf(dialog).clickOnItem(index);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike byText, this ignores visibility. It checks the root itself before searching its
     * children depth first.
     */
    static <V extends View> V findOf(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = findOf(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a RecyclerView that holds the view. */
    static View itemOf(RecyclerView list, View inner) {
        // inner must lie inside list. The loop climbs parents until it reaches the view whose
        // direct parent is the RecyclerView, which is the row.
        View v = inner;
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }
}
