/*
 * Robolectric tests that drive the wallet's records page and the statistics screen from the app's
 * activities, after seeding a child's wallet through the shared WalletJobsTest helpers and the
 * wallet API. Each test signs in, adds a child, posts income and spending in cents, and then opens
 * the UI: the bottom bar's wallet tab, and for statistics its record icon. UI requests run
 * asynchronously, so every check on shown text or adapter data polls through AppHost.await with a
 * 5-second limit. The swipe-menu tests then check the stored records and the love jar's balance to
 * confirm that a delete or an edit reached the wallet.
 */
package com.norvirel.fqchildren.ui.wallet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norvirel.fqchildren.AppHost;
import com.norvirel.fqchildren.MainActivity;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.request.ReqAddWallet;
import com.norvirel.fqchildren.ui.wallet.bean.DayRecordBean;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import static com.norvirel.fqchildren.ui.wallet.WalletJobsTest.click;
import static com.norvirel.fqchildren.ui.wallet.WalletJobsTest.income;
import static com.norvirel.fqchildren.ui.wallet.WalletJobsTest.pick;
import static com.norvirel.fqchildren.ui.wallet.WalletJobsTest.records;
import static com.norvirel.fqchildren.ui.wallet.WalletJobsTest.row;
import static com.norvirel.fqchildren.ui.wallet.WalletJobsTest.spend;
import static com.norvirel.fqchildren.ui.wallet.WalletJobsTest.submit;
import static com.norvirel.fqchildren.ui.wallet.WalletJobsTest.text;
import static com.norvirel.fqchildren.ui.wallet.WalletJobsTest.walletOf;
import static com.norvirel.fqchildren.ui.wallet.WalletJobsTest.wapi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet record jobs: the records page and the statistics screen with its swipe menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")   // a tall screen, so every record row of these short lists is laid out
public class WalletRecordJobsTest {

    /**
     * Milliseconds per day, declared long so that 40 * DAY (3,456,000,000) does not overflow int
     * arithmetic.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Before
    public void reset() {
        // Runs before every test, so each test starts from AppHost's reset state and builds its
        // own account and child.
        AppHost.reset();
    }

    /**
     * Income is 100.00 plus an extra 20.00; spending is 4.50 now and 12.00 forty days ago. Forty
     * days is longer than any month, so the two spendings always fall under different month
     * headers.
     */
    @Test
    public void recordsPageListsSpendingAndIncomeByMonth() {
        AppHost.signIn("13670000101");
        String child = AppHost.addChild("小明", "m");
        income(child, 10000, true);
        ReqAddWallet extra = new ReqAddWallet();
        extra.childId = child;
        extra.money = 2000;
        extra.souType = "ext";
        extra.depict = "压岁钱";
        wapi().addWallet(extra).blockingFirst();
        spend(child, "target", 450);
        long monthAgo = System.currentTimeMillis() - 40 * DAY;
        spendAt(child, "free", 1200, monthAgo);
        View w = openWallet();
        ViewGroup pages = w.findViewById(R.id.frag_wallet_sliding_tablayout);
        // Child 0 of the sliding tab layout holds the tabs; tapping its child 1 opens the records
        // page.
        click(((ViewGroup) pages.getChildAt(0)).getChildAt(1));
        RecyclerView list = w.findViewById(R.id.frag_wallet_record_rcv);
        String month = new SimpleDateFormat("yyyy年MM月").format(new Date());
        // The spending tab is shown first, so this waits for the current 4.50 row before reading
        // the list.
        assertTrue(AppHost.await(() -> AppHost.texts(list).contains("-¥ 4.50"), 5000));
        List<String> spent = AppHost.texts(list);
        String older = new SimpleDateFormat("yyyy年MM月").format(new Date(monthAgo));
        // Newer months come first: the current month's header sits above the month of the 12.00
        // spending.
        assertTrue(spent.indexOf(month) < spent.indexOf(older));
        // The line right after each month header is that month's spending total, e.g. 4.50 for now
        // and 12.00 for forty days ago.
        assertEquals(spent.indexOf(month) + 1, spent.indexOf("支出： 4.50元"));
        assertEquals(spent.indexOf(older) + 1, spent.indexOf("支出： 12.00元"));
        assertTrue(spent.indexOf("-¥ 12.00") > spent.indexOf(older));
        // The spending from the "target" jar is listed under this jar label.
        assertTrue(spent.contains("长期目标罐"));

        ViewGroup tabs = w.findViewById(R.id.frag_wallet_record_tablayout);
        // Tab 1 of the record tabs switches the list to income, whose month total is 100.00 +
        // 20.00 = 120.00.
        click(tabs.getChildAt(1));
        assertTrue(AppHost.await(() -> AppHost.texts(list).contains("+¥ 100.00"), 5000));
        List<String> shown = AppHost.texts(list);
        assertTrue(shown.contains("收入： 120.00元"));
        assertTrue(shown.contains("+¥ 20.00"));
        assertTrue(shown.contains("额外收入"));
        assertTrue(shown.contains("压岁钱"));
        assertTrue(shown.contains("周零花钱"));
    }

    /**
     * The current week counts 9.00 (free, just now) + 5.00 (love) = 14.00. The 9.00 from forty
     * days ago falls outside this week but still adds earlier weeks and months to the period
     * strip.
     */
    @Test
    public void statisticsWeekMonthYearAndPeriodStrip() {
        WalletStatisticsActivityN stats = statisticsWithSpending("13670000102");
        View v = stats.getWindow().getDecorView();
        String today = new SimpleDateFormat("MM/dd").format(new Date());
        assertTrue(AppHost.await(() -> "¥ 14.00".equals(text(v, R.id.record_total_tv)), 5000));
        assertEquals("周总支出", text(v, R.id.record_title_tip));
        assertTrue(AppHost.await(() -> stats.weekData.get(today) == 14f, 5000));
        // The week chart has one x entry per day.
        assertEquals(7, stats.xData.length);
        // Forty days back spans at least five earlier weeks plus the current one.
        assertTrue(stats.stringAdapter.getData().size() >= 6);   // weeks since the first spending

        ViewGroup periods = v.findViewById(R.id.frag_record_type_tablayout);
        click(periods.getChildAt(1));
        assertEquals("月总支出", text(v, R.id.record_title_tip));
        assertTrue(AppHost.await(() -> stats.monthData.get(today) == 14f, 5000));
        assertTrue(stats.stringAdapter.getData().size() >= 2);
        RecyclerView strip = v.findViewById(R.id.frag_record_date_rcv);
        strip.scrollToPosition(0);
        AppHost.await(() -> false, 300);   // the month's total reply lands before another month is asked for
        click(row(strip, 0));      // the month of the first spending
        // The first month holds only the older 9.00 free spending, so the total is 9.00 with a
        // single outcome row.
        assertTrue(AppHost.await(() -> "¥ 9.00".equals(text(v, R.id.record_total_tv)), 5000));
        assertTrue(AppHost.await(() -> stats.outcomeAdapter.getData().size() == 1, 5000));

        click(periods.getChildAt(2));
        assertEquals("年总支出", text(v, R.id.record_title_tip));
        String thisMonth = new SimpleDateFormat("yyyy/MM").format(new Date());
        assertTrue(AppHost.await(() -> stats.yearData.get(thisMonth) == 14f, 5000));
        // The year chart has one x entry per month, keyed yyyy/MM.
        assertEquals(12, stats.xData.length);
    }

    @Test
    public void statisticsSortJarFilterAndIncome() {
        WalletStatisticsActivityN stats = statisticsWithSpending("13670000106");
        View v = stats.getWindow().getDecorView();
        assertTrue(AppHost.await(() -> stats.outcomeAdapter.getData().size() == 2, 5000));
        // The current week has two outcome rows: love 5.00, spent last, and free 9.00.
        assertEquals("love", stats.outcomeAdapter.getData().get(0).walletType);   // newest first
        click(v.findViewById(R.id.frag_record_sort_ll));
        click(v.findViewById(R.id.frag_record_sort_rbtn2));
        assertEquals("金额", text(v, R.id.frag_record_sort_tv));
        // Sorting by amount puts the 9.00 free row ahead of the 5.00 love row.
        assertTrue(AppHost.await(() -> "free".equals(stats.outcomeAdapter.getData().get(0).walletType), 5000));

        pick(v.findViewById(R.id.frag_record_nice_spinner), 1);
        // Jar filter entry 1 leaves only the 5.00 love spending.
        assertTrue(AppHost.await(() -> "¥ 5.00".equals(text(v, R.id.record_total_tv)), 5000));
        assertTrue(AppHost.await(() -> stats.outcomeAdapter.getData().size() == 1, 5000));
        pick(v.findViewById(R.id.frag_record_nice_spinner), 0);

        pick(v.findViewById(R.id.frag_record_title_nice_spinner), 1);
        assertEquals("周总收入", text(v, R.id.record_title_tip));
        assertTrue(AppHost.await(() -> "¥ 100.00".equals(text(v, R.id.record_total_tv)), 5000));
        // The auto-distributed 100.00 income appears as four records, one per jar share.
        assertTrue(AppHost.await(() -> stats.inputAdapter.getData().size() == 4, 5000));
        assertEquals(View.VISIBLE, v.findViewById(R.id.frag_record_input_rcv).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.frag_record_output_rcv).getVisibility());
        pick(v.findViewById(R.id.frag_record_nice_spinner), 1);   // the income total follows the jar filter
        assertTrue(AppHost.await(() -> stats.inputAdapter.getData().size() == 1, 5000));
        // The love jar's share of the 100.00 income is 10.00, which also matches its balance of
        // 1000 cents in the swipe-menu tests.
        assertTrue(AppHost.await(() -> "¥ 10.00".equals(text(v, R.id.record_total_tv)), 5000));
    }

    @Test
    public void noSpendingYet_showsCurrentWeekEmpty() {
        AppHost.signIn("13670000103");
        AppHost.addChild("小明", "m");
        WalletStatisticsActivityN stats = openStatistics();
        View v = stats.getWindow().getDecorView();
        assertTrue(AppHost.await(() -> "¥ 0.00".equals(text(v, R.id.record_total_tv)), 5000));
        assertTrue(AppHost.await(() -> v.findViewById(R.id.frag_record_empty_iv).getVisibility() == View.VISIBLE, 5000));
        // Even with no records, the strip still holds one entry: the current week.
        assertEquals(1, stats.stringAdapter.getData().size());
    }

    @Test
    public void deleteSpendingFromSwipeMenu() {
        AppHost.signIn("13670000104");
        String child = AppHost.addChild("小明", "m");
        income(child, 10000, true);
        spend(child, "free", 900);
        spend(child, "love", 500);
        WalletStatisticsActivityN stats = openStatistics();
        View v = stats.getWindow().getDecorView();
        assertTrue(AppHost.await(() -> "¥ 14.00".equals(text(v, R.id.record_total_tv)), 5000));
        // Row 0 is the newest spending, love 5.00, and menu item 0 deletes it.
        swipeMenu(v.findViewById(R.id.frag_record_output_rcv), 0, 0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确定删除该记录", shadowOf(confirm).getMessage().toString());
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(AppHost.await(() -> "¥ 9.00".equals(text(v, R.id.record_total_tv)), 5000));
        assertTrue(AppHost.await(() -> stats.outcomeAdapter.getData().size() == 1, 5000));
        List<DayRecordBean> left = records(child, "output");
        assertEquals(1, left.size());
        assertEquals("free", left.get(0).walletType);
        // Deleting the 5.00 spending returns it to the love jar: 500 + 500 = 1000 cents.
        assertEquals(1000, walletOf(child).getMoneyLove(), 0);
    }

    @Test
    public void editSpendingFromSwipeMenu_rejectsZero() {
        AppHost.signIn("13670000105");
        String child = AppHost.addChild("小明", "m");
        income(child, 10000, true);
        spend(child, "love", 500);
        WalletStatisticsActivityN stats = openStatistics();
        View v = stats.getWindow().getDecorView();
        assertTrue(AppHost.await(() -> "¥ 5.00".equals(text(v, R.id.record_total_tv)), 5000));
        swipeMenu(v.findViewById(R.id.frag_record_output_rcv), 0, 1);
        Fragment edit = stats.getSupportFragmentManager().findFragmentById(R.id.frag_record_container_fl);
        assertTrue(edit instanceof EditOutputFragment);
        View e = edit.getView();
        assertEquals("爱心罐", text(e, R.id.frag_edit_output_type_tv));
        EditText money = e.findViewById(R.id.frag_wallet_consume_money_et);
        assertEquals("5.00", money.getText().toString());
        // The remaining amount is the love jar's 10.00 minus the 5.00 spent.
        assertTrue(AppHost.await(() -> "(剩余:¥5.00)".equals(text(e, R.id.frag_wallet_consume_remains_tv)), 5000));
        View finish = e.findViewById(R.id.frag_wallet_consume_finish_tv);
        // an emptied field does not send the loaded amount
        assertEquals("支出的零花钱需大于0", submit(money, "", finish));
        // Zero is refused with the same message as an empty field.
        assertEquals("支出的零花钱需大于0", submit(money, "0", finish));

        money.setText("3");
        ((EditText) e.findViewById(R.id.frag_wallet_consume_remarks_et)).setText("文具");
        click(finish);
        assertTrue(AppHost.await(() -> "¥ 3.00".equals(text(v, R.id.record_total_tv)), 5000));
        // A successful save removes the edit fragment from its container.
        assertTrue(stats.getSupportFragmentManager().findFragmentById(R.id.frag_record_container_fl) == null);
        DayRecordBean held = records(child, "output").get(0);
        assertEquals(300, held.money, 0);
        assertEquals("文具", held.depict);
        // The love jar's balance is now 1000 - 300 cents, with the 3.00 edit replacing the 5.00
        // spending.
        assertEquals(700, walletOf(child).getMoneyLove(), 0);
    }

    // ---- helpers ----

    /** 100.00 auto-distributed, 9.00 spent from free 40 days ago and just now, then 5.00 from love; opens statistics. */
    private static WalletStatisticsActivityN statisticsWithSpending(String phone) {
        AppHost.signIn(phone);
        String child = AppHost.addChild("小明", "m");
        income(child, 10000, true);
        spendAt(child, "free", 900, System.currentTimeMillis() - 40 * DAY);
        spendAt(child, "free", 900, System.currentTimeMillis() - 1000);
        spend(child, "love", 500);
        return openStatistics();
    }

    /**
     * Posts a spending in cents from the given jar, dated by targetTime, and fails the test unless
     * the reply code is 0.
     */
    static void spendAt(String childId, String jar, long cents, long time) {
        ReqAddWallet req = new ReqAddWallet();
        req.childId = childId;
        req.walletType = jar;
        req.money = cents;
        req.targetTime = time;
        assertEquals(0, wapi().addOutput(req).blockingFirst().getCode());
    }

    private static View openWallet() {
        AppHost.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.bottomBar);
        // Child 1 of the bottom bar is the wallet tab.
        click(bar.getChildAt(1));
        // The root view of the wallet's total field lets callers find every wallet view by id.
        return main.findViewById(R.id.frag_wallet_sum_money_tv).getRootView();
    }

    /** Wallet tab, then the record icon, which starts the statistics screen. */
    private static WalletStatisticsActivityN openStatistics() {
        View w = openWallet();
        click(w.findViewById(R.id.frag_wallet_to_record_iv));
        // AppHost.next() gives the activity started by the tap.
        return (WalletStatisticsActivityN) AppHost.next();
    }

    /** Swipes a row's right menu open and taps its item (0 delete, 1 edit). */
    private static void swipeMenu(SwipeMenuRecyclerView list, int position, int item) {
        View rowView = row(list, position);
        // Opens the right menu with a duration of 1 ms.
        list.smoothOpenRightMenu(position, 1);
        // Advances the paused main looper by 50 ms so the open animation runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Applies the scroller's pending position to the row before its menu item is tapped.
        rowView.computeScroll();
        ViewGroup menu = rowView.findViewById(R.id.swipe_right);
        click(menu.getChildAt(item));
    }
}
