/*
 * Robolectric tests for the growth-record screens and the photo album, run against the AppHost
 * backend. parentWithChild signs in a fresh parent and stores a new child as the current one.
 * addDiary seeds diary entries through the API at fixed dates. Each test then opens an activity
 * and waits until its RecyclerView adapter reports the expected row count before it reads texts or
 * clicks. Entries with height and weight make up the growth list. Entries with images feed the
 * album, which groups photos by year and month and opens a month grouped by day.
 */
package com.norvirel.fqchildren;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.norvirel.fqchildren.bean.BodyRecord;
import com.norvirel.fqchildren.bean.Child;
import com.norvirel.fqchildren.request.ReqAddDiary;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.request.ReqListByChildID;
import com.norvirel.fqchildren.ui.diary.BodyRecordActivity;
import com.norvirel.fqchildren.ui.diary.BodyRecordListActivity;
import com.norvirel.fqchildren.ui.diary.PhotoListActivity;
import com.norvirel.fqchildren.ui.diary.PhotoListActivity2;
import com.norvirel.fqchildren.utils.MySPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Growth records, adding a height/weight record, the photo album by month and by day. */
@RunWith(RobolectricTestRunner.class)
public class PhotoJobsTest {

    /**
     * Static, so it keeps counting across tests in the same JVM and every parentWithChild call
     * signs in with a phone number no earlier call used.
     */
    private static int next;

    @Before
    public void reset() {
        AppHost.reset();
    }

    /** Clicks a view and runs what the click posted (ButterKnife re-enables clicks through the looper). */
    private static void click(View v) {
        v.performClick();
        // Idling the main looper runs everything the click posted, so the caller can assert on its
        // effects at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new parent with a new current child, saved as the home tab saves it (CURRENT_CHILD_ID + CHILD_INFO). */
    private static String parentWithChild() {
        // Pre-increment gives 13641000001 on the first call, 13641000002 on the second, and so on.
        AppHost.signIn(String.valueOf(13641000000L + ++next));
        String id = AppHost.addChild("小乐", "m");
        ReqByID req = new ReqByID();
        req._id = id;
        // The child is read back from the server so CHILD_INFO holds the full record and not just
        // the id.
        Child child = AppHost.api().queryChild(req).blockingFirst().getData().get(0);
        MySPUtils.save("CHILD_INFO", child);
        return id;
    }

    private static long day(int year, int month, int day) {
        // Builds a local timestamp at 10:00 on the date. clear() drops seconds and milliseconds so
        // equal dates give equal values, and months are zero-based, hence month - 1: day(2024, 3,
        // 5) is 5 March 2024, 10:00.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, 10, 0);
        return c.getTimeInMillis();
    }

    private static void addDiary(String childId, long tagTime, double height, double weight, String imgList) {
        ReqAddDiary d = new ReqAddDiary();
        d.childId = childId;
        d.tagTime = tagTime;
        d.height = height;
        d.weight = weight;
        d.imgList = imgList;
        // An entry with no images and no positive height gets text content so it is not empty; the
        // 2024-06-08 entry in the first test takes this path.
        if (imgList.isEmpty() && height <= 0) {
            d.mainContent = "text";
        }
        // Checking code 0 here makes a failed seed fail the test at once instead of surfacing
        // later as a wrong row count.
        assertEquals(0, AppHost.api().addDiary(d).blockingFirst().getCode());
    }

    private static int rows(Activity a, int recyclerId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(recyclerId)).getAdapter();
        // An activity that has not set its adapter yet counts as zero rows, so await can poll
        // before the first reply.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void growthRecordsListShowsTheChildsRecords() {
        String child = parentWithChild();
        addDiary(child, day(2024, 3, 5), 101.5, 16.2, "");
        addDiary(child, day(2024, 6, 7), 104, 17, "");
        addDiary(child, day(2024, 6, 8), 0, 0, "");     // a plain diary is no growth record

        final BodyRecordListActivity list = Robolectric.buildActivity(BodyRecordListActivity.class).setup().get();
        // Only the two entries with height and weight become rows; the plain diary does not.
        assertTrue(AppHost.await(() -> rows(list, R.id.act_body_record_list_recyclerview) == 2, 5000));
        // A fixed 200 ms pause after the count settles lets the rows bind their texts before they
        // are read.
        AppHost.await(() -> false, 200);
        List<String> texts = AppHost.texts(list.getWindow().getDecorView());
        // Dates read as yyyy年MM月dd日 and values get one decimal plus a unit, so height 104 shows as
        // 104.0 cm.
        assertTrue(texts.toString(), texts.contains("2024年06月07日"));
        assertTrue(texts.toString(), texts.contains("104.0 cm"));
        assertTrue(texts.toString(), texts.contains("16.2 kg"));
    }

    @Test
    public void addedRecordIsSavedAndTheListReloads() {
        String child = parentWithChild();
        final BodyRecordListActivity list = Robolectric.buildActivity(BodyRecordListActivity.class).setup().get();
        click(list.findViewById(R.id.act_body_record_list_add_tv));
        final BodyRecordActivity add = (BodyRecordActivity) AppHost.next();

        ((EditText) add.findViewById(R.id.act_body_record_height_et)).setText("98.5");
        ((EditText) add.findViewById(R.id.act_body_record_weight_et)).setText("15");
        click(add.findViewById(R.id.act_body_record_publish_tv));

        // The add screen finishes on publish, and the list, still open, reloads to one row without
        // being restarted.
        assertTrue(AppHost.await(add::isFinishing, 5000));
        assertTrue(AppHost.await(() -> rows(list, R.id.act_body_record_list_recyclerview) == 1, 5000));
        // Page 1 of 15 is enough, as this child has a single record.
        ReqListByChildID req = new ReqListByChildID(1, 15, child);
        BodyRecord saved = AppHost.api().queryBodyRecordList(req).blockingFirst().getData().get(0);
        assertEquals(98.5, saved.getHeight(), 0.001);
        assertEquals(15, saved.getWeight(), 0.001);
    }

    @Test
    public void recordNeedsHeightAndWeight() {
        String child = parentWithChild();
        BodyRecordActivity add = Robolectric.buildActivity(BodyRecordActivity.class).setup().get();
        EditText height = add.findViewById(R.id.act_body_record_height_et);
        EditText weight = add.findViewById(R.id.act_body_record_weight_et);

        // Each invalid entry must toast and save nothing: empty height, height 0, weight 0, and a
        // lone dot for weight.
        click(add.findViewById(R.id.act_body_record_publish_tv));
        assertEquals("请输入身高", ShadowToast.getTextOfLatestToast());
        height.setText("0");
        click(add.findViewById(R.id.act_body_record_publish_tv));
        assertEquals("请输入身高", ShadowToast.getTextOfLatestToast());
        height.setText("100");
        weight.setText("0");
        click(add.findViewById(R.id.act_body_record_publish_tv));
        assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());
        weight.setText(".");
        click(add.findViewById(R.id.act_body_record_publish_tv));
        assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());

        // The 300 ms pause gives any save a click might have sent time to land before the list is
        // checked empty.
        AppHost.await(() -> false, 300);
        ReqListByChildID req = new ReqListByChildID(1, 15, child);
        assertTrue(AppHost.api().queryBodyRecordList(req).blockingFirst().getData().isEmpty());
    }

    @Test
    public void albumGroupsPhotosByYearAndMonthAndOpensTheMonthByDay() {
        String child = parentWithChild();
        // Four photos over three months: March 2023 has three, two of them in one entry; January
        // 2023 and December 2022 have one each.
        addDiary(child, day(2023, 3, 5), 0, 0, "/img/a.png,/img/b.png");
        addDiary(child, day(2023, 3, 9), 0, 0, "/img/c.png");
        addDiary(child, day(2023, 1, 2), 0, 0, "/img/d.png");
        addDiary(child, day(2022, 12, 31), 0, 0, "/img/e.png");

        final PhotoListActivity album = Robolectric.buildActivity(PhotoListActivity.class).setup().get();
        // Five rows match two year headers plus three month tiles for these dates.
        assertTrue(AppHost.await(() -> rows(album, R.id.act_photo_list_rcv) == 5, 5000));
        AppHost.await(() -> false, 200);
        List<String> texts = AppHost.texts(album.findViewById(R.id.act_photo_list_rcv));
        assertTrue(texts.toString(), texts.contains("2023"));
        assertTrue(texts.toString(), texts.contains("2022"));
        assertTrue(texts.toString(), texts.contains("共3张照片"));
        assertTrue(texts.toString(), texts.contains("共1张照片"));

        // the March 2023 tile opens its three photos, grouped by day
        RecyclerView rcv = album.findViewById(R.id.act_photo_list_rcv);
        boolean clicked = false;
        // Only attached row views are scanned, and the loop stops at the first one showing the
        // three-photo count.
        for (int i = 0; i < rcv.getChildCount() && !clicked; i++) {
            if (AppHost.texts(rcv.getChildAt(i)).contains("共3张照片")) {
                click(rcv.getChildAt(i));
                clicked = true;
            }
        }
        assertTrue(clicked);
        final PhotoListActivity2 days = (PhotoListActivity2) AppHost.next();
        // Five rows hold the two March days and their three photos; the two texts read are the day
        // headers.
        assertTrue(AppHost.await(() -> rows(days, R.id.act_photo_list_rcv) == 5, 5000));
        AppHost.await(() -> false, 200);
        List<String> dayTexts = AppHost.texts(days.findViewById(R.id.act_photo_list_rcv));
        assertEquals(dayTexts.toString(), 2, dayTexts.size());
        assertTrue(dayTexts.toString(), dayTexts.contains("2023年03月05日"));
        assertTrue(dayTexts.toString(), dayTexts.contains("2023年03月09日"));
    }

    @Test
    public void albumAllOpensEveryPhotoOrToastsWhenThereAreNone() {
        String child = parentWithChild();
        PhotoListActivity empty = Robolectric.buildActivity(PhotoListActivity.class).setup().get();
        // The 500 ms pause lets the empty reply arrive before the all-photos entry is tapped,
        // which then only toasts.
        AppHost.await(() -> false, 500);
        click(empty.findViewById(R.id.act_photo_list_all_ll));
        assertEquals("还未添加过相册日记哦", ShadowToast.getTextOfLatestToast());

        addDiary(child, day(2023, 5, 1), 0, 0, "/img/a.png");
        addDiary(child, day(2021, 5, 1), 0, 0, "/img/b.png");
        final PhotoListActivity album = Robolectric.buildActivity(PhotoListActivity.class).setup().get();
        // Two entries in different years give four rows, a year header and a month tile for each.
        assertTrue(AppHost.await(() -> rows(album, R.id.act_photo_list_rcv) == 4, 5000));
        click(album.findViewById(R.id.act_photo_list_all_ll));
        Intent started = shadowOf(album).peekNextStartedActivity();
        assertEquals(PhotoListActivity2.class.getName(), started.getComponent().getClassName());
        // The all entry passes every photo in the data extra, here the two images from both years.
        assertEquals(2, ((List<?>) started.getSerializableExtra("data")).size());
    }
}
