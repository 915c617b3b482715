/*
 * Exercises the messages features under Robolectric: the notification list, the messages hub, a
 * tutor's invitation list, the tutor's comment form and a parent's list of reviews. Tests create
 * data directly through blocking AppHost.api calls and switch between a fresh parent and the fixed
 * tutor account. Each then builds the activity under test and polls with AppHost.await until its
 * RecyclerView fills. click idles the main looper after each tap, so started intents, toasts and
 * fragment changes are visible to the next assertion.
 */
package com.norvirel.fqchildren;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.norvirel.fqchildren.bean.Child;
import com.norvirel.fqchildren.bean.Diary;
import com.norvirel.fqchildren.request.ReqAddComment;
import com.norvirel.fqchildren.request.ReqAddDiary;
import com.norvirel.fqchildren.request.ReqByDiaryId;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.ui.course.CourseDetailActivity;
import com.norvirel.fqchildren.ui.diary.CommentDiaryActivity;
import com.norvirel.fqchildren.ui.diary.CommentDiaryFragment;
import com.norvirel.fqchildren.ui.diary.DiaryDetailActivity;
import com.norvirel.fqchildren.ui.message.MessageTabActivity;
import com.norvirel.fqchildren.ui.my.CommentInviteListActivity;
import com.norvirel.fqchildren.ui.my.FACommentListActivity;
import com.norvirel.fqchildren.utils.MySPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notifications, the messages hub, comment invitations, a tutor's comment, reviews of my child's diaries. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    private static final String TUTOR_PHONE = "13900000002";
    /**
     * The account id placed in a diary's faAccount. It has to belong to the user behind
     * TUTOR_PHONE, because that user is expected to see and answer the invitation.
     */
    private static final String TUTOR = "900002";
    /**
     * Static and never reset by the tests, so it keeps counting across tests in one JVM, and each
     * newParent call gets a phone number not used earlier in the run.
     */
    private static int next;

    @Before
    public void reset() {
        AppHost.reset();
    }

    private static void click(View v) {
        v.performClick();
        // Runs the work the click posted, such as starting an activity or committing a fragment,
        // before the test reads the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds a child and makes it current as the home tab does (CURRENT_CHILD_ID + CHILD_INFO). */
    private static String childOfSignedInUser() {
        String id = AppHost.addChild("小美", "f");
        ReqByID req = new ReqByID();
        req._id = id;
        // Reads the child back from the server, taking the first element of the query result,
        // because CHILD_INFO stores the whole Child object rather than just its id.
        Child child = AppHost.api().queryChild(req).blockingFirst().getData().get(0);
        MySPUtils.save("CHILD_INFO", child);
        return id;
    }

    private static String newParent() {
        // Pre-increment, so the first parent of a run gets the base number plus one and each later
        // one a higher number.
        String phone = String.valueOf(13643000000L + ++next);
        AppHost.signIn(phone);
        return phone;
    }

    /** The signed-in parent writes a diary for the child and invites the tutor to comment on it. */
    private static String diaryInvitingTutor(String childId, String title) {
        ReqAddDiary d = new ReqAddDiary();
        d.childId = childId;
        d.tagTime = System.currentTimeMillis();
        d.title = title;
        d.mainContent = "今天自己存了五块钱";
        // Naming the tutor's account here is what turns the diary into an invitation that the
        // tutor sees in the invite list.
        d.faAccount = TUTOR;
        // addDiary replies with the new diary's id as the first data element.
        return AppHost.api().addDiary(d).blockingFirst().getData().get(0);
    }

    private static Diary diary(String id) {
        ReqByDiaryId req = new ReqByDiaryId();
        req.diaryId = id;
        return AppHost.api().queryDiary(req).blockingFirst().getData().get(0);
    }

    private static int rows(Activity a, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(id)).getAdapter();
        // A list whose adapter is not set yet counts as zero rows, so await can start polling
        // before the first load arrives.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The first row of a list whose texts hold the given text. */
    private static View row(Activity a, int id, String text) {
        RecyclerView list = a.findViewById(id);
        // Only rows currently laid out as children are searched, so the wanted row must be on
        // screen. The failure message lists every text found in the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + AppHost.texts(list));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void notificationsListOpensTheCourseOfACourseNotice() {
        newParent();
        final MessageTabActivity tabs = Robolectric.buildActivity(MessageTabActivity.class).setup().get();
        // Waits for at least three notifications, then 100 ms more so the rows are laid out before
        // row reads them.
        assertTrue(AppHost.await(() -> rows(tabs, R.id.frag_notify_rcv) >= 3, 5000));
        AppHost.await(() -> false, 100);

        click(row(tabs, R.id.frag_notify_rcv, "四罐记账功能已更新"));      // action 0: nothing opens
        assertNull(shadowOf(tabs).getNextStartedActivity());
        click(row(tabs, R.id.frag_notify_rcv, "财商启蒙第一课开放报名"));  // action 2: the course
        Intent course = shadowOf(tabs).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        // The course id extra is carried over from the tapped notice to the detail screen.
        assertEquals("c101", course.getStringExtra("course_id"));
    }

    @Test
    public void messagesHubShowsTheInviteRowOnlyToTutors() {
        newParent();
        MessageTabActivity tabs = Robolectric.buildActivity(MessageTabActivity.class).setup().get();
        // A plain parent never sees the invitation row.
        assertEquals(View.GONE, tabs.findViewById(R.id.frag_message_invite_ll).getVisibility());
        click(tabs.findViewById(R.id.frag_message_review_ll));
        assertEquals(FACommentListActivity.class.getName(),
                shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());

        AppHost.logIn(TUTOR_PHONE);
        // A new hub is built after logIn so it reads the tutor's account from scratch.
        tabs = Robolectric.buildActivity(MessageTabActivity.class).setup().get();
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.frag_message_invite_ll).getVisibility());
        click(tabs.findViewById(R.id.frag_message_invite_ll));
        assertEquals(CommentInviteListActivity.class.getName(),
                shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inviteListShowsTheTutorsInvitationsAndOpensTheDiary() {
        newParent();
        String diaryId = diaryInvitingTutor(childOfSignedInUser(), "第一次存钱");

        AppHost.reset();                 // the parent logs out
        AppHost.logIn(TUTOR_PHONE);
        Robolectric.buildActivity(MainActivity.class).setup();   // its tabs make the tutor's seed child current
        // The invite list is built only after the main screen has made some child current.
        assertTrue(AppHost.await(() -> !SPUtils.getInstance().getString("CURRENT_CHILD_ID").isEmpty(), 5000));
        final CommentInviteListActivity invites = Robolectric.buildActivity(CommentInviteListActivity.class).setup().get();
        assertTrue(AppHost.await(() -> rows(invites, R.id.act_comment_invite_list_rcv) > 0, 5000));
        AppHost.await(() -> false, 100);
        // the newest invitation comes first
        View first = ((RecyclerView) invites.findViewById(R.id.act_comment_invite_list_rcv)).getChildAt(0);
        // The message argument prints the row's texts if the tutor's name is missing from them.
        assertTrue(AppHost.texts(first).toString(), AppHost.texts(first).contains("周明"));
        click(first);
        Intent open = shadowOf(invites).getNextStartedActivity();
        assertEquals(CommentDiaryActivity.class.getName(), open.getComponent().getClassName());
        // The invitation opens the comment page for the same diary id the parent created.
        assertEquals(diaryId, open.getStringExtra("DIARY_ID"));
    }

    @Test
    public void tutorCommentsOnTheDiary() {
        newParent();
        final String diaryId = diaryInvitingTutor(childOfSignedInUser(), "学会记账");
        AppHost.logIn(TUTOR_PHONE);
        // Gives the tutor a current child of their own before the comment page is built.
        childOfSignedInUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDiaryActivity.class)
                .putExtra("DIARY_ID", diaryId);
        final CommentDiaryActivity page = Robolectric.buildActivity(CommentDiaryActivity.class, intent).setup().get();
        // The title appears once the diary has loaded; the comment page reuses the diary-detail
        // title view id.
        assertTrue(AppHost.await(() -> "学会记账".equals(text(page, R.id.act_diary_detail_title_tv)), 5000));

        click(page.findViewById(R.id.act_diary_detail_comment_tv));
        CommentDiaryFragment form = null;
        // If several comment forms were present, the loop would keep the last one; the tap is
        // expected to add one.
        for (Object f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommentDiaryFragment) {
                form = (CommentDiaryFragment) f;
            }
        }
        assertNotNull(form);
        View view = form.getView();
        EditText content = view.findViewById(R.id.frag_comment_diary_content_et);
        // Input made only of spaces counts as empty, so the form shows a toast and stays open.
        content.setText("  ");
        click(view.findViewById(R.id.frag_comment_diary_confirm_tv));
        assertEquals("点评内容不能为空", ShadowToast.getTextOfLatestToast());

        content.setText("记账习惯很好，继续保持");
        click(view.findViewById(R.id.frag_comment_diary_confirm_tv));
        final CommentDiaryFragment sent = form;
        // A successful send removes the form fragment. Polling for that removal keeps the toast
        // check from running before the reply is handled.
        assertTrue(AppHost.await(() -> !page.getSupportFragmentManager().getFragments().contains(sent), 5000));
        assertEquals("点评成功", ShadowToast.getTextOfLatestToast());
        // The comment is read back from the server as the first entry of the diary's comment list.
        assertEquals("记账习惯很好，继续保持", diary(diaryId).getComList().get(0).getFaComment());
    }

    @Test
    public void reviewsOfMyChildsDiariesOpenTheDiary() {
        String parent = newParent();
        String child = childOfSignedInUser();
        String diaryId = diaryInvitingTutor(child, "零花钱计划");
        AppHost.logIn(TUTOR_PHONE);
        ReqAddComment comment = new ReqAddComment();
        comment.diaryId = diaryId;
        comment.comment = "计划写得很清楚";
        // Code 0 means the server accepted the tutor's comment, so the parent's review list has
        // something to show.
        assertEquals(0, AppHost.api().addComment(comment).blockingFirst().getCode());

        AppHost.logIn(parent);
        final FACommentListActivity reviews = Robolectric.buildActivity(FACommentListActivity.class).setup().get();
        // Exactly one row is expected, since this parent has one commented diary.
        assertTrue(AppHost.await(() -> rows(reviews, R.id.act_fa_comment_list_rcv) == 1, 5000));
        AppHost.await(() -> false, 100);
        View first = row(reviews, R.id.act_fa_comment_list_rcv, "计划写得很清楚");
        assertTrue(AppHost.texts(first).toString(), AppHost.texts(first).contains("周明"));

        click(first);
        // next returns the activity the click started.
        final Activity detail = AppHost.next();
        assertTrue(detail instanceof DiaryDetailActivity);
        assertEquals(diaryId, detail.getIntent().getStringExtra("DIARY_ID"));
        assertTrue(AppHost.await(() -> "计划写得很清楚".equals(text(detail, R.id.act_diary_detail_comment_content_tv)), 5000));
        // The detail page shows the commenting tutor's name alongside the comment text.
        assertEquals("周明", text(detail, R.id.fa_name_tv));
    }
}
