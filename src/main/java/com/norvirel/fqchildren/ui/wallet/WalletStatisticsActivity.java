/*
 * Shows a child's wallet spending week by week, with one tab per week, a pager of per-week record
 * lists and a line chart of daily spending for the selected week. Startup runs requestFirstOutput,
 * which finds the week of the earliest spending record and splits the span up to the current week
 * into weeks. Only then does initRecordData build the tabs, fragments and chart. The selected week
 * index, the week list and the day-keyed totals are shared fields that tab selection, event-bus
 * messages and deletion all reuse to reload the same week. A tapped record arrives as an event
 * that fills a detail overlay, from which the record can be edited or deleted.
 */
package com.norvirel.fqchildren.ui.wallet;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.Week;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.net.WalletApi;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.request.ReqWalletRecord;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.ui.login.LoginActivity;
import com.norvirel.fqchildren.ui.wallet.bean.DayRecordBean;
import com.norvirel.fqchildren.ui.wallet.bean.WalletRecordResponse;
import com.norvirel.fqchildren.utils.GsonUtils;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;
import com.norvirel.fqchildren.utils.LabelFormatter;
import com.norvirel.fqchildren.utils.NumberUtil;
import com.norvirel.fqchildren.utils.StatusBarUtil;
import com.norvirel.fqchildren.utils.WeekUtil;
import com.norvirel.fqchildren.widget.NoTouchViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.kongzue.dialog.v2.SelectDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletStatisticsActivity extends BaseActivity{

    @BindView(R.id.frag_record_vp)
    NoTouchViewPager mViewPager;
    @BindView(R.id.frag_record_tablayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.frag_record_time_tv)
    TextView timeTv;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.frag_record_shadow_rl)
    RelativeLayout recordShadowRl;
    @BindView(R.id.frag_record_output_detail_type_iv)
    ImageView recordTypeIv;
    @BindView(R.id.frag_record_output_detail_money_tv)
    TextView recordMoneyTv;
    @BindView(R.id.frag_record_output_detail_depict_tv)
    TextView recordDepictTv;
    @BindView(R.id.frag_record_output_detail_time_tv)
    TextView recordTimeTv;
    /**
     * Index of the week tab last selected. Reloads after edits or deletes reuse it, so it must
     * stay within weeks, mFragments and mTitles, which are built with one entry per week.
     */
    private int tablayout_pos;
    WalletApi walletApi;
    private String[] mTitles;
    private List<String> titleList = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Span covered by the tabs. After requestFirstOutput appends a time of day, these are full
     * "yyyy-MM-dd HH:mm:ss" strings.
     */
    private String recordEndTime;
    private String recordStartTime;
    /**
     * The seven "MM/dd" day keys of the charted week, in order. Chart x index i reads weekData
     * through week_keys.get(i), so the two are always rebuilt together in refreshLineData.
     */
    List<String> week_keys = new ArrayList<>();
    /**
     * Spending total per day key, in whole currency units. refreshLineData resets every day to 0
     * and packWeekData adds to it.
     */
    Map<String,Float> weekData = new HashMap<>();
    /**
     * Weeks in the order WeekUtil.getWeek returns them; the last entry is the week opened at
     * start.
     */
    List<Week> weeks = new ArrayList<>();
    /**
     * Axis labels copied from week_keys and handed to LabelFormatter when the chart is drawn.
     */
    String[] xData;
    /**
     * Record shown in the detail overlay. It is set from the CLICK_OUTCOME_RECORD event and read
     * again by edit and delete, so those act on the record opened last.
     */
    DayRecordBean mDayRecordBean;

    /**
     * Starts this screen from any activity, passing the course id in the "course_id" extra.
     */
    public static void launch(Activity activity, String courseId) {
        Intent intent = new Intent(activity, WalletStatisticsActivity.class);
        intent.putExtra("course_id", courseId);
        activity.startActivity(intent);
    }

    /**
     * Runs on the main thread, so both branches may touch views directly. EDIT_OUTPUT reloads the
     * selected week. CLICK_OUTCOME_RECORD carries the tapped record as JSON, which is parsed into
     * mDayRecordBean before the overlay reads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        switch (event.event_id){
            case MainEvent.EDIT_OUTPUT:
                refreshAllRecordData();
                break;
            case MainEvent.CLICK_OUTCOME_RECORD:
                mDayRecordBean = GsonUtils.deSerializedFromJson(event.getMessage(),DayRecordBean.class);
                showRecordShadow();
                break;
            default:
                break;
        }

    }



    @Override
    public int getContentLayout() {
        return R.layout.frag_record;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        walletApi = appComponent.getWalletApi();
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this,0,null);
        // Registration for MainEvent messages; onDestroy removes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // Everything else on the screen waits for this request's response, which builds the weeks
        // and then the tabs.
        requestFirstOutput();
    }

    @OnClick({R.id.frag_record_to_wallet_tv})
    public void addClickListener(View view) {
        switch (view.getId()){
            case R.id.frag_record_to_wallet_tv:
                finish();
                break;

        }
    }

    /**
     * Reloads the selected week after an edit: its chart data, its totals and the record list in
     * its fragment. The cast holds because initRecordData fills mFragments only with
     * OutputRecordFragment instances.
     */
    private void refreshAllRecordData(){
        Log.d("lgp", "tab_position:" + tablayout_pos);
        refreshLineData(tablayout_pos);
        long startTime = TimeUtils.string2Millis(weeks.get(tablayout_pos).getWeekBegin());
        // The end bound is the short end date plus 23:59:59, so records from any time on the last
        // day fall inside the range.
        long endTime = TimeUtils.string2Millis(weeks.get(tablayout_pos).getWeekEnd_short() + " 23:59:59");
        requestInputTotal(startTime, endTime);
        requestOutputTotal(startTime, endTime);
        OutputRecordFragment fragment = (OutputRecordFragment) mFragments.get(tablayout_pos);
        fragment.refreshData();
    }

    /**
     * Resets the chart model for week pos and then fetches its spending; the chart is redrawn only
     * when that response arrives. Keys start at the week's beginning and step one day (86,400,000
     * ms) at a time, so i = 6 gives the seventh day. Each key starts at 0, so days without records
     * plot as zero.
     */
    private void refreshLineData(int pos){
        xData = null;
        xData = new String[7];
        week_keys.clear();
        weekData.clear();
        long weekStartTime = TimeUtils.string2Millis(weeks.get(pos).getWeekBegin());
        for (int i = 0; i < 7; i++){
            String key = TimeUtils.millis2String(weekStartTime + 24 * 3600 * 1000 * i,new SimpleDateFormat("MM/dd"));
            week_keys.add(key);
            weekData.put(key,0f);
        }
        xData = week_keys.toArray(new String[week_keys.size()]);
        // The same week's bounds, with the end stretched to the last second of its final day.
        requestOutputData(TimeUtils.string2Millis(weeks.get(pos).getWeekBegin()),TimeUtils.string2Millis(weeks.get(pos).getWeekEnd_short() + " 23:59:59"));
    }

    /**
     * Builds one line of points where x is the day index and y is that day's total, so x = 0 is
     * the week's first day.
     */
    private LineData setLineData(){
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < weekData.size(); i++){
            Entry entry = new Entry(i,weekData.get(week_keys.get(i)));
            values.add(entry);
        }
        // The font is loaded from app assets on each call and used only for point values, which
        // are switched off below.
        Typeface tf = Typeface.createFromAsset(getAssets(),"OpenSans-Bold.ttf");
        LineDataSet set1 = new LineDataSet(values,"DataSet 1");
        set1.setDrawCircleHole(true);
        set1.setLineWidth(1.5f);
        set1.setCircleRadius(3f);
        set1.setCircleHoleRadius(1.5f);
        set1.setCircleHoleColor(getResources().getColor(R.color.white));
        set1.setColor(getResources().getColor(R.color.text_blue_45));
        set1.setCircleColor(getResources().getColor(R.color.color_blue));
        set1.setDrawValues(false);
        set1.setValueTypeface(tf);
        return new LineData(set1);
    }

    /**
     * Applies fresh data and styling on every redraw. Touch and zoom are off, and both y axes, the
     * legend and the description are hidden, leaving only the line and the day labels beneath it.
     */
    private void initRecordView(){
        mLineChart.setDrawBorders(false);
        LineData mLineData = setLineData();
        mLineChart.setData(mLineData);
        Legend mLegend = mLineChart.getLegend();
        mLegend.setEnabled(false);
        mLineChart.setTouchEnabled(false);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setBackgroundColor(getResources().getColor(R.color.color_no));
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setEnabled(false);
        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);
        XAxis xAxis = mLineChart.getXAxis();
        // Gives LabelFormatter the seven day labels so the x-axis shows dates instead of indices.
        xAxis.setValueFormatter(new LabelFormatter(xData));
        xAxis.setTextColor(getResources().getColor(R.color.text_black_9a));
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        Description description = mLineChart.getDescription();
        description.setEnabled(false);
        mLineChart.setPinchZoom(false);
        // Replays a 1200 ms left-to-right animation each time a week is drawn.
        mLineChart.animateX(1200);
    }

    /**
     * Called once weeks and mTitles exist. One OutputRecordFragment is made per title, with that
     * week's begin and end in milliseconds, so pager positions, tab positions and week indices
     * line up.
     */
    private void initRecordData(){
        timeTv.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        mFragments.clear();
        Log.d("lgp","initRecordData:" + mTitles.length);
        for (int i = 0;i < mTitles.length;i++) {
            mFragments.add(OutputRecordFragment.newInstance(TimeUtils.string2Millis(weeks.get(i).getWeekBegin()),TimeUtils.string2Millis(weeks.get(i).getWeekEnd())));
        }
        mViewPager.setAdapter(new DatePagerAdapter(getSupportFragmentManager()));
        slidingTabLayout.setViewPager(mViewPager, mTitles);
        slidingTabLayout.setSnapOnTabClick(true);
        // Selecting a tab stores its index first, so later reloads after edits or deletes target
        // the same week. It then reloads that week's chart and totals.
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tablayout_pos = position;
                refreshLineData(position);
                long startTime = TimeUtils.string2Millis(weeks.get(position).getWeekBegin());
                long endTime = TimeUtils.string2Millis(weeks.get(position).getWeekEnd_short() + " 23:59:59");
                requestInputTotal(startTime, endTime);
                requestOutputTotal(startTime, endTime);
            }
            @Override
            public void onTabReselect(int position) {

            }
        });
        // Opens on the last week in the list and loads it directly. mTitles.length - 1 and
        // weeks.size() - 1 are equal because titles are built one per week.
        slidingTabLayout.setCurrentTab(mTitles.length - 1);
        tablayout_pos = mTitles.length - 1;
        refreshLineData(weeks.size() - 1);
        long startTime = TimeUtils.string2Millis(weeks.get(weeks.size() - 1).getWeekBegin());
        long endTime = TimeUtils.string2Millis(weeks.get(weeks.size() - 1).getWeekEnd_short() + " 23:59:59");
        requestInputTotal(startTime, endTime);
        requestOutputTotal(startTime, endTime);
    }

    /**
     * Fills the overlay from mDayRecordBean: the date with year, month and day characters plus the
     * weekday name. Each of the four wallet types sets its own icon and amount color; any other
     * type leaves the icon and color shown last.
     */
    private void showRecordShadow(){
        recordShadowRl.setVisibility(View.VISIBLE);
        recordTimeTv.setText(TimeUtils.millis2String(mDayRecordBean.targetTime,new SimpleDateFormat("yyyy年MM月dd日")) + " " + TimeUtils.getChineseWeek(mDayRecordBean.targetTime));
        if ("love".equals(mDayRecordBean.walletType)){
            ImageLoaderUtils.display(getBaseContext(),recordTypeIv,R.mipmap.icon_wallet_love);
            recordMoneyTv.setTextColor(getResources().getColor(R.color.color_pink));
        } else if ("target".equals(mDayRecordBean.walletType)){
            ImageLoaderUtils.display(getBaseContext(),recordTypeIv,R.mipmap.icon_wallet_target);
            recordMoneyTv.setTextColor(getResources().getColor(R.color.color_green));
        } else if ("free".equals(mDayRecordBean.walletType)){
            ImageLoaderUtils.display(getBaseContext(),recordTypeIv,R.mipmap.icon_wallet_free);
            recordMoneyTv.setTextColor(getResources().getColor(R.color.color_blue));
        } else if ("large".equals(mDayRecordBean.walletType)){
            ImageLoaderUtils.display(getBaseContext(),recordTypeIv,R.mipmap.icon_wallet_large);
            recordMoneyTv.setTextColor(getResources().getColor(R.color.color_yellow));
        }
        // An empty or missing description clears the text, so a previous record's description does
        // not linger.
        if (StringUtils.isEmpty(mDayRecordBean.depict)){
            recordDepictTv.setText("");
        } else {
            recordDepictTv.setText("" + mDayRecordBean.depict);
        }
        // Money is stored in hundredths, so 1250 becomes 12.5 before keepTwoPoint formats it after
        // the "¥ " prefix.
        recordMoneyTv.setText("¥ " + NumberUtil.keepTwoPoint(mDayRecordBean.money / 100d));
    }

    /**
     * Every overlay action and the add action first require a logged-in user; otherwise the login
     * screen opens and nothing else happens.
     */
    @OnClick({R.id.frag_record_output_detail_edit_tv,R.id.frag_record_output_detail_delete_tv,R.id.frag_record_close_tv,R.id.frag_record_add_tv})
    public void recordClickListener(View view) {
        if (!UserHelper.isLogined()){
            goToLogin();
        } else {
            switch (view.getId()){
                case R.id.frag_record_add_tv:
                    // The add form goes into the container on top of this screen; onKeyDown offers
                    // the back key to it first.
                    FragmentUtils.add(getSupportFragmentManager(), WalletAddFragment.newInstance(),
                            R.id.frag_record_container_fl, false, true);
                    break;
                case R.id.frag_record_close_tv:
                    recordShadowRl.setVisibility(View.GONE);
                    break;
                case R.id.frag_record_output_detail_edit_tv:
                    // The overlay is hidden before the edit form opens over the same screen.
                    recordShadowRl.setVisibility(View.GONE);
                    editOutputRecord();
                    break;
                case R.id.frag_record_output_detail_delete_tv:
                    // Deletion happens only after the user confirms in the dialog. The id is read
                    // from mDayRecordBean at confirmation time.
                    SelectDialog.show(this, "温馨提示", "是否删除本条记录?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ReqByID req = new ReqByID();
                            req._id = mDayRecordBean._id;
                            requestDeleteOutput(req);
                        }
                    });
                    break;
            }
        }
    }

    private void goToLogin() {
        LoginActivity.launch(getBaseContext());
    }

    /**
     * Passes the record's id, type, money in hundredths, time and description, so the edit form
     * starts from the current values.
     */
    private void editOutputRecord(){
        FragmentUtils.add(getSupportFragmentManager(),
                EditOutputFragment.newInstance(mDayRecordBean._id,mDayRecordBean.walletType,mDayRecordBean.money,mDayRecordBean.targetTime,mDayRecordBean.depict),
                R.id.frag_record_container_fl, false, true);
    }

    /**
     * Asks for the child's first spending record to decide how far back the week tabs reach. The
     * child id comes from shared preferences under CURRENT_CHILD_ID.
     */
    private void requestFirstOutput(){
        ReqByID request = new ReqByID();
        request. childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        walletApi.queryFirstOutput(request)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<WalletRecordResponse>() {
                    @Override
                    public void onSuccess(WalletRecordResponse response) {
                        if (response.getCode() == 0){
                            if (!ObjectUtils.isEmpty(response.getData()) && response.getData().size() > 0){
                                long startTime = response.getData().get(0).targetTime;
                                // With at least one record, the span starts at the beginning of
                                // the week that holds its time; with none, it starts on day 1 of
                                // this week. Either way it ends on day 7 of this week.
                                recordStartTime = WeekUtil.getWeekBegin(startTime);
                            } else { recordStartTime = WeekUtil.getDayOfThisWeek(1); }
                            recordEndTime = WeekUtil.getDayOfThisWeek(7);
                            weeks.clear();
                            // The appended times give full date-time strings for groupDate to
                            // parse, so the span runs from the start of its first day to the last
                            // second of its last day.
                            recordStartTime += " 00:00:00";
                            recordEndTime += " 23:59:59";
                            weeks = groupDate(recordStartTime,recordEndTime);
                            titleList.clear();
                            for (int i = 0; i < weeks.size(); i++){
                                titleList.add(weeks.get(i).getWeekRange());
                            }
                            mTitles = null;
                            mTitles = titleList.toArray(new String[titleList.size()]);
                            initRecordData();
                        } else {
                            // Code -2 shows only the current week. Any other code, or a failed
                            // request, leaves the screen without tabs, pager or chart.
                            if(-2 == response.getCode()){//取本周
                                recordStartTime = WeekUtil.getDayOfThisWeek(1);
                                recordEndTime = WeekUtil.getDayOfThisWeek(7);
                                weeks.clear();
                                recordStartTime += " 00:00:00";
                                recordEndTime += " 23:59:59";
                                weeks = groupDate(recordStartTime,recordEndTime);
                                titleList.clear();
                                for (int i = 0; i < weeks.size(); i++){
                                    titleList.add(weeks.get(i).getWeekRange());
                                }
                                mTitles = null;
                                mTitles = titleList.toArray(new String[titleList.size()]);
                                initRecordData();
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    /**
     * Fetches one week's spending records. Page 1 with a limit of 10000 brings the whole week in a
     * single page, so packWeekData sees every record.
     */
    private void requestOutputData(long startTime,long endTime){
        ReqWalletRecord request = new ReqWalletRecord();
        request.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        request.page = 1;
        request.limit = 10000;
        request.startTime = startTime;
        request.endTime = endTime;
        walletApi.queryOutput(request)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<WalletRecordResponse>() {
                    @Override
                    public void onSuccess(WalletRecordResponse response) {
                        if (response.getCode() == 0){
                            // Only code 0 redraws. An empty result still redraws, so a week
                            // without records shows a flat line at zero instead of the previous
                            // week's line.
                            if (!ObjectUtils.isEmpty(response.getData())){
                                packWeekData(response.getData());
                                initRecordView();
                            } else {
                                initRecordView();
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    private void requestInputTotal(long startTime,long endTime){
        ReqWalletRecord request = new ReqWalletRecord();
        request.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        request.startTime = startTime;
        request.endTime = endTime;
    }

    private void requestOutputTotal(long startTime,long endTime){
        ReqWalletRecord request = new ReqWalletRecord();
        request.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        request.startTime = startTime;
        request.endTime = endTime;
        request.walletType = "";
    }

    /**
     * Deletes the overlay's record. On success it hides the overlay and reloads the selected week
     * in the same steps as refreshAllRecordData. On failure it shows the server message as a short
     * toast.
     */
    private void requestDeleteOutput(ReqByID req){
        walletApi.deleteOutput(req)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        if (response.getCode() == 0){
                            recordShadowRl.setVisibility(View.GONE);
                            refreshLineData(tablayout_pos);
                            long startTime = TimeUtils.string2Millis(weeks.get(tablayout_pos).getWeekBegin());
                            long endTime = TimeUtils.string2Millis(weeks.get(tablayout_pos).getWeekEnd_short() + " 23:59:59");
                            requestInputTotal(startTime, endTime);
                            requestOutputTotal(startTime, endTime);
                            OutputRecordFragment fragment = (OutputRecordFragment) mFragments.get(tablayout_pos);
                            fragment.refreshData();
                        } else {
                            ToastUtils.showShort("" + response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    /**
     * Serves the prebuilt per-week fragments and titles; count, titles and items all index the
     * same lists, which hold one entry per week.
     */
    private class DatePagerAdapter extends FragmentPagerAdapter {

        public DatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * 将起止日期之间的日期按周进行分组
     */
    private List<Week> groupDate(String startDate, String endDate) {
        // The strings are parsed in TimeUtils' default date-time pattern, which is why callers
        // append a time of day. WeekUtil.getWeek then splits the millisecond range into weeks.
        long start = TimeUtils.string2Millis(startDate);
        long end = TimeUtils.string2Millis(endDate);
        return WeekUtil.getWeek(start, end);
    }

    /**
     * Precondition: refreshLineData has already filled weekData with the seven "MM/dd" keys of the
     * same week. Records whose date is not one of them, such as from a late response for another
     * week, are skipped. Money is in hundredths, so records of 1250 and 300 on
     * one day plot as 15.5.
     */
    private void packWeekData(List<DayRecordBean> weekRecord){
        for (int i = 0; i < weekRecord.size(); i++){
            // The key is formatted exactly as in refreshLineData, so a record matches the day
            // whose "MM/dd" equals its own.
            String key = TimeUtils.millis2String(weekRecord.get(i).targetTime,new SimpleDateFormat("MM/dd"));
            if (!weekData.containsKey(key)){
                continue;
            }
            float data = weekData.get(key);
            weekData.put(key,data + (float) weekRecord.get(i).money / 100f);
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, no further events reach the finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is turned off for this screen, so only the back key or the close link leave
        // it.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is first offered to fragments added through FragmentUtils, such as the add
        // and edit forms. Only when none of them consumes it does the activity handle back as
        // usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (FragmentUtils.dispatchBackPress(getSupportFragmentManager())) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
