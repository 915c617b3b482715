/*
 * Robolectric tests for the wallet tab of MainActivity and the screens it opens over the tabs:
 * income, spending, settings, jar detail, the distribution dialogs and sharing. Each test first
 * seeds data directly through WalletApi with blocking calls (income, spend), so the backend
 * already holds it when openWallet builds the activity. The test then drives the views with click,
 * pick and submit, and it checks two things: the text the views show, and the backend's own state
 * read back through walletOf, records and backendConfig. Amounts go to the backend in cents and
 * appear on screen in yuan with two decimals, so 10000 shows as 100.00. Screens opened over the
 * tabs are found through addedFragments and lastAdded, which need main to have been set by
 * openWallet.
 */
package com.norvirel.fqchildren.ui.wallet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.blankj.utilcode.util.SPUtils;
import com.norvirel.fqchildren.AppHost;
import com.norvirel.fqchildren.MainActivity;
import com.norvirel.fqchildren.MyApp;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.UserInfo;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.net.WalletApi;
import com.norvirel.fqchildren.request.ReqAddWallet;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.request.ReqWalletRecord;
import com.norvirel.fqchildren.ui.diary.SettingChildInfoActivity;
import com.norvirel.fqchildren.ui.login.LoginActivity;
import com.norvirel.fqchildren.ui.my.BindPhoneActivity2;
import com.norvirel.fqchildren.ui.wallet.bean.DayRecordBean;
import com.norvirel.fqchildren.ui.wallet.bean.Wallet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet tab jobs driven through WalletFragment and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * Set only by openWallet; addedFragments and lastAdded read it, so they can run only after a
     * test has opened the wallet.
     */
    private MainActivity main;

    @Before
    public void reset() {
        // Runs before every test; each test then signs in and adds children itself, with its own
        // phone number.
        AppHost.reset();
    }

    /** Taps a view, then lets the main looper run (ButterKnife ignores a second tap until it has). */
    static void click(View view) {
        try {
            // The listener's static enabled flag is forced back on, so a tap is never swallowed
            // because the previous one's re-enable has not run yet.
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        // The condition holds at once, so this only gives the looper a turn and never waits.
        AppHost.await(() -> true, 0);
    }

    @Test
    public void overviewShowsSumAndTotals_andPickerSwitchesChild() {
        AppHost.signIn("13670000001");
        String second = AppHost.addChild("小红", "f");
        // The child added first gets 2000 cents with no auto split, so all of it stays
        // undistributed.
        income(second, 2000, false);
        String first = AppHost.addChild("小明", "m");
        // 10000 cents split automatically gives the love jar 1000. Spending 500 from it leaves
        // 500, shown as 5.00 in row 0, and the sum becomes 100.00 − 5.00 = 95.00.
        income(first, 10000, true);
        spend(first, "love", 500);
        View w = openWallet();
        assertTrue(AppHost.await(() -> "95.00元".equals(text(w, R.id.frag_wallet_sum_money_tv)), 5000));
        assertTrue(AppHost.await(() -> "100.00".equals(text(w, R.id.frag_wallet_total_income_tv)), 5000));
        assertEquals("5.00", text(w, R.id.frag_wallet_total_outcome_tv));
        RecyclerView jars = w.findViewById(R.id.frag_wallet_rcv);
        assertTrue(AppHost.await(() -> "5.00".equals(text(row(jars, 0), R.id.item_wallet_money_tv)), 5000));

        click(w.findViewById(R.id.frag_wallet_change_role_tv));
        RecyclerView picker = w.findViewById(R.id.frag_home_child_recyclerview);
        // The picker must list both children before one can be chosen.
        assertTrue(AppHost.await(() -> picker.getAdapter().getItemCount() == 2, 5000));
        AppHost.await(() -> false, 500);   // the picker then reloads the current child
        assertEquals("小明", text(w, R.id.frag_wallet_child_name_tv));
        click(rowWithText(picker, "小红"));
        // Choosing a row stores that child's id as the current child in SPUtils, and the wallet
        // then reloads for it.
        assertEquals(second, SPUtils.getInstance().getString("CURRENT_CHILD_ID"));
        assertTrue(AppHost.await(() -> "20.00元".equals(text(w, R.id.frag_wallet_sum_money_tv)), 5000));
        assertEquals("小红", text(w, R.id.frag_wallet_child_name_tv));
        // The second child's whole 2000 was never split, so the undistributed amount shows 20.00
        // and the sum 20.00元.
        assertTrue(AppHost.await(() -> "20.00".equals(text(w, R.id.frag_wallet_undistribute_money_tv)), 5000));
        // Row 0 is the love jar; it drops to 0.00 because this child's money was never split into
        // jars.
        assertEquals("0.00", text(row(jars, 0), R.id.item_wallet_money_tv));   // the jars follow the switch
        // After a choice the picker panel is hidden again.
        assertEquals(View.GONE, w.findViewById(R.id.frag_home_child_maneger_ll).getVisibility());
    }

    @Test
    public void gates_loggedOutGoesToLogin_noChildAsksToAddOne() {
        View w = openWallet();
        // Signed out, a wallet action starts LoginActivity instead of opening a screen.
        click(w.findViewById(R.id.frag_wallet_add_income_tv));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        AppHost.signIn("13670000002");
        click(w.findViewById(R.id.frag_wallet_pay_tv));
        // Signed in with no child, the pay button shows a dialog. Its positive button starts
        // SettingChildInfoActivity, and no wallet screen is added.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("抱歉，暂无孩子的信息哦~", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(SettingChildInfoActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(addedFragments().isEmpty());
    }

    @Test
    public void jarsShowBalancesAndUndistributed() {
        AppHost.signIn("13670000003");
        String child = AppHost.addChild("小明", "m");
        // The auto split puts 10% of 10000, 20%, 30% and 40% into rows 0 to 3 (1000, 2000, 3000
        // and 4000 cents). The 1250 without a split stays undistributed as 12.50, and spending 700
        // from free leaves 3000 − 700 = 2300, shown as 23.00 in row 2.
        income(child, 10000, true);
        income(child, 1250, false);
        spend(child, "free", 700);
        View w = openWallet();
        RecyclerView jars = w.findViewById(R.id.frag_wallet_rcv);
        assertTrue(AppHost.await(() -> "12.50".equals(text(w, R.id.frag_wallet_undistribute_money_tv)), 5000));
        assertEquals("10.00", text(row(jars, 0), R.id.item_wallet_money_tv));
        assertEquals("20.00", text(row(jars, 1), R.id.item_wallet_money_tv));
        assertEquals("23.00", text(row(jars, 2), R.id.item_wallet_money_tv));
        assertEquals("40.00", text(row(jars, 3), R.id.item_wallet_money_tv));

        // Tapping a jar's top area opens its action bar (select_ll). The check on row 0 shows that
        // only the tapped jar's bar is visible.
        click(row(jars, 2).findViewById(R.id.item_wallet_init_ll));
        AppHost.await(() -> false, 100);
        assertEquals(View.VISIBLE, row(jars, 2).findViewById(R.id.item_wallet_select_ll).getVisibility());
        assertEquals(View.GONE, row(jars, 0).findViewById(R.id.item_wallet_select_ll).getVisibility());
    }

    @Test
    public void autoDistributeSplitsUndistributed_andRefusesWhenNothingLeft() {
        AppHost.signIn("13670000004");
        String child = AppHost.addChild("小明", "m");
        income(child, 5000, false);
        View w = openWallet();
        assertTrue(AppHost.await(() -> "50.00".equals(text(w, R.id.frag_wallet_undistribute_money_tv)), 5000));

        click(w.findViewById(R.id.frag_wallet_auto_distribute_tv));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming asks the backend to split the undistributed 5000 cents.
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        // The result arrives as a new dialog, so the wait is for any dialog other than the
        // confirmation just answered.
        assertTrue(AppHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != ask, 5000));
        // 5000 split 10/20/30/40% gives 500, 1000, 1500 and 2000 cents, the four lines of the
        // message in jar order.
        assertEquals("爱心罐：5.00\n长期目标罐：10.00\n自由使用罐：15.00\n大额消费罐：20.00",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Wallet held = walletOf(child);
        assertEquals(0, held.getUndistributed(), 0);
        assertEquals(500, held.getMoneyLove(), 0);
        assertEquals(2000, held.getMoneyLarge(), 0);
        RecyclerView jars = w.findViewById(R.id.frag_wallet_rcv);
        assertTrue(AppHost.await(() -> "15.00".equals(text(row(jars, 2), R.id.item_wallet_money_tv)), 5000));
        assertEquals("0.00", text(w, R.id.frag_wallet_undistribute_money_tv));

        // With nothing left to split, a second confirmation only raises the toast. Resetting first
        // makes sure the toast read is the new one.
        ShadowToast.reset();
        click(w.findViewById(R.id.frag_wallet_auto_distribute_tv));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("暂无可分配的零花钱，请前往添加", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void distributeIntoOneJar_checksAmount() {
        AppHost.signIn("13670000005");
        String child = AppHost.addChild("小明", "m");
        income(child, 5000, false);
        View w = openWallet();
        RecyclerView jars = w.findViewById(R.id.frag_wallet_rcv);
        assertTrue(AppHost.await(() -> "50.00".equals(text(w, R.id.frag_wallet_undistribute_money_tv)), 5000));
        // Row 1 is the long-term target jar. Its distribute button appears only after its top area
        // has been tapped.
        click(row(jars, 1).findViewById(R.id.item_wallet_init_ll));
        AppHost.await(() -> false, 100);
        click(row(jars, 1).findViewById(R.id.item_wallet_distribute_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content is reached through the root view of one of its own widgets.
        View d = dialog.findViewById(R.id.dialog_distribute_wallet_finish_tv).getRootView();
        assertEquals("分配至 长期目标罐", text(d, R.id.dialog_distribute_wallet_title_tv));
        EditText money = d.findViewById(R.id.dialog_distribute_wallat_et);
        View finish = d.findViewById(R.id.dialog_distribute_wallet_finish_tv);

        assertEquals("輸入金额不能为空", submit(money, "", finish));
        assertEquals("分配的金额需大于0", submit(money, "0", finish));
        // 50.01 is rejected because only 50.00 is undistributed.
        assertEquals("超过最大可分配金额", submit(money, "50.01", finish));
        money.setText("12.5");
        click(finish);
        assertTrue(AppHost.await(() -> !dialog.isShowing(), 5000));
        Wallet held = walletOf(child);
        // 12.5 yuan becomes 1250 cents in the target jar, leaving 5000 − 1250 = 3750
        // undistributed.
        assertEquals(1250, held.getMoneyTarget(), 0);
        assertEquals(3750, held.getUndistributed(), 0);
        assertTrue(AppHost.await(() -> "12.50".equals(text(row(jars, 1), R.id.item_wallet_money_tv)), 5000));
        assertEquals("37.50", text(w, R.id.frag_wallet_undistribute_money_tv));
    }

    @Test
    public void jarNoteIsSaved_emptyNoteJustCloses() {
        AppHost.signIn("13670000006");
        String child = AppHost.addChild("小明", "m");
        // 10000… rather, 1000 cents split automatically gives the love jar 100, shown as 1.00 in
        // row 0, which proves the jars are drawn before the note dialog is opened.
        income(child, 1000, true);
        View w = openWallet();
        RecyclerView jars = w.findViewById(R.id.frag_wallet_rcv);
        assertTrue(AppHost.await(() -> "1.00".equals(text(row(jars, 0), R.id.item_wallet_money_tv)), 5000));
        click(row(jars, 0).findViewById(R.id.item_wallet_remark_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText note = dialog.findViewById(R.id.dialog_wallat_remark_et);
        note.setText("捐给图书角");
        // A non-empty note is saved as the love jar's note and the dialog closes.
        click(dialog.findViewById(R.id.dialog_wallet_remark_finish_tv));
        assertTrue(AppHost.await(() -> !dialog.isShowing(), 5000));
        assertEquals("捐给图书角", walletOf(child).getNoteLove());

        click(row(jars, 0).findViewById(R.id.item_wallet_remark_tv));
        Dialog again = ShadowDialog.getLatestDialog();
        EditText prefilled = again.findViewById(R.id.dialog_wallat_remark_et);
        // Reopening the dialog fills the field with the stored note.
        assertEquals("捐给图书角", prefilled.getText().toString());
        prefilled.setText("");
        click(again.findViewById(R.id.dialog_wallet_remark_finish_tv));
        // An emptied note closes the dialog at once and leaves the stored note as it was.
        assertFalse(again.isShowing());
        assertEquals("捐给图书角", walletOf(child).getNoteLove());
    }

    @Test
    public void jarDetailListsSpendingAndIncomeByMonth() {
        AppHost.signIn("13670000007");
        String child = AppHost.addChild("小明", "m");
        income(child, 10000, true);
        // The love jar gets 1000 of the 10000 and loses 300, leaving 700 (7.00). The 900 spent
        // from the free jar must not appear in the love jar's list.
        spend(child, "love", 300);
        spend(child, "free", 900);
        View w = openWallet();
        RecyclerView jars = w.findViewById(R.id.frag_wallet_rcv);
        assertTrue(AppHost.await(() -> "7.00".equals(text(row(jars, 0), R.id.item_wallet_money_tv)), 5000));
        click(row(jars, 0).findViewById(R.id.item_wallet_init_ll));
        AppHost.await(() -> false, 100);
        click(row(jars, 0).findViewById(R.id.item_wallet_record_tv));
        MoneyBoxFragment box = (MoneyBoxFragment) lastAdded();
        View v = box.getView();
        assertEquals("爱心罐", text(v, R.id.frag_money_box_name_tv));
        assertEquals("7.00", text(v, R.id.frag_money_box_remains_tv));
        assertTrue(AppHost.await(() -> "3.00".equals(text(v, R.id.frag_money_box_outcome_tv)), 5000));
        RecyclerView list = v.findViewById(R.id.frag_money_box_rcv);
        // Records are stamped with the current time, so the month header is this month in the
        // list's yyyy年MM月 form.
        String month = new SimpleDateFormat("yyyy年MM月").format(new Date());
        assertTrue(AppHost.await(() -> AppHost.texts(list).contains("-¥ 3.00"), 5000));
        assertTrue(AppHost.texts(list).contains(month));
        assertTrue(AppHost.texts(list).contains("支出： 3.00元"));
        assertFalse(AppHost.texts(list).contains("-¥ 9.00"));

        ViewGroup tabs = v.findViewById(R.id.frag_money_box_seg_tab_ly);
        // Tab 1 switches the list to income: the love jar's 1000-cent share shows as +¥ 10.00 with
        // a matching monthly total.
        click(tabs.getChildAt(1));
        assertTrue(AppHost.await(() -> AppHost.texts(list).contains("+¥ 10.00"), 5000));
        assertTrue(AppHost.texts(list).contains("收入： 10.00元"));
    }

    @Test
    public void addIncome_extraWithRemarkAndAutoDistribute_rejectsZero() {
        AppHost.signIn("13670000008");
        String child = AppHost.addChild("小明", "m");
        View w = openWallet();
        click(w.findViewById(R.id.frag_wallet_add_income_tv));
        WalletAddFragment add = (WalletAddFragment) lastAdded();
        View v = add.getView();
        EditText money = v.findViewById(R.id.frag_wallet_add_money_et);
        View finish = v.findViewById(R.id.frag_wallet_add_finish_tv);
        assertEquals("添加的零花钱不能小于0", submit(money, "", finish));
        // Both an empty field and 0 are refused with the same toast.
        assertEquals("添加的零花钱不能小于0", submit(money, "0", finish));

        // Spinner item 1 is the extra-income type, which reveals the remarks row; it is stored
        // with souType "ext".
        pick(v.findViewById(R.id.frag_wallet_add_nice_spinner), 1);
        assertEquals(View.VISIBLE, v.findViewById(R.id.frag_wallet_add_remarks_ll).getVisibility());
        ((EditText) v.findViewById(R.id.frag_wallet_add_remarks_et)).setText("压岁钱");
        ((ToggleButton) v.findViewById(R.id.frag_wallet_add_togglebtn)).setChecked(true);
        money.setText("12.5");
        ShadowToast.reset();
        click(finish);
        assertTrue(AppHost.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After success the add screen removes itself from the container.
        assertFalse(addedFragments().contains(add));
        assertTrue(SPUtils.getInstance().getBoolean(child + "SWITCH_AUTO_DIST", false));

        List<DayRecordBean> grows = records(child, "grow");
        assertEquals(1, grows.size());
        // 12.5 yuan is sent as 1250 cents, and with the toggle on it is split at once: love gets
        // 10%, 125 cents, and nothing stays undistributed.
        assertEquals(1250, grows.get(0).money, 0);
        assertEquals("ext", grows.get(0).souType);
        assertEquals("压岁钱", grows.get(0).depict);
        Wallet held = walletOf(child);
        assertEquals(0, held.getUndistributed(), 0);
        assertEquals(125, held.getMoneyLove(), 0);
        assertTrue(AppHost.await(() -> "12.50元".equals(text(w, R.id.frag_wallet_sum_money_tv)), 5000));

        // The toggle comes back as stored for this child.
        click(w.findViewById(R.id.frag_wallet_add_income_tv));
        assertTrue(((ToggleButton) lastAdded().getView().findViewById(R.id.frag_wallet_add_togglebtn)).isChecked());
    }

    @Test
    public void recordSpending_fromChosenJar_serverRefusesOverBalance() {
        AppHost.signIn("13670000009");
        String child = AppHost.addChild("小明", "m");
        income(child, 10000, true);
        View w = openWallet();
        assertTrue(AppHost.await(() -> "100.00元".equals(text(w, R.id.frag_wallet_sum_money_tv)), 5000));
        click(w.findViewById(R.id.frag_wallet_pay_tv));
        WalletConsumeFragment pay = (WalletConsumeFragment) lastAdded();
        View v = pay.getView();
        // The spend screen starts on the love jar (10% of 10000 → 10.00). Item 2 is the free jar,
        // which holds 30% → 30.00.
        assertTrue(AppHost.await(() -> "(剩余:¥10.00)".equals(text(v, R.id.frag_wallet_consume_remains_tv)), 5000));
        pick(v.findViewById(R.id.frag_wallet_consume_nice_spinner), 2);
        assertEquals("(剩余:¥30.00)", text(v, R.id.frag_wallet_consume_remains_tv));

        EditText money = v.findViewById(R.id.frag_wallet_consume_money_et);
        View finish = v.findViewById(R.id.frag_wallet_consume_finish_tv);
        assertEquals("支出的零花钱需大于0", submit(money, "0", finish));
        ShadowToast.reset();
        // 30.01 passes the local check but exceeds the free jar's 30.00. The refusal arrives as a
        // toast after a wait, and the screen stays open.
        money.setText("30.01");
        click(finish);
        assertTrue(AppHost.await(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertEquals("该罐子余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(addedFragments().contains(pay));
        // an emptied field after the refusal sends nothing
        assertEquals("支出的零花钱需大于0", submit(money, "", finish));

        click(v.findViewById(R.id.frag_wallet_consume_time_ll));
        AlertDialog dateDialog = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker picker = (DatePicker) shadowOf(dateDialog).getView();
        Calendar day = Calendar.getInstance();
        // The picked day is three days back, so the stored targetTime can be told apart from the
        // time of the tap.
        day.add(Calendar.DAY_OF_MONTH, -3);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(dateDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        String picked = new SimpleDateFormat("yyyy/MM/dd").format(day.getTime());
        assertTrue(text(v, R.id.frag_wallet_consume_time_tv).startsWith(picked));
        money.setText("7.5");
        ((EditText) v.findViewById(R.id.frag_wallet_consume_remarks_et)).setText("零食");
        click(finish);
        assertTrue(AppHost.await(() -> !addedFragments().contains(pay), 5000));
        // 3000 − 750 leaves 2250 cents in the free jar; the total spent becomes 7.50 and the sum
        // 100.00 − 7.50 = 92.50.
        assertEquals(2250, walletOf(child).getMoneyFree(), 0);
        List<DayRecordBean> outs = records(child, "output");
        assertEquals(1, outs.size());
        assertEquals("free", outs.get(0).walletType);
        assertEquals("零食", outs.get(0).depict);
        assertEquals(picked, new SimpleDateFormat("yyyy/MM/dd").format(new Date(outs.get(0).targetTime)));
        assertTrue(AppHost.await(() -> "7.50".equals(text(w, R.id.frag_wallet_total_outcome_tv)), 5000));
        assertEquals("92.50元", text(w, R.id.frag_wallet_sum_money_tv));
        RecyclerView jars = w.findViewById(R.id.frag_wallet_rcv);
        assertTrue(AppHost.await(() -> "22.50".equals(text(row(jars, 2), R.id.item_wallet_money_tv)), 5000));
    }

    @Test
    public void financeSettingsStoredPerChildAndSent() throws Exception {
        AppHost.signIn("13670000010");
        String child = AppHost.addChild("小明", "m");
        View w = openWallet();
        click(w.findViewById(R.id.frag_wallet_setting_tv));
        SettingFragment settings = (SettingFragment) lastAdded();
        View v = settings.getView();
        EditText money = v.findViewById(R.id.frag_setting_money_et);
        // With nothing saved for the child, the weekly amount field shows 30.0.
        assertEquals("30.0", money.getText().toString());
        money.setText("50");
        ((ToggleButton) v.findViewById(R.id.frag_setting_auto_add_tbtn)).setChecked(true);
        ((ToggleButton) v.findViewById(R.id.frag_setting_auto_tip_tbtn)).setChecked(true);
        click(v.findViewById(R.id.frag_setting_finish_tv));
        assertTrue(AppHost.await(() -> !addedFragments().contains(settings), 5000));
        // The 50 yuan entered is stored as 5000 cents under child id + WEEK_MONEY, next to the
        // three switch keys, and the same values are sent to the backend's config for the child.
        assertEquals(5000f, SPUtils.getInstance().getFloat(child + "WEEK_MONEY", 0), 0);
        assertTrue(SPUtils.getInstance().getBoolean(child + "SWITCH_AUTO_ADD", false));
        assertFalse(SPUtils.getInstance().getBoolean(child + "SWITCH_AUTO_DIST", true));
        assertTrue(SPUtils.getInstance().getBoolean(child + "SWITCH_AUTO_TIP", false));
        Map<String, Object> conf = backendConfig(child);
        assertEquals(5000.0, (Double) conf.get("money"), 0);
        assertEquals(true, conf.get("autoAdd"));
        // The backend's key is spelled autoDiatribe, and the check uses it as spelled.
        assertEquals(false, conf.get("autoDiatribe"));
        assertEquals(true, conf.get("autoNotified"));

        click(w.findViewById(R.id.frag_wallet_setting_tv));
        View again = lastAdded().getView();
        // Reopening settings loads the saved values back into the fields.
        assertEquals("50.0", text(again, R.id.frag_setting_money_et));
        assertTrue(((ToggleButton) again.findViewById(R.id.frag_setting_auto_add_tbtn)).isChecked());

        // an emptied amount keeps the loaded one
        Fragment reopened = lastAdded();
        ((EditText) again.findViewById(R.id.frag_setting_money_et)).setText("");
        click(again.findViewById(R.id.frag_setting_finish_tv));
        assertTrue(AppHost.await(() -> !addedFragments().contains(reopened), 5000));
        // Saving with an emptied amount keeps 5000 both locally and on the backend instead of
        // clearing it.
        assertEquals(5000f, SPUtils.getInstance().getFloat(child + "WEEK_MONEY", 0), 0);
        assertEquals(5000.0, (Double) backendConfig(child).get("money"), 0);
    }

    @Test
    public void shareCopiesLocalLink_needsBoundPhone() {
        UserInfo user = AppHost.signIn("13670000011");
        String child = AppHost.addChild("小明", "m");
        View w = openWallet();
        click(w.findViewById(R.id.frag_wallet_to_share_iv));
        assertEquals(View.VISIBLE, w.findViewById(R.id.frag_wallet_share_rl).getVisibility());
        // Tapping the link option hides the share panel, shows a toast and puts the share link,
        // built from the account and child id, on the clipboard as a URI.
        click(w.findViewById(R.id.frag_wallet_share_link_rl));
        assertEquals(View.GONE, w.findViewById(R.id.frag_wallet_share_rl).getVisibility());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://app.example/html/share.html?account=" + user.getAccount() + "&childId=" + child,
                clip.getPrimaryClip().getItemAt(0).getUri().toString());

        // Clearing the saved phone turns the share icon into a prompt to bind one, and the panel
        // stays hidden.
        user.setPhone("");
        UserHelper.saveUserInfo(user);
        click(w.findViewById(R.id.frag_wallet_to_share_iv));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("操作需要绑定手机号码", shadowOf(dialog).getMessage().toString());
        assertEquals(View.GONE, w.findViewById(R.id.frag_wallet_share_rl).getVisibility());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(BindPhoneActivity2.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    static WalletApi wapi() {
        // AppHost.backend() is called before the API is fetched from the application component, as
        // openWallet also does before building MainActivity.
        AppHost.backend();
        return MyApp.getInstance().getApplicationComponent().getWalletApi();
    }

    static void income(String childId, long cents, boolean auto) {
        ReqAddWallet req = new ReqAddWallet();
        req.childId = childId;
        req.money = cents;
        req.targetTime = System.currentTimeMillis();
        // The backend takes the auto-split choice as the strings yes and no, not as a boolean.
        req.autoDistribute = auto ? "yes" : "no";
        // A code of 0 is taken as success; any other code fails the seeding step at once.
        assertEquals(0, wapi().addWallet(req).blockingFirst().getCode());
    }

    static void spend(String childId, String jar, long cents) {
        ReqAddWallet req = new ReqAddWallet();
        req.childId = childId;
        // The jar is named by its type key, such as love or free.
        req.walletType = jar;
        req.money = cents;
        req.targetTime = System.currentTimeMillis();
        assertEquals(0, wapi().addOutput(req).blockingFirst().getCode());
    }

    static Wallet walletOf(String childId) {
        ReqByID req = new ReqByID();
        req.childId = childId;
        // The first wallet entry in the response is taken as the child's wallet.
        return wapi().queryWallet(req).blockingFirst().getData().get(0);
    }

    static List<DayRecordBean> records(String childId, String kind) {
        ReqWalletRecord req = new ReqWalletRecord();
        req.childId = childId;
        if ("grow".equals(kind)) {
            return wapi().queryGrow(req).blockingFirst().getData();
        }
        // Any kind other than grow reads the spending records.
        return wapi().queryOutput(req).blockingFirst().getData();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> backendConfig(String childId) throws Exception {
        // Reads the backend's private store and its configs map by reflection. The result is the
        // map saved for the child, or null if none was saved.
        Field store = AppHost.backend().getClass().getDeclaredField("store");
        store.setAccessible(true);
        Object s = store.get(AppHost.backend());
        Field configs = s.getClass().getDeclaredField("configs");
        configs.setAccessible(true);
        return ((Map<String, Map<String, Object>>) configs.get(s)).get(childId);
    }

    /** Starts MainActivity and selects the wallet tab ("四罐记账"); returns the wallet's root view. */
    private View openWallet() {
        AppHost.backend();
        // setup() runs the activity through its start-up lifecycle, so the bottom bar exists
        // before it is tapped.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.bottomBar);
        // Child 1 of the bottom bar is the wallet tab.
        click(bar.getChildAt(1));
        AppHost.await(() -> false, 200);
        // The root of the sum view is used, so later lookups can reach any view of the wallet tab,
        // including panels outside the tab's fragment.
        return main.findViewById(R.id.frag_wallet_sum_money_tv).getRootView();
    }

    /** Fragments opened over the tabs (FragmentUtils.add into act_main_container). */
    private List<Fragment> addedFragments() {
        // Waits 50 ms first, so a screen that was just opened or closed shows up in the list.
        AppHost.await(() -> false, 50);
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments placed in act_main_container count as screens opened over the tabs.
            if (f.getId() == R.id.act_main_container) {
                out.add(f);
            }
        }
        return out;
    }

    private Fragment lastAdded() {
        List<Fragment> added = addedFragments();
        assertFalse("no screen was opened", added.isEmpty());
        // The newest screen is last in the manager's list.
        return added.get(added.size() - 1);
    }

    static String submit(EditText field, String value, View finish) {
        // Toasts are reset first, so the text returned comes only from this tap, or is null if the
        // tap raised no toast.
        ShadowToast.reset();
        field.setText(value);
        click(finish);
        AppHost.await(() -> false, 50);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens a NiceSpinner's drop-down and taps the item at index. */
    static void pick(View spinner, int index) {
        click(spinner);
        try {
            // NiceSpinner keeps its drop-down in a private mPopup field, so the item is tapped
            // through that ListPopupWindow after the spinner has opened it.
            Field f = spinner.getClass().getDeclaredField("mPopup");
            f.setAccessible(true);
            ((ListPopupWindow) f.get(spinner)).performItemClick(index);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppHost.await(() -> false, 50);
    }

    static View row(RecyclerView list, int position) {
        // Waits up to 3000 ms for the row to be bound, and fails with the row's index if it never
        // is.
        assertTrue("row " + position, AppHost.await(() -> list.findViewHolderForAdapterPosition(position) != null, 3000));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View rowWithText(RecyclerView list, String text) {
        // Rows are checked in adapter order, and the first one showing the text is returned.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (AppHost.texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    static String text(View root, int id) {
        // The view must be a TextView or one of its subclasses, such as the EditText fields read
        // here.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
