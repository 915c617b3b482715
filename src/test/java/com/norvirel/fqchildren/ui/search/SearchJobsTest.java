/*
 * Robolectric tests for the course search screen and the tutor search screen, each started through
 * the static helpers shared with CourseJobsTest. Each test types or taps a query, waits on the
 * adapters' data rather than on fixed delays, and then checks several things: which of the result
 * and tip sections is visible, the saved search history, toasts, the report entries the backend
 * stores, and the detail screen that a tapped row starts.
 */
package com.norvirel.fqchildren.ui.search;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norvirel.fqchildren.AppHost;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.Course;
import com.norvirel.fqchildren.ui.course.CourseDetailActivity;
import com.norvirel.fqchildren.ui.tutor.TutorDetailActivity;
import com.norvirel.fqchildren.utils.MyDateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.norvirel.fqchildren.ui.course.CourseJobsTest.assertStarted;
import static com.norvirel.fqchildren.ui.course.CourseJobsTest.click;
import static com.norvirel.fqchildren.ui.course.CourseJobsTest.clickRow;
import static com.norvirel.fqchildren.ui.course.CourseJobsTest.rows;
import static com.norvirel.fqchildren.ui.course.CourseJobsTest.start;
import static com.norvirel.fqchildren.ui.course.CourseJobsTest.store;
import static com.norvirel.fqchildren.ui.course.CourseJobsTest.toast;
import static com.norvirel.fqchildren.ui.course.CourseJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Searching courses and searching tutors. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    /**
     * Runs before each test; the first test expects an empty history tag list at its start, which
     * depends on this reset.
     */
    @Before
    public void reset() {
        AppHost.reset();
    }


    /**
     * Returns the texts shown inside a tag flow. They are compared by index against the flow's
     * child views when a tag is tapped.
     */
    static List<String> tags(View flow) {
        return AppHost.texts(flow);
    }

    /**
     * Collects the main names of the courses now in the adapter's data, in adapter order, so a
     * test can compare the whole result list at once.
     */
    static List<String> titles(SearchActivity a) {
        List<String> out = new ArrayList<>();
        for (Course c : a.courseAdapter.getData()) {
            out.add(c.getMainName());
        }
        return out;
    }

    /**
     * Fires the IME search action as the keyboard's search key would. The await condition never
     * becomes true, so the call only spends its 50 ms, letting the handler run before the caller
     * checks results.
     */
    static void search(TextView field, String text) {
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.await(() -> false, 50);
    }

    @Test
    public void hotWordTagSearchesWithoutSavingHistory() {
        SearchActivity a = start(SearchActivity.class, null);
        assertTrue(waitFor(() -> tags(a.hotTagFlow).contains("零花钱")));
        assertEquals(Collections.emptyList(), tags(a.historyTagFlow));

        // Taps the child view at the same index as the tag's text, which assumes the flow's
        // children and their texts line up one to one.
        click(a.hotTagFlow.getChildAt(tags(a.hotTagFlow).indexOf("零花钱")));
        assertEquals("零花钱", a.searchEt.getText().toString());
        assertTrue(waitFor(() -> titles(a).equals(Arrays.asList("四罐记账法"))));
        assertEquals(View.VISIBLE, a.courseLl.getVisibility());
        assertEquals(View.GONE, a.searchTipLl.getVisibility());
        // A hot-word tap runs the search but must leave the history empty, unlike the typed search
        // in the next test.
        assertEquals(Collections.emptyList(), MyDateUtil.getSearchHistory());

        // nothing found: the course section is hidden
        search(a.searchEt, "没有这门课");
        assertTrue(waitFor(() -> a.courseLl.getVisibility() == View.GONE));
    }

    @Test
    public void typedSearchIsSavedAndTappedResultIsReportedAndOpened() {
        SearchActivity a = start(SearchActivity.class, null);
        // A query of only spaces counts as empty and only raises the toast.
        search(a.searchEt, "  ");
        assertEquals("请输入您想要搜索的课程关键字", toast());

        search(a.searchEt, "财商");
        assertTrue(waitFor(() -> titles(a).containsAll(Arrays.asList("财商启蒙第一课", "家长财商课"))));
        // A typed query is stored as a history entry, here the only one.
        assertEquals(Arrays.asList("财商"), MyDateUtil.getSearchHistory());

        List<Map<String, Object>> reports = store("reports");
        // Keeping the count from before the tap lets the new report be read at index before,
        // however many entries exist already.
        int before = reports.size();
        Course first = a.courseAdapter.getData().get(0);
        clickRow(a.courseRcv, 0);
        assertStarted(CourseDetailActivity.class, "course_id", first.getCourseId());
        assertTrue(waitFor(() -> reports.size() == before + 1));
        Map<String, Object> report = reports.get(before);
        assertEquals("财商", report.get("searchText"));
        // The report's keyInfo holds the course's _id, while the started screen receives
        // getCourseId, so both ids are checked.
        assertEquals(first.get_id(), report.get("keyInfo"));
        assertEquals(first.getMainName(), report.get("resultTitle"));
        assertEquals("course", report.get("resultType"));

        // tapping the field brings back the tips with the saved history
        click(a.searchEt);
        assertEquals(View.VISIBLE, a.searchTipLl.getVisibility());
        assertEquals(Arrays.asList("财商"), tags(a.historyTagFlow));
    }

    @Test
    public void tutorSearchListsAllThenByNameOrCertificate() {
        SearchTutorActivity a = start(SearchTutorActivity.class, null);
        // Before any query, the screen lists every tutor: three here.
        assertTrue(waitFor(() -> a.faAdapter.getItemCount() == 3));
        search(a.searchEt, "");
        assertEquals("请输入导师姓名或证书编号", toast());

        search(a.searchEt, "周明");
        assertTrue(waitFor(() -> a.faAdapter.getItemCount() == 1));
        assertEquals(Arrays.asList("周明"), rows(a.recyclerView, R.id.item_fa_name_tv));
        search(a.searchEt, "FA2019003");
        // The name search already left exactly one row, so a row count could not show that the
        // certificate search has finished. Waiting on the account of the first row does.
        assertTrue(waitFor(() -> "900003".equals(a.faAdapter.getData().get(0).getAccount())));
        assertEquals(Arrays.asList("陈静"), rows(a.recyclerView, R.id.item_fa_name_tv));
        clickRow(a.recyclerView, 0);
        assertStarted(TutorDetailActivity.class, "account", "900003");
        // a search that matches no one empties the list
        search(a.searchEt, "无此导师");
        assertTrue(waitFor(() -> a.faAdapter.getItemCount() == 0));
    }
}
