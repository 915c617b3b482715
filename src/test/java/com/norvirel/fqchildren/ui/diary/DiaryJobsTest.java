/*
 * Robolectric tests that drive the diary screens through their real views and then check what the
 * backend stored through AppHost.api(). Each test signs in with its own phone number and adds a
 * child. It then walks the screens with the ChildJobsTest helpers (open, next, click, await) and
 * asserts on view text, visibility, toasts, started intents and services, and the saved diaries.
 * AppHost.reset runs before every test and ChildJobsTest.closeAll after it. The static helpers
 * diaries, text, photo, detailOf and pickTutor are package-visible, and the tests below build on
 * them.
 */
package com.norvirel.fqchildren.ui.diary;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.WindowManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norvirel.fqchildren.AppHost;
import com.norvirel.fqchildren.MainActivity;
import com.norvirel.fqchildren.R;
import com.blankj.utilcode.util.SPUtils;
import com.norvirel.fqchildren.RecordingService;
import com.norvirel.fqchildren.bean.Diary;
import com.norvirel.fqchildren.request.ReqAddDiary;
import com.norvirel.fqchildren.utils.MySPUtils;
import com.norvirel.fqchildren.request.ReqListByChildID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.norvirel.fqchildren.ui.diary.ChildJobsTest.await;
import static com.norvirel.fqchildren.ui.diary.ChildJobsTest.byText;
import static com.norvirel.fqchildren.ui.diary.ChildJobsTest.click;
import static com.norvirel.fqchildren.ui.diary.ChildJobsTest.itemOf;
import static com.norvirel.fqchildren.ui.diary.ChildJobsTest.next;
import static com.norvirel.fqchildren.ui.diary.ChildJobsTest.open;
import static com.norvirel.fqchildren.ui.diary.ChildJobsTest.pickOption;
import static com.norvirel.fqchildren.ui.diary.ChildJobsTest.rows;
import static com.norvirel.fqchildren.ui.diary.ChildJobsTest.settle;
import static com.norvirel.fqchildren.ui.diary.ChildJobsTest.shows;
import static com.norvirel.fqchildren.ui.diary.ChildJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Writing, reading, sharing, editing and deleting diaries. */
@RunWith(RobolectricTestRunner.class)
public class DiaryJobsTest {
    @Before
    public void reset() {
        // Runs before each test. No two tests here sign in with the same phone number, so one
        // test's diaries never show up in another's lists.
        AppHost.reset();
    }

    @After
    public void closeActivities() {
        // Closes the activities that the open and next calls left running during the test.
        ChildJobsTest.closeAll();
    }

    /**
     * Reads only the first page of at most 15 diaries, synchronously through blockingFirst. Null
     * data comes back as an empty list, so callers can call size or isEmpty without a null check.
     */
    static List<Diary> diaries(String childId) {
        ReqListByChildID req = new ReqListByChildID();
        req.page = 1;
        req.limit = 15;
        req.childId = childId;
        List<Diary> list = AppHost.api().queryDiaryList(req).blockingFirst().getData();
        return list == null ? Collections.<Diary>emptyList() : list;
    }

    /**
     * The cast also covers EditText, which extends TextView, so the same helper reads what the
     * user typed.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A small PNG in the app's cache, as the system picker would hand back. */
    static Uri photo() throws IOException {
        // Each call overwrites the same cache file with an 8x8 ARGB bitmap encoded as PNG. The
        // stream is closed by try-with-resources before the file Uri is returned, so whoever reads
        // the Uri sees the whole file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void createRecordShowsChildAndOpensTheChosenDiaryType() {
        AppHost.signIn("13630000101");
        AppHost.addChild("果果", "f");
        HomeFragment home = ChildJobsTest.home();
        // The home list fills asynchronously, so the test waits for the child's name before it
        // uses the floating button.
        assertTrue(await(() -> shows(home.getView(), "果果")));
        click(home.getActivity().findViewById(R.id.act_main_float_action_button));
        CreateRecordActivity create = next(CreateRecordActivity.class);
        assertEquals("果果", text(create, R.id.act_create_record_child_name_tv));
        assertEquals("1095", text(create, R.id.act_create_record_total_day_tv));

        // Picking this type finishes the chooser and opens DiaryActivity with the child-talk
        // section hidden and only its opener shown, unlike opening with TYPE_CHILD_TALK in the
        // next test.
        click(create.findViewById(R.id.act_create_record_type2_tv));
        assertTrue(create.isFinishing());
        DiaryActivity diary = next(DiaryActivity.class);
        assertEquals(View.GONE, diary.findViewById(R.id.act_diary_child_talk_ll).getVisibility());
        assertEquals(View.VISIBLE, diary.findViewById(R.id.act_diary_open_child_talk_tv).getVisibility());
    }

    @Test
    public void writeAndPublishDiaryWithTagTitlePlacePrivacyTutorAndPhoto() throws IOException {
        AppHost.signIn("13630000102");
        String child = AppHost.addChild("米米", "f");
        DiaryActivity diary = open(DiaryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiaryActivity.class).putExtra("type", DiaryActivity.TYPE_CHILD_TALK));
        assertEquals(View.VISIBLE, diary.findViewById(R.id.act_diary_child_talk_ll).getVisibility());

        // tag from the server's list
        View tags = diary.findViewById(R.id.act_diary_flowlayout);
        // Tags arrive from the server asynchronously, so the test waits for a known label before
        // it opens the tag panel and clicks it.
        assertTrue(await(() -> byText(tags, "运动") != null));
        click(diary.findViewById(R.id.act_diary_add_tag_tv));
        assertEquals(View.VISIBLE, diary.findViewById(R.id.act_diary_tag_rl).getVisibility());
        click(byText(tags, "运动"));
        assertEquals("运动", text(diary, R.id.act_diary_add_tag_tv));
        // a tag of one's own (event 1102)
        click(diary.findViewById(R.id.act_diary_add_tag_tv));
        click(byText(tags, "自定义"));
        // Confirming an empty custom tag is rejected with a toast, and the tag row keeps its
        // earlier value.
        click(diary.findViewById(R.id.frag_diary_tag_comfirn_tv));
        assertEquals("标签不能为空", toast());
        ((EditText) diary.findViewById(R.id.frag_diary_tag_et)).setText(" 骑车 ");
        click(diary.findViewById(R.id.frag_diary_tag_comfirn_tv));
        // The input " 骑车 " comes back trimmed to "骑车", and that trimmed value is what the server
        // stores as the single tab.
        assertEquals("骑车", text(diary, R.id.act_diary_add_tag_tv));

        // title
        click(diary.findViewById(R.id.act_diary_title_ll));
        click(diary.findViewById(R.id.frag_diary_title_comfirn_tv));
        assertEquals("标题不能为空", toast());
        ((EditText) diary.findViewById(R.id.frag_diary_title_et)).setText("第一次骑车");
        click(diary.findViewById(R.id.frag_diary_title_comfirn_tv));
        assertEquals("第一次骑车", text(diary, R.id.act_diary_title_tv));

        // place (event 1006)
        click(diary.findViewById(R.id.act_diary_location_ll));
        LocateActivity locate = next(LocateActivity.class);
        RecyclerView places = locate.findViewById(R.id.act_locate_rcv);
        assertTrue(await(() -> byText(places, "不显示位置") != null));
        // The row's item view is clicked, not the label, and the choice finishes LocateActivity.
        // This choice is shown on the diary, but it is saved as an empty place name.
        click(itemOf(places, byText(places, "不显示位置")));
        assertTrue(locate.isFinishing());
        assertEquals("不显示位置", text(diary, R.id.act_diary_location_tv));

        // date
        int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
        click(diary.findViewById(R.id.act_diary_time_ll));
        ChildJobsTest.pickDate(year, 0, 15);
        assertEquals(year + "-01-15", text(diary, R.id.act_diary_time_tv));

        // privacy
        click(diary.findViewById(R.id.act_diary_privacy_ll));
        // Option index 1 is shown as "仅自己可见" and saved as privacy "private".
        pickOption(1);
        assertEquals("仅自己可见", text(diary, R.id.act_diary_privacy_tv));

        // tutor: the row's invite button (event 1007)
        pickTutor(diary, "周明");

        // nothing written yet
        click(diary.findViewById(R.id.act_diary_publish_tv));
        assertEquals("日记内容不能为空", toast());

        // a photo through the picker
        RecyclerView grid = diary.picRecyclerView;
        // Before any photo is picked, the grid holds exactly one cell. Clicking that cell starts
        // an activity for result. Feeding back a photo Uri makes the adapter count two, while the
        // saved diary holds one image.
        assertTrue(await(() -> grid.getChildCount() == 1));
        click(grid.getChildAt(0));
        ShadowActivity.IntentForResult pick = shadowOf(diary).getNextStartedActivityForResult();
        assertNotNull(pick);
        shadowOf(diary).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo()));
        assertTrue(await(() -> grid.getAdapter().getItemCount() == 2));

        ((EditText) diary.findViewById(R.id.act_diary_child_talk_et)).setText("我会骑车啦");
        // The counter shows the typed length over 100: "我会骑车啦" has 5 characters, so it reads
        // 5/100.
        assertEquals("5/100", text(diary, R.id.act_diary_child_talk_count_tv));
        ((EditText) diary.findViewById(R.id.act_diary_et)).setText("今天在公园学会了骑自行车。");
        click(diary.findViewById(R.id.act_diary_publish_tv));
        // Publishing uploads and saves asynchronously, and the activity finishes only once that
        // work is done.
        assertTrue(await(diary::isFinishing));

        List<Diary> saved = diaries(child);
        assertEquals(1, saved.size());
        Diary d = saved.get(0);
        assertEquals("第一次骑车", d.getTitle());
        assertEquals("我会骑车啦", d.getChildContent());
        assertEquals("今天在公园学会了骑自行车。", d.getMainContent());
        assertEquals(Collections.singletonList("骑车"), d.getTabList());
        // tagTime is epoch milliseconds; it is formatted in the default time zone so it can be
        // compared with the picked day.
        assertEquals(year + "-01-15", new SimpleDateFormat("yyyy-MM-dd").format(new Date(d.getTagTime())));
        assertEquals("", d.getPlaceName());
        assertEquals("private", d.getPrivacy());
        assertEquals(1, d.getImgList().size());
        assertTrue(d.getImgList().get(0).startsWith("/upload/"));
        // The one comment entry comes from the tutor picked earlier with pickTutor.
        assertEquals(1, d.getComList().size());
    }

    @Test
    public void tutorCardInvitesTheChosenTutor() {
        AppHost.signIn("13630000103");
        AppHost.addChild("朵朵", "f");
        DiaryActivity diary = open(DiaryActivity.class, new Intent(RuntimeEnvironment.getApplication(), DiaryActivity.class));
        click(diary.findViewById(R.id.act_diary_tutor_ll));
        TutorListActivity tutors = next(TutorListActivity.class);
        RecyclerView list = tutors.findViewById(R.id.act_tutor_list_recyclerview);
        assertTrue(await(() -> byText(list, "陈静") != null));
        View card = tutors.findViewById(R.id.act_tutor_list_card_ll);
        // Clicking the row itself, rather than its invite button, only fills and shows the card;
        // the card's own invite button then picks the tutor.
        click(itemOf(list, byText(list, "陈静")));
        assertEquals(View.VISIBLE, card.getVisibility());
        // The expected name is read from the card, and after the invite it must appear unchanged
        // on the diary's tutor row.
        String shown = text(tutors, R.id.act_tutor_list_name_tv);
        click(tutors.findViewById(R.id.act_tutor_list_invite_btn));
        assertTrue(tutors.isFinishing());
        assertEquals(shown, text(diary, R.id.act_diary_tutor_tv));
    }

    // ---- the voice note (RecordingService) ----

    @Test
    public void recordVoiceNoteThenPublishUploadsIt() throws IOException {
        AppHost.signIn("13630000104");
        String child = AppHost.addChild("笑笑", "m");
        // Granting RECORD_AUDIO up front lets the recorder button start the service directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        DiaryActivity diary = open(DiaryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiaryActivity.class).putExtra("type", DiaryActivity.TYPE_OF_DIARY));
        click(diary.findViewById(R.id.act_diary_add_record_tv));
        assertEquals(View.VISIBLE, diary.findViewById(R.id.act_diary_recorder_rl).getVisibility());

        // The first click starts RecordingService and shows the start tip; a second click on the
        // same view stops the service.
        click(diary.findViewById(R.id.act_diary_recorder_tv));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        assertEquals(RecordingService.class.getName(), started.getComponent().getClassName());
        assertEquals("开始录音.", text(diary, R.id.act_diary_recorder_tip_tv));
        // the recorder's output (there is no microphone here)
        File take = new File(Environment.getExternalStorageDirectory(), "CSSN/cssn_recorder.mp4");
        try (FileOutputStream out = new FileOutputStream(take)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        click(diary.findViewById(R.id.act_diary_recorder_tv));
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(RecordingService.class.getName(), stopped.getComponent().getClassName());
        // The finish button appears only after the service is stopped, and pressing it hides the
        // whole recorder panel.
        assertEquals(View.VISIBLE, diary.findViewById(R.id.act_diary_recorder_finish_tv).getVisibility());
        click(diary.findViewById(R.id.act_diary_recorder_finish_tv));
        assertEquals(View.GONE, diary.findViewById(R.id.act_diary_recorder_rl).getVisibility());

        // a recording alone is no content
        click(diary.findViewById(R.id.act_diary_publish_tv));
        assertEquals("日记内容不能为空", toast());
        ((EditText) diary.findViewById(R.id.act_diary_et)).setText("听听我唱的歌");
        click(diary.findViewById(R.id.act_diary_publish_tv));
        assertTrue(await(diary::isFinishing));
        Diary d = diaries(child).get(0);
        // The stored sound is the upload URL; the actual value is passed as the assertion message.
        assertTrue(d.getSound(), d.getSound().startsWith("http://media.example/upload/"));
    }

    @Test
    public void tappingTheVoiceNotePlaysIt() throws Exception {
        AppHost.signIn("13630000105");
        String child = AppHost.addChild("安安", "m");
        // The diary is added straight through the API, with no UI, so the home list has one row
        // that carries a sound URL.
        ReqAddDiary req = new ReqAddDiary();
        req.childId = child;
        req.title = "有声日记";
        req.sound = "http://media.example/upload/voice.mp4";
        AppHost.api().addDiary(req).blockingFirst();
        // Registers the URL with ShadowMediaPlayer as 2000 ms long with no preparation delay, so
        // setting the source and preparing succeed.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(req.sound), new ShadowMediaPlayer.MediaInfo(2000, 0));

        HomeFragment home = ChildJobsTest.home();
        RecyclerView list = home.mRecyclerView;
        assertTrue(await(() -> byText(list, "有声日记") != null));
        View row = itemOf(list, byText(list, "有声日记"));
        click(row.findViewById(R.id.item_diary_sound_tv));
        // mMediaPlayer is a private field, so it is read by reflection after the first tap has
        // created it.
        Field field = HomeFragment.class.getDeclaredField("mMediaPlayer");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(home);
        assertNotNull(player);
        assertEquals(DataSource.toDataSource(req.sound), shadowOf(player).getDataSource());
        // A state other than IDLE or ERROR shows that the tap set the data source and got past
        // preparation.
        assertTrue(shadowOf(player).getState() != ShadowMediaPlayer.State.IDLE
                && shadowOf(player).getState() != ShadowMediaPlayer.State.ERROR);
        // The keep-screen-on window flag is expected to be set once playback starts.
        assertTrue((home.getActivity().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // taps pause, resume, then pause again
        for (int tap = 0; tap < 3; tap++) {
            click(itemOf(list, byText(list, "有声日记")).findViewById(R.id.item_diary_sound_tv));
        }
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
    }

    @Test
    public void homeRowOpensDiaryDetailButBodyRecordsDoNot() {
        AppHost.signIn("13630000106");
        String child = AppHost.addChild("天天", "m");
        ReqAddDiary body = new ReqAddDiary();
        body.childId = child;
        // A diary with only weight, height and a tagTime is a body record. Its row shows the
        // weight as "18.0 kg".
        body.weight = 18;
        body.height = 105;
        body.tagTime = 1000L;
        AppHost.api().addDiary(body).blockingFirst();
        ReqAddDiary req = new ReqAddDiary();
        req.childId = child;
        req.title = "去动物园";
        req.childContent = "大象好大";
        req.mainContent = "看到了长颈鹿";
        req.tabList = "旅行";
        req.placeName = "动物园";
        req.imgList = "/img/banner-orange.png,/img/course-blue.png";
        AppHost.api().addDiary(req).blockingFirst();

        HomeFragment home = ChildJobsTest.home();
        RecyclerView list = home.mRecyclerView;
        // The wait holds until the list has three rows and the body-record row is present.
        assertTrue(await(() -> rows(list) == 3 && byText(list, "18.0 kg") != null));
        click(itemOf(list, byText(list, "18.0 kg")));
        // Tapping the body-record row starts no activity, unlike the ordinary diary row below.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        click(itemOf(list, byText(list, "去动物园")));
        DiaryDetailActivity detail = next(DiaryDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        assertTrue(await(() -> shows(root, "去动物园")));
        assertEquals("天天", text(detail, R.id.act_diary_detail_child_name_tv));
        // The detail screen prefixes the child's words with two tab characters and wraps the tag
        // in # marks.
        assertEquals("\t\t大象好大", text(detail, R.id.act_diary_detail_child_content_tv));
        assertTrue(text(detail, R.id.act_diary_detail_content_tv).contains("看到了长颈鹿"));
        assertEquals("#旅行#", text(detail, R.id.act_diary_tag_tv));
        assertTrue(text(detail, R.id.act_diary_placename_tv).contains("动物园"));

        // 邀请导师点评: the picked tutor is invited on this diary, which keeps its own fields
        click(detail.findViewById(R.id.act_diary_detail_invite_ll));
        TutorListActivity tutors = next(TutorListActivity.class);
        RecyclerView tutorList = tutors.findViewById(R.id.act_tutor_list_recyclerview);
        assertTrue(await(() -> byText(tutorList, "陈静") != null));
        click(itemOf(tutorList, byText(tutorList, "陈静")));
        click(tutors.findViewById(R.id.act_tutor_list_invite_btn));
        // The invite is saved asynchronously, so the test polls the server until the comment
        // appears.
        assertTrue(await(() -> diaries(child).get(0).getComList().size() == 1));
        Diary invited = diaries(child).get(0);
        // The tutor name in the comment is stored Base64-encoded, so it is decoded before it is
        // compared.
        assertEquals("陈静", new String(android.util.Base64.decode(invited.getComList().get(0).getFaName(), android.util.Base64.DEFAULT)));
        assertEquals("去动物园", invited.getTitle());
        assertEquals("大象好大", invited.getChildContent());
        assertEquals(Collections.singletonList("旅行"), invited.getTabList());
        assertEquals("动物园", invited.getPlaceName());
        // the detail reloads and shows each photo once
        assertTrue(await(() -> detail.diary.getComList().size() == 1));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.act_diary_detail_image_ll)).getChildCount());
    }

    /** The detail screen of a new diary of a new child, opened as the home list opens it. */
    static DiaryDetailActivity detailOf(String phone, String title) {
        AppHost.signIn(phone);
        String child = AppHost.addChild("小树", "m");
        MySPUtils.save("CHILD_INFO", ChildJobsTest.child(child));
        ReqAddDiary req = new ReqAddDiary();
        req.childId = child;
        req.title = title;
        req.mainContent = "原来的内容";
        req.imgList = "/img/banner-orange.png,/img/course-blue.png";
        req.tabList = "运动";
        req.tagTime = System.currentTimeMillis() - 2 * 24 * 3600 * 1000L;
        req.sound = "http://media.example/upload/voice.mp4";
        String id = AppHost.api().addDiary(req).blockingFirst().getData().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiaryDetailActivity.class).putExtra("DIARY_ID", id);
        DiaryDetailActivity detail = open(DiaryDetailActivity.class, intent);
        assertTrue(await(() -> title.equals(text(detail, R.id.act_diary_detail_title_tv))));
        return detail;
    }

    @Test
    public void shareFetchesTheLinkAndOpensTheShareSheet() {
        DiaryDetailActivity detail = detailOf("13630000107", "分享的日记");
        String id = detail.getIntent().getStringExtra("DIARY_ID");
        // The more button shows the action sheet. Choosing the moments share hides the sheet only
        // after the link has been fetched.
        click(detail.findViewById(R.id.act_diary_detail_more_tv));
        View sheet = detail.findViewById(R.id.act_diary_detail_shadow_rl);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        click(detail.findViewById(R.id.act_diary_share_moments_tv));
        assertTrue(await(() -> sheet.getVisibility() == View.GONE));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND whose subject is the title. Its text starts with the
        // main content and ends with the diary link carrying this diary's id.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("分享的日记", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.startsWith("原来的内容"));
        assertTrue(body, body.endsWith("http://app.example/html/diary.html?diaryId=" + id));
    }

    @Test
    public void deleteAfterConfirmRemovesTheDiary() {
        DiaryDetailActivity detail = detailOf("13630000108", "要删的日记");
        // Reads the current child id from preferences; the assertions below depend on it naming
        // the child that detailOf added.
        String child = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        click(detail.findViewById(R.id.act_diary_detail_more_tv));
        click(detail.findViewById(R.id.act_diary_delete_tv));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button dismisses the dialog and leaves the diary on the server.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(1, diaries(child).size());
        click(detail.findViewById(R.id.act_diary_delete_tv));
        // The positive button deletes the diary and then finishes the detail screen.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(await(detail::isFinishing));
        assertTrue(diaries(child).isEmpty());
    }

    @Test
    public void editDiarySavesTheNewTextAndDetailReloads() {
        DiaryDetailActivity detail = detailOf("13630000109", "要改的日记");
        String child = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        // This snapshot is taken before any edit, so the fields the editor must not touch can be
        // compared afterwards.
        Diary before = diaries(child).get(0);
        // a tutor picked in the editor, then cancelled, is not invited
        click(detail.findViewById(R.id.act_diary_detail_more_tv));
        click(detail.findViewById(R.id.act_diary_edit_tv));
        EditDiaryActivity cancelled = next(EditDiaryActivity.class);
        pickTutor(cancelled, "周明");
        // settle lets pending work finish, so an empty comment list afterwards shows that
        // cancelling sent no invite.
        click(cancelled.findViewById(R.id.act_diary_cancel_tv));
        settle();
        assertTrue(diaries(child).get(0).getComList().isEmpty());

        click(detail.findViewById(R.id.act_diary_detail_more_tv));
        click(detail.findViewById(R.id.act_diary_edit_tv));
        EditDiaryActivity edit = next(EditDiaryActivity.class);
        pickTutor(edit, "周明");
        EditText main = edit.findViewById(R.id.act_diary_et);
        // The editor loads the diary asynchronously; the test waits for the original text before
        // changing it.
        assertTrue(await(() -> "原来的内容".equals(main.getText().toString())));
        assertEquals("要改的日记", text(edit, R.id.act_diary_title_tv));

        // Clearing the main text makes the publish button refuse with the empty-content toast.
        main.setText("");
        click(edit.findViewById(R.id.act_diary_publish_tv));
        assertEquals("日记内容不能为空", toast());
        main.setText("改过的内容");
        click(edit.findViewById(R.id.act_diary_publish_tv));
        assertTrue(await(edit::isFinishing));
        Diary d = diaries(child).get(0);
        assertEquals("改过的内容", d.getMainContent());
        assertEquals("要改的日记", d.getTitle());
        // the photos, tag, date and voice note stay as loaded
        assertEquals(2, d.getImgList().size());
        assertEquals(before.getImgList(), d.getImgList());
        assertEquals(before.getTabList(), d.getTabList());
        assertEquals(before.getTagTime(), d.getTagTime());
        assertEquals(before.getSound(), d.getSound());
        // Only the tutor picked in the second, published editor becomes a comment.
        assertEquals(1, d.getComList().size());
        // event 1104: the detail screen reloads and shows each photo once
        assertTrue(await(() -> text(detail, R.id.act_diary_detail_content_tv).contains("改过的内容")));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.act_diary_detail_image_ll)).getChildCount());
    }

    /** The editor's 导师 row: the tutor list's row button picks the tutor (event 1007). */
    static void pickTutor(Activity editor, String name) {
        click(editor.findViewById(R.id.act_diary_tutor_ll));
        TutorListActivity tutors = next(TutorListActivity.class);
        RecyclerView tutorList = tutors.findViewById(R.id.act_tutor_list_recyclerview);
        assertTrue(await(() -> byText(tutorList, name) != null));
        click(itemOf(tutorList, byText(tutorList, name)).findViewById(R.id.item_tutor_invite_btn));
        assertTrue(tutors.isFinishing());
        assertEquals(name, text(editor, R.id.act_diary_tutor_tv));
    }

    @Test
    public void childTalkListFromHomeHeaderWithLoadMore() {
        AppHost.signIn("13630000110");
        String child = AppHost.addChild("壮壮", "m");
        // Sixteen diaries have only child talk and one has none, so 17 are stored.
        for (int i = 1; i <= 16; i++) {
            ChildJobsTest.addDiary(child, "", "", "童言" + i);
        }
        ChildJobsTest.addDiary(child, "没有童言", "只有正文", "");
        HomeFragment home = ChildJobsTest.home();
        assertTrue(await(() -> shows(home.getView(), "壮壮")));
        click(home.getView().findViewById(R.id.layout_leader_2_tv));
        ChildTalkListActivity talks = next(ChildTalkListActivity.class);
        RecyclerView list = talks.findViewById(R.id.act_child_talk_list_recyclerview);
        // The first page holds 15 rows, and the newest entry, "童言16", must be among them.
        assertTrue(await(() -> rows(list) == 15));
        assertTrue(await(() -> byText(list, "童言16") != null));
        assertTrue(shows(list, "壮壮"));
        // Moves the test clock on before triggering load-more.
        ChildJobsTest.pass(1100);
        talks.mRefreshLayout.autoLoadMore();
        // The total stops at 16 rather than 17: the diary without child talk is never listed.
        assertTrue(await(() -> rows(list) == 16));
    }

    @Test
    public void homeShortcutsNeedAChild() {
        // No child is added for this account, so the shortcut must not navigate.
        AppHost.signIn("13630000111");
        HomeFragment home = ChildJobsTest.home();
        ChildJobsTest.settle();
        click(home.getView().findViewById(R.id.layout_leader_2_tv));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("抱歉，暂无孩子的信息哦~", shadowOf(gate).getMessage().toString());
        // Instead, a dialog appears, and its positive button leads to the child-info setup screen.
        click(gate.getButton(DialogInterface.BUTTON_POSITIVE));
        next(SettingChildInfoActivity.class);
    }
}
