/*
 * Tests a signed-in tutor editing his own profile page, TutorDetailActivity opened with his own
 * account: bio, years of experience, expertise and style photos. ownPage() logs in with PHONE,
 * opens the page for ACCOUNT and waits until the bio shown equals the backend's. Each edit is
 * driven through the editor activity that AppHost.next() returns, then checked twice. The first
 * check reads the page's text. The second reads the backend again through depict() or styles(),
 * which call CourseApi directly.
 */
package com.norvirel.fqchildren;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvirel.fqchildren.bean.FAMien;
import com.norvirel.fqchildren.bean.TutorDepict;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.request.ReqByAccount;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.ui.tutor.EditTutorMienActivity;
import com.norvirel.fqchildren.ui.tutor.TutorDetailActivity;
import com.norvirel.fqchildren.ui.tutor.TutorEditDepictActivity;
import com.norvirel.fqchildren.ui.tutor.TutorEditExpertActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tutor edits his own profile (bio, years, expertise, style photos) from his tutor page. */
@RunWith(RobolectricTestRunner.class)
public class TutorJobsTest {

    /**
     * PHONE and ACCOUNT must belong to the same tutor; only then is the detail page the tutor's
     * own page, with edit icons and an add tile.
     */
    private static final String PHONE = "13900000003";
    private static final String ACCOUNT = "900003";
    /**
     * Base64 bytes of the image file that the faked picker returns in the style-photo test.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mN4KZdMEmIY1TCqYfhqAAD5hmoQnYE4EAAAAABJRU5ErkJggg==";

    @Before
    public void reset() {
        AppHost.reset();
    }

    /**
     * Clicks, then runs every task queued on the main looper, so work posted by the click is done
     * before the next line.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CourseApi courseApi() {
        AppHost.backend();
        return MyApp.getInstance().getApplicationComponent().getCourseApi();
    }

    private static TutorDepict depict() {
        ReqByAccount req = new ReqByAccount();
        req.account = ACCOUNT;
        // Takes the first entry of the response list; an empty list makes get(0) throw.
        return courseApi().getTutorDepict(req).blockingFirst().getData().get(0);
    }

    /** The tutor's own page, with the bio tab loaded. */
    private static TutorDetailActivity ownPage() {
        AppHost.logIn(PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorDetailActivity.class)
                .putExtra("account", ACCOUNT);
        final TutorDetailActivity page = Robolectric.buildActivity(TutorDetailActivity.class, intent).setup().get();
        final String bio = depict().getDepict();
        // Waits for the bio text to match the backend, so each test starts from a loaded page and
        // not from the layout's placeholder.
        assertTrue(AppHost.await(() -> bio.equals(text(page, R.id.frag_tutor_depict_tv)), 5000));
        return page;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void editBioSavesAndShowsIt() {
        final TutorDetailActivity page = ownPage();
        String years = depict().getEmpiric();
        click(page.findViewById(R.id.frag_tutor_depict_iv));
        final TutorEditDepictActivity edit = (TutorEditDepictActivity) AppHost.next();

        ((EditText) edit.findViewById(R.id.act_tutor_edit_depict_et)).setText("  亲子财商十年  ");
        click(edit.findViewById(R.id.act_tutor_edit_depict_submit_tv));

        assertTrue(AppHost.await(edit::isFinishing, 5000));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("亲子财商十年", text(page, R.id.frag_tutor_depict_tv));
        assertEquals("亲子财商十年", depict().getDepict());
        // Saving the bio must leave the years field on the backend unchanged.
        assertEquals(years, depict().getEmpiric());
    }

    @Test
    public void bioAndExpertiseMayNotBeEmpty() {
        final TutorDetailActivity page = ownPage();
        String bio = depict().getDepict();
        String expert = depict().getExpert();

        click(page.findViewById(R.id.frag_tutor_depict_iv));
        Activity edit = AppHost.next();
        ((EditText) edit.findViewById(R.id.act_tutor_edit_depict_et)).setText("   ");
        click(edit.findViewById(R.id.act_tutor_edit_depict_submit_tv));
        assertEquals("简介不能为空", ShadowToast.getTextOfLatestToast());

        click(page.findViewById(R.id.frag_tutor_expert_iv));
        Activity expertEdit = AppHost.next();
        assertTrue(expertEdit instanceof TutorEditExpertActivity);
        ((EditText) expertEdit.findViewById(R.id.act_tutor_edit_depict_et)).setText("");
        click(expertEdit.findViewById(R.id.act_tutor_edit_depict_submit_tv));
        assertEquals("擅长不能为空", ShadowToast.getTextOfLatestToast());

        // The condition is never true, so this waits the full 300 ms. Any stray save has time to
        // land before the checks that nothing changed.
        AppHost.await(() -> false, 300);
        assertFalse(edit.isFinishing() || expertEdit.isFinishing());
        assertEquals(bio, depict().getDepict());
        assertEquals(expert, depict().getExpert());
    }

    @Test
    public void pickingYearsOfExperienceSavesThem() {
        final TutorDetailActivity page = ownPage();
        click(page.findViewById(R.id.frag_tutor_empiric_edit_iv));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(picker);
        // Clicks the seventh item, index 6, of the picker list; the page and the backend then both
        // read 7年.
        shadowOf(picker).clickOnItem(6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(AppHost.await(() -> "7年".equals(text(page, R.id.frag_tutor_empiric_tv)), 5000));
        assertEquals("7年", depict().getEmpiric());
    }

    @Test
    public void editExpertiseSavesAndShowsIt() {
        final TutorDetailActivity page = ownPage();
        click(page.findViewById(R.id.frag_tutor_expert_iv));
        final TutorEditExpertActivity edit = (TutorEditExpertActivity) AppHost.next();
        // The editor opens prefilled with the current expertise from the backend.
        assertEquals(depict().getExpert(), ((EditText) edit.findViewById(R.id.act_tutor_edit_depict_et)).getText().toString());

        ((EditText) edit.findViewById(R.id.act_tutor_edit_depict_et)).setText("儿童零花钱规划");
        click(edit.findViewById(R.id.act_tutor_edit_depict_submit_tv));

        assertTrue(AppHost.await(edit::isFinishing, 5000));
        assertEquals("儿童零花钱规划", text(page, R.id.frag_tutor_expert_tv));
        assertEquals("儿童零花钱规划", depict().getExpert());
    }

    private static List<FAMien> styles() {
        ReqList req = new ReqList();
        req.limit = 30;
        req.account = ACCOUNT;
        return courseApi().getFAStyleList(req).blockingFirst().getData();
    }

    private static int rows(Activity a, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(id)).getAdapter();
        // An adapter that is not set yet counts as zero rows, so the wait loops can poll before
        // the list is bound.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void stylePhotosAreAddedByUploadAndDeleted() throws Exception {
        final TutorDetailActivity page = ownPage();
        final int before = styles().size();
        // the "+" tile of the style tab opens the editor
        assertTrue(AppHost.await(() -> rows(page, R.id.frag_tutor_mien_rcv) == before + 1, 5000));
        AppHost.await(() -> false, 100);
        // Child 0 is the add tile, which opens the editor activity.
        click(((RecyclerView) page.findViewById(R.id.frag_tutor_mien_rcv)).getChildAt(0));
        final EditTutorMienActivity edit = (EditTutorMienActivity) AppHost.next();
        assertNotNull(edit);
        assertTrue(AppHost.await(() -> rows(edit, R.id.act_edit_tutor_mien_rcv) == before + 1, 5000));
        AppHost.await(() -> false, 100);

        // "+" opens the picker; it hands back one PNG, which is uploaded and added
        click(((RecyclerView) edit.findViewById(R.id.act_edit_tutor_mien_rcv)).getChildAt(0));
        // The add tile starts a picker for a result; its request intent is needed to send the
        // result back.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mien.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Flag 0 is Base64.DEFAULT.
            out.write(android.util.Base64.decode(PNG, 0));
        }
        // Returns the written file's URI as if the picker had chosen it; the editor then uploads
        // it, and the backend count rises by one.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(AppHost.await(() -> styles().size() == before + 1, 5000));

        // a second pick in the same editor adds only the new picture
        assertTrue(AppHost.await(() -> rows(edit, R.id.act_edit_tutor_mien_rcv) == before + 2, 5000));
        click(((RecyclerView) edit.findViewById(R.id.act_edit_tutor_mien_rcv)).getChildAt(0));
        pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(AppHost.await(() -> styles().size() == before + 2, 5000));
        AppHost.await(() -> false, 300);
        // After a further 300 ms the backend count is still before + 2, so the second upload did
        // not send the first picture again.
        assertEquals(before + 2, styles().size());

        // the tutor opens the editor again
        click(edit.findViewById(R.id.act_edit_tutor_mien_cancel_tv));
        click(((RecyclerView) page.findViewById(R.id.frag_tutor_mien_rcv)).getChildAt(0));
        final EditTutorMienActivity again = (EditTutorMienActivity) AppHost.next();
        // A fresh editor loads both new photos from the backend: the add tile plus before + 2
        // photos gives before + 3 rows.
        assertTrue(AppHost.await(() -> rows(again, R.id.act_edit_tutor_mien_rcv) == before + 3, 5000));
        AppHost.await(() -> false, 100);

        // 编辑 → select the new (last) tile → 删除
        RecyclerView grid = again.findViewById(R.id.act_edit_tutor_mien_rcv);
        click(again.findViewById(R.id.act_edit_tutor_mien_edit_tv));
        AppHost.await(() -> false, 100);
        // In edit mode, taps the last tile, the newest photo, to select it for deletion.
        click(grid.getChildAt(grid.getChildCount() - 1));
        click(again.findViewById(R.id.act_edit_tutor_mien_delete_tv));
        assertTrue(AppHost.await(() -> styles().size() == before + 1, 5000));
        // After deleting one of two new photos, the backend has before + 1 photos, and the grid
        // shows that many plus the add tile. Edit mode ends, and the button reads 编辑 again.
        assertEquals(before + 2, rows(again, R.id.act_edit_tutor_mien_rcv));
        assertEquals("编辑", text(again, R.id.act_edit_tutor_mien_edit_tv));
    }
}
