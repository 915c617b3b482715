/*
 * Shows a child's wallet records for a chosen week, month or year as a line chart, a total and a
 * record list, switching between expense and income and filtering by jar. Loading starts in
 * initData: the first expense record sets how far back the period strip reaches, then the week
 * strip is built and its last week is loaded. Each period load seeds a zero-valued map keyed by
 * chart label, then sends a record query and a total query for that period. The record reply adds
 * amounts into the map and the chart is redrawn. Tab, spinner, sort, delete and event actions all
 * reload the selected period through refreshAllRecordData, using the shared fields tab_type,
 * tablayout_pos, mIOType, mWalletType and mSortType.
 */
package com.norvirel.fqchildren.ui.wallet;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.TabEntity;
import com.norvirel.fqchildren.bean.Week;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.net.WalletApi;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.request.ReqWalletRecord;
import com.norvirel.fqchildren.response.DoubleResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.adapter.InputAdapter;
import com.norvirel.fqchildren.ui.adapter.OutcomeAdapter;
import com.norvirel.fqchildren.ui.adapter.StringAdapter;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.ui.wallet.bean.DayRecordBean;
import com.norvirel.fqchildren.ui.wallet.bean.WalletRecordResponse;
import com.norvirel.fqchildren.utils.LabelFormatter;
import com.norvirel.fqchildren.utils.NumberUtil;
import com.norvirel.fqchildren.utils.StatusBarUtil;
import com.norvirel.fqchildren.utils.WeekUtil;
import com.norvirel.fqchildren.widget.MyMarkerView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.kongzue.dialog.v2.SelectDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through launch. It registers with EventBus in bindView and unregisters in onDestroy, so
 * edit events reach it only while it exists.
 */
public class WalletStatisticsActivityN extends BaseActivity {

    /**
     * Which period kind the strip, chart and queries use. Only the tab listener changes it, and
     * the third tab stores TAB_TYPE_YEAR, so the QUERTER branches elsewhere are not reached from
     * the tabs.
     */
    private int tab_type = TAB_TYPE_WEEK;

    /**
     * Labels for the title spinner. title_typeset holds the matching I/O type at the same index,
     * so position 0 selects TYPE_OUT and position 1 selects TYPE_IN.
     */
    List<String> title_dataset = new LinkedList<>(Arrays.asList("支出", "收入"));
    List<Integer> title_typeset = new LinkedList<>(Arrays.asList(TYPE_OUT, TYPE_IN));

    /**
     * Jar filter labels. typeset holds the wallet type sent to the server at the same index, and
     * position 0 maps to an empty string.
     */
    List<String> dataset = new LinkedList<>(Arrays.asList("全部罐子", "爱心罐", "长期目标罐", "自由使用罐", "大额消费罐"));
    List<String> typeset = new LinkedList<>(Arrays.asList("", "love", "target", "free", "large"));

    private static final int TYPE_OUT = 0;//支出
    private static final int TYPE_IN = 1;//收入
    /**
     * Selected I/O type. As an int field it starts at 0, which is TYPE_OUT, so the first load asks
     * for expenses.
     */
    int mIOType;
    /**
     * Chart x labels for the selected period. Each refresh*LineData rebuilds it, then setLineData
     * and the axis formatter read it, so its length must equal that period's key list.
     */
    String[] xData;

    /**
     * Jar filter copied into every record and total query. It stays null until a jar is picked in
     * the spinner.
     */
    String mWalletType;

    /**
     * Handles the back link and the sort dropdown. Picking a sort option stores the server sort
     * field, updates the label, closes the dropdown, resets the arrow and reloads the current
     * period so the list returns in the new order.
     */
    @OnClick({R.id.frag_record_to_wallet_tv, R.id.frag_record_sort_ll, R.id.frag_record_sort_rbtn1, R.id.frag_record_sort_rbtn2})
    public void addClickListener(View view) {
        switch (view.getId()) {
            case R.id.frag_record_to_wallet_tv://进入小金库
                finish();
                break;
            case R.id.frag_record_sort_ll://排序
                // The row toggles the radio group, and the arrow icon follows: down when closed,
                // up when open.
                if (sortRadioGroup.getVisibility() == View.VISIBLE) {
                    sortRadioGroup.setVisibility(View.GONE);
                    sortIv.setImageResource(R.mipmap.icon_circle_down);

                } else {
                    sortRadioGroup.setVisibility(View.VISIBLE);
                    sortIv.setImageResource(R.mipmap.icon_circle_up);
                }
                break;
            case R.id.frag_record_sort_rbtn1://按时间排序
                mSortType = SORT_TIME;
                sortTv.setText("时间");
                sortRadioGroup.setVisibility(View.GONE);
                sortIv.setImageResource(R.mipmap.icon_circle_down);
                refreshAllRecordData();
                break;
            case R.id.frag_record_sort_rbtn2://按金额排序
                mSortType = SORT_MONEY;
                sortTv.setText("金额");
                sortRadioGroup.setVisibility(View.GONE);
                sortIv.setImageResource(R.mipmap.icon_circle_down);
                refreshAllRecordData();
                break;
        }
    }

    @BindView(R.id.frag_record_empty_iv)
    ImageView emptyIv;
    @BindView(R.id.frag_record_type_tablayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.frag_record_title_nice_spinner)
    NiceSpinner titleNiceSpinner;
    @BindView(R.id.frag_record_nice_spinner)
    NiceSpinner niceSpinner;
    @BindView(R.id.frag_record_date_rcv)
    RecyclerView dateRecyclerView;
    @BindView(R.id.frag_record_input_rcv)
    RecyclerView inputRecyclerView;
    @BindView(R.id.frag_record_output_rcv)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.frag_record_sort_ll)
    LinearLayout sortLl;
    @BindView(R.id.frag_record_sort_tv)
    TextView sortTv;
    @BindView(R.id.frag_record_sort_icon_iv)
    ImageView sortIv;
    @BindView(R.id.frag_record_sort_rg)
    RadioGroup sortRadioGroup;
    @BindView(R.id.lineChart)
    LineChart mLineChart;

    /**
     * Adapters for the expense list, the period strip and the income list. Only one of the two
     * record lists is visible at a time.
     */
    OutcomeAdapter outcomeAdapter;
    StringAdapter stringAdapter;
    InputAdapter inputAdapter;
    @BindView(R.id.record_total_tv)
    TextView totalTv;
    @BindView(R.id.record_title_tip)
    TextView recordTitleTv;

    /**
     * Field names sent as the sort parameter of record queries. Total queries do not send a sort.
     */
    private static final String SORT_TIME = "targetTime";
    private static final String SORT_MONEY = "money";
    /**
     * Null until a sort option is tapped, and it is sent as is.
     */
    String mSortType;

    /**
     * Starts this screen from any activity with an empty intent. Nothing is passed in, because the
     * child id is read from SPUtils on each request.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, WalletStatisticsActivityN.class);
        activity.startActivity(intent);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onRetry() {
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_record_new;
    }

    /**
     * Reloads the selected period when an EDIT_OUTPUT event arrives, on the main thread. Other
     * event ids are ignored. Delivery depends on the registration made in bindView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        if (event.event_id == MainEvent.EDIT_OUTPUT) {
            refreshAllRecordData();
        }
    }

    /**
     * Injected in initInjector before any request, and used by every query and by delete.
     */
    WalletApi walletApi;

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        this.walletApi = appComponent.getWalletApi();
    }

    /**
     * Time the month and year strips start from. requestFirstOutput sets it to the first record's
     * time, or to the current time when there is none or the request fails.
     */
    private long monthStartTime;
    private long monthEndTime;

    /**
     * Sets up the views only. The strip, chart and lists stay empty until the request started by
     * initData replies.
     */
    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        EventBus.getDefault().register(this);
        initTabLayout();
        initDateRecyclerView();
        initOutputRecyclerView();
        initInputRecyclerView();
        initTilteNiceSpinner();
        initWalletNiceSpinner();
    }

    /**
     * Title spinner that switches between expenses and income.
     */
    private void initTilteNiceSpinner() {
        titleNiceSpinner.attachDataSource(title_dataset);
        titleNiceSpinner.setTextColor(Color.WHITE);
        titleNiceSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // The position is mapped through title_typeset. The swipe expense list and the
                // plain income list are then swapped before reloading, so the reply fills the
                // visible list.
                mIOType = title_typeset.get(position);
                if (mIOType == TYPE_IN) {
                    recyclerView.setVisibility(View.GONE);
                    inputRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    inputRecyclerView.setVisibility(View.GONE);
                }
                refreshAllRecordData();
            }
        });
    }

    private void initWalletNiceSpinner() {
        niceSpinner.attachDataSource(dataset);
        niceSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // The chosen jar type applies to later record and total queries. The reload uses
                // it at once.
                mWalletType = typeset.get(position);
                refreshAllRecordData();
            }
        });
    }

    /**
     * Starts the loading chain. The strips are built only after the first-record reply.
     */
    @Override
    public void initData() {
        requestFirstOutput();
    }

    /**
     * Builds one tab per entry in mTabTitle and enlarges the first title to mark it as selected,
     * matching tab_type's initial week value.
     */
    private void initTabLayout() {
        for (int i = 0; i < mTabTitle.length; i++) {
            TabEntity tabEntity = new TabEntity(mTabTitle[i], 0, 0);
            mTabEntities.add(tabEntity);
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.getTitleView(0).setTextSize(18);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Title sizes are updated before the reload. Each branch rebuilds its strip, which
                // also resets the selection to that strip's last entry.
                tabChange(position);
                switch (position) {
                    case TAB_TYPE_WEEK:
                        tab_type = TAB_TYPE_WEEK;
                        refreshWeekData();
                        break;
                    case TAB_TYPE_MONTH:
                        tab_type = TAB_TYPE_MONTH;
                        refreshMonthData();
                        break;
                    // Position 2 is the third tab. It stores TAB_TYPE_YEAR, so
                    // refreshAllRecordData and the record replies take their year branches.
                    case TAB_TYPE_QUERTER:
                        tab_type = TAB_TYPE_YEAR;
                        refreshYearData();
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private static final int TAB_TYPE_WEEK = 0;
    private static final int TAB_TYPE_MONTH = 1;
    private static final int TAB_TYPE_QUERTER = 2;
    private static final int TAB_TYPE_YEAR = 3;

    private String[] mTabTitle = {"周", "月", "年"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Marks position as the current tab, sets its title to 18 and the other titles to 14. The loop
     * bound of 3 matches the three tab titles.
     */
    private void tabChange(int position) {
        for (int i = 0; i < 3; i++) {
            tabLayout.setCurrentTab(position);
            if (i == position) {
                tabLayout.getTitleView(i).setTextSize(18);
            } else {
                tabLayout.getTitleView(i).setTextSize(14);
            }
        }
    }

    /**
     * Horizontal strip of period labels for the active tab. Each refresh*Data replaces its items,
     * and each refresh*RecordData replaces its click listener.
     */
    private void initDateRecyclerView() {
        stringAdapter = new StringAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dateRecyclerView.setLayoutManager(linearLayoutManager);
        dateRecyclerView.setHasFixedSize(true);
        dateRecyclerView.setAdapter(stringAdapter);
    }

    /**
     * Scrolls the strip so the tapped item sits at the screen's centre. For example, with a 1080
     * px screen, a 200 px item and item left 700: centre 540, half width 100, leftSpace 440,
     * moveDistance 260. Scrolling 260 moves the item's left edge to 440 and its centre to 540. A
     * negative distance scrolls left.
     */
    public void moveToMiddle(View view) {//RecyclerView放置中间 方法
        final int itemWidth = view.getWidth();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenCenterX = screenWidth / 2;
        int halfItemWidth = itemWidth / 2;
        int leftSpace = screenCenterX - halfItemWidth;
        int moveDistance = view.getLeft() - leftSpace;
        dateRecyclerView.scrollBy(moveDistance, 0);
    }

    private void initOutputRecyclerView() {
        // Each expense row gets a right-hand menu with delete added first and edit second, so the
        // bridge position is 0 for delete and 1 for edit.
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                int width = getResources().getDimensionPixelSize(R.dimen.dp_72);
                SwipeMenuItem deleteItem = new SwipeMenuItem(getBaseContext())
                        .setImage(R.mipmap.icon_wallet_delete)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
                SwipeMenuItem editItem = new SwipeMenuItem(getBaseContext())
                        .setImage(R.mipmap.icon_wallet_edit)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(editItem);
            }
        };
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge bridge) {
                // The menu is closed first, so the row is back in place before the dialog or the
                // edit fragment appears.
                bridge.closeMenu();

                int direction = bridge.getDirection();
                // adapterPosition indexes outcomeAdapter's data, while position is the item inside
                // the swipe menu.
                int adapterPosition = bridge.getAdapterPosition();
                int position = bridge.getPosition();

                if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                    if (position == 0) {//删除
                        // The delete request is sent only from the dialog's confirm click. It uses
                        // the row's _id, and requestDeleteOutput reloads on success.
                        SelectDialog.show(WalletStatisticsActivityN.this, "温馨提示", "是否确定删除该记录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ReqByID reqByID = new ReqByID();
                                reqByID._id = outcomeAdapter.getItem(adapterPosition)._id;
                                requestDeleteOutput(reqByID);
                            }
                        });
                    } else if (position == 1) {//编辑
                        // The edit fragment gets the row's id, jar, amount, time and text and is
                        // added to the container. While it is shown, onKeyDown hands the back key
                        // to it first.
                        DayRecordBean bean = outcomeAdapter.getItem(adapterPosition);
                        EditOutputFragment fragment = EditOutputFragment.newInstance(bean._id, bean.walletType, bean.money, bean.targetTime, bean.depict);
                        FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.frag_record_container_fl, false, true);
                    }
                }
            }
        };

        // Created with no data. requestOutputData replaces its list on each reply.
        outcomeAdapter = new OutcomeAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerView.setAdapter(outcomeAdapter);
    }

    private void initInputRecyclerView() {
        inputAdapter = new InputAdapter(null);
        inputRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        inputRecyclerView.setHasFixedSize(true);
        inputRecyclerView.setAdapter(inputAdapter);
    }

    /**
     * Reloads the selected period of the current tab with the current I/O type, jar and sort. The
     * week branch checks weeks first, because that list stays empty until requestFirstOutput's
     * reply builds it.
     */
    private void refreshAllRecordData() {
        if (tab_type == TAB_TYPE_WEEK) {
            if (!weeks.isEmpty()) {
                refreshWeekLineData(tablayout_pos);
            }
        } else if (tab_type == TAB_TYPE_MONTH) {
            refreshMonthLineData(tablayout_pos);
        } else if (tab_type == TAB_TYPE_QUERTER) {

        } else if (tab_type == TAB_TYPE_YEAR) {
            refreshYearLineData(tablayout_pos);
        }
    }

    /**
     * 周数据
     */
    private String weekStartTime;//一周的起始时间
    /**
     * Both week bounds are date-only strings set by requestFirstOutput. refreshWeekData appends a
     * time of day to each.
     */
    private String weekEndTime;//一周的结束时间

    /**
     * Splits the span from weekStartTime to weekEndTime into weeks through groupDate. Each week's
     * range text becomes a strip title, and then the last week is loaded.
     */
    private void refreshWeekData() {
        weeks.clear();
        // The suffixes give full date-time strings for string2Millis. The start is the first
        // second of its day and the end the last second.
        weekStartTime += " 00:00:00";
        weekEndTime += " 23:59:59";
        weeks = groupDate(weekStartTime, weekEndTime);
        titleList.clear();
        for (int i = 0; i < weeks.size(); i++) {
            titleList.add(weeks.get(i).getWeekRange());
        }
        refreshWeekRecordData();
    }

    /**
     * Index in the strip of the selected period, for whichever tab is active. Strip rebuilds set
     * it to the last entry, and taps set it to the tapped item.
     */
    int tablayout_pos;

    /**
     * Selects the last week and scrolls the strip to it. It then replaces the strip's click
     * listener, so taps load weeks rather than months or years.
     */
    private void refreshWeekRecordData() {
        tablayout_pos = titleList.size() - 1;
        stringAdapter.refreshData(titleList);
        dateRecyclerView.scrollToPosition(titleList.size() - 1);
        stringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tablayout_pos = position;
                stringAdapter.updateToSelect(position);
                moveToMiddle(view);
                refreshWeekLineData(position);
            }
        });
        refreshWeekLineData(weeks.size() - 1);
    }

    /**
     * Keys in MM/dd form for the selected week, in day order, with the summed amount for each key
     * in weekData.
     */
    List<String> week_keys = new ArrayList<>();
    Map<String, Float> weekData = new HashMap<>();

    /**
     * Seeds seven day keys from the week's begin, each set to 0, so the chart has a point for
     * every day even without records. It then queries records and the total from the week begin to
     * 23:59:59 of the week's last day.
     */
    private void refreshWeekLineData(int position) {
        xData = null;
        xData = new String[7];
        week_keys.clear();
        weekData.clear();
        long beginTime = TimeUtils.string2Millis(weeks.get(position).getWeekBegin());
        for (int i = 0; i < 7; i++) {
            // 86400000 ms is one day, so i from 0 to 6 walks the week's seven days from its begin.
            long tiemMillsOfDay = beginTime + 86400000 * i;
            String key = TimeUtils.millis2String(tiemMillsOfDay, new SimpleDateFormat("MM/dd"));
            week_keys.add(key);
            weekData.put(key, 0f);
        }
        xData = week_keys.toArray(new String[week_keys.size()]);

        // mIOType decides both the heading and which pair of queries runs. Both queries share the
        // same range, so the chart, list and total describe the same week.
        if (TYPE_IN == mIOType) {
            recordTitleTv.setText("周总收入");
            requestInputData(TimeUtils.string2Millis(weeks.get(position).getWeekBegin()), TimeUtils.string2Millis(weeks.get(position).getWeekEnd_short() + " 23:59:59"));
            requestInputTotal(TimeUtils.string2Millis(weeks.get(position).getWeekBegin()), TimeUtils.string2Millis(weeks.get(position).getWeekEnd_short() + " 23:59:59"));
        } else {
            recordTitleTv.setText("周总支出");
            requestOutputData(TimeUtils.string2Millis(weeks.get(position).getWeekBegin()), TimeUtils.string2Millis(weeks.get(position).getWeekEnd_short() + " 23:59:59"));
            requestOutputTotal(TimeUtils.string2Millis(weeks.get(position).getWeekBegin()), TimeUtils.string2Millis(weeks.get(position).getWeekEnd_short() + " 23:59:59"));
        }
    }

    /**
     * 月数据
     */
    private void refreshMonthData() {
        // Lists months from the month containing monthStartTime through the current month, using
        // WeekUtil. refreshMonthLineData appends "-01 00:00:00" to each entry, so the entries are
        // year-month strings.
        months = WeekUtil.getMonthBetween(TimeUtils.millis2Date(WeekUtil.getMonthBegin(TimeUtils.millis2Date(monthStartTime))), TimeUtils.millis2Date(WeekUtil.getMonthEnd(TimeUtils.getNowDate())));
        refreshMonthRecordData();
    }

    /**
     * Same flow as refreshWeekRecordData, over months: the last month is selected and the strip's
     * click listener loads months.
     */
    private void refreshMonthRecordData() {
        tablayout_pos = months.size() - 1;
        stringAdapter.refreshData(months);
        dateRecyclerView.scrollToPosition(months.size() - 1);
        stringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tablayout_pos = position;
                stringAdapter.updateToSelect(position);
                moveToMiddle(view);
                refreshMonthLineData(position);
            }
        });
        refreshMonthLineData(months.size() - 1);
    }

    List<String> month_keys = new ArrayList<>();
    Map<String, Float> monthData = new HashMap<>();

    /**
     * Seeds one zero key per day of the month, with the count taken from
     * WeekUtil.getDaysByYearMonth. A 30-day month gives 30 keys, MM/01 through MM/30. Records and
     * the total are then queried between WeekUtil's month begin and month end.
     */
    private void refreshMonthLineData(int position) {
        xData = null;
        int number = WeekUtil.getDaysByYearMonth(months.get(position));
        xData = new String[number];
        month_keys.clear();
        monthData.clear();
        // Parses the first day of the selected month so WeekUtil can give its begin and end times.
        Date date = TimeUtils.string2Date(months.get(position) + "-01 00:00:00");
        long min_time = WeekUtil.getMonthBegin(date);
        long max_time = WeekUtil.getMonthEnd(date);
        long timeOfDay = 0l;
        for (int i = 0; i < number; i++) {
            timeOfDay = min_time + 86400000L * i;
            String key = TimeUtils.millis2String(timeOfDay, new SimpleDateFormat("MM/dd"));
            month_keys.add(key);
            monthData.put(key, 0f);
        }
        xData = month_keys.toArray(new String[month_keys.size()]);

        if (TYPE_IN == mIOType) {
            recordTitleTv.setText("月总收入");
            requestInputData(min_time, max_time);
            requestInputTotal(min_time, max_time);
        } else {
            recordTitleTv.setText("月总支出");
            requestOutputData(min_time, max_time);
            requestOutputTotal(min_time, max_time);
        }
    }

    /**
     * 年数据
     */
    private void refreshYearData() {
        // Builds the year list from the month list. The first four characters of each year-month
        // entry go into year_set, which drops duplicates, and the result is sorted ascending so
        // the last entry is the latest year. Because year_set is a field, years added by earlier
        // calls stay in it.
        months = WeekUtil.getMonthBetween(TimeUtils.millis2Date(WeekUtil.getMonthBegin(TimeUtils.millis2Date(monthStartTime))), TimeUtils.millis2Date(WeekUtil.getMonthEnd(TimeUtils.getNowDate())));
        for (int i = 0; i < months.size(); i++) {
            year_set.add(months.get(i).substring(0, 4));
        }
        years = new ArrayList<>(year_set);
        Collections.sort(years);
        refreshYearTabData();
    }

    /**
     * Same flow as the week and month strips, over years: the last year is selected and taps load
     * years.
     */
    private void refreshYearTabData() {
        tablayout_pos = years.size() - 1;
        stringAdapter.refreshData(years);
        dateRecyclerView.scrollToPosition(years.size() - 1);
        stringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tablayout_pos = position;
                stringAdapter.updateToSelect(position);
                moveToMiddle(view);
                refreshYearLineData(position);
            }
        });
        refreshYearLineData(years.size() - 1);
    }

    /**
     * Keys in yyyy/MM form for the selected year, with the summed amount for each key in yearData.
     */
    List<String> year_keys = new ArrayList<>();
    Map<String, Float> yearData = new HashMap<>();

    /**
     * Seeds twelve zero keys, yyyy/01 through yyyy/12. Records and the total are then queried from
     * WeekUtil's begin of January to its end of December for that year.
     */
    private void refreshYearLineData(int position) {
        xData = null;
        xData = new String[12];
        year_keys.clear();
        yearData.clear();
        long min_time = WeekUtil.getMonthBegin(TimeUtils.string2Date(years.get(position) + "-01-01 00:00:00"));
        long max_time = WeekUtil.getMonthEnd(TimeUtils.string2Date(years.get(position) + "-12-31 23:59:59"));
        for (int i = 1; i <= 12; i++) {
            String month = i + "";
            // Pads single-digit months with a zero, so month 3 becomes 03. This matches the
            // yyyy/MM keys packYearData builds from record times.
            if (i < 10) {
                month = "0" + i;
            }
            String key = years.get(position) + "/" + month;
            year_keys.add(key);
            yearData.put(key, 0f);
        }
        xData = year_keys.toArray(new String[year_keys.size()]);

        if (TYPE_IN == mIOType) {
            recordTitleTv.setText("年总收入");
            requestInputData(min_time, max_time);
            requestInputTotal(min_time, max_time);
        } else {
            recordTitleTv.setText("年总支出");
            requestOutputData(min_time, max_time);
            requestOutputTotal(min_time, max_time);
        }
    }

    /**
     * 初始化图表
     */
    private void initRecordView() {

        // Rebuilds the chart from the current map and xData each time a record reply arrives. On
        // an empty reply it shows an all-zero line. The y axes and legend are hidden, the x labels
        // sit at the bottom, and dragging is allowed but scaling is not.
        mLineChart.setDrawBorders(false);

        // The series is built for whatever tab_type holds at the moment the reply arrives.
        LineData data = setLineData(tab_type);
        mLineChart.setData(data);

        mLineChart.getLegend().setEnabled(false);

        mLineChart.setTouchEnabled(true);
        mLineChart.setDragEnabled(true);
        //设置能否缩放
        mLineChart.setScaleEnabled(false);
        mLineChart.setScaleYEnabled(false);

        mLineChart.setDrawGridBackground(false);
        mLineChart.setBackgroundColor(getResources().getColor(R.color.color_no));

        mLineChart.getAxisLeft().setEnabled(false);
        mLineChart.getAxisRight().setEnabled(false);

        XAxis xAxis = mLineChart.getXAxis();
        // LabelFormatter receives xData, so each x index is shown with that period's label.
        xAxis.setValueFormatter(new LabelFormatter(xData));//设置x轴的显示格式
        xAxis.setTextColor(getResources().getColor(R.color.text_black_9a));
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        mLineChart.getDescription().setEnabled(false);
        mLineChart.setPinchZoom(false);
        mLineChart.animateX(1200);

        // Tapping a point shows the marker view bound to this chart.
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(mLineChart);//需要刷新界面的图表View,例如HorizontalBarChart
        mLineChart.setMarker(mv);
    }

    /**
     * Builds one entry per seeded key in key order: x is the index, y is the summed amount and the
     * entry data is the label. The loop count comes from the map size, which equals the key list
     * size because keys within one period are distinct.
     */
    private LineData setLineData(int timetype) {

        List<Entry> values = new ArrayList<Entry>();

        if (timetype == TAB_TYPE_WEEK) {
            for (int i = 0; i < weekData.size(); i++) {
                values.add(new Entry(i, weekData.get(week_keys.get(i)), xData[i]));
            }
        } else if (timetype == TAB_TYPE_MONTH) {
            for (int i = 0; i < monthData.size(); i++) {
                values.add(new Entry(i, monthData.get(month_keys.get(i)), xData[i]));
            }
        } else if (timetype == TAB_TYPE_QUERTER) {

        } else if (timetype == TAB_TYPE_YEAR) {
            for (int i = 0; i < yearData.size(); i++) {
                values.add(new Entry(i, yearData.get(year_keys.get(i)), xData[i]));
            }
        }

        // The typeface is loaded from assets on every call. Values are not drawn on the line,
        // because setDrawValues is false.
        Typeface tf = Typeface.createFromAsset(getAssets(), "OpenSans-Bold.ttf");

        LineDataSet set1 = new LineDataSet(values, "DataSet 1");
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
     * Week range labels shown in the strip on the week tab, filled from weeks.
     */
    private List<String> titleList = new ArrayList<>();

    /**
     * Time of the first record returned by requestFirstOutput, or 0 when there is none.
     */
    long wallet_startTime = 0l;

    /**
     * Year-month strings for the month strip, sorted year strings for the year strip, and the set
     * that collects those years.
     */
    List<String> months = new ArrayList<>();
    List<String> years = new ArrayList<>();
    Set<String> year_set = new HashSet<>();

    /**
     * Weeks from groupDate. The list is empty until the first-record reply, which
     * refreshAllRecordData checks before loading a week.
     */
    List<Week> weeks = new ArrayList<>();

    /**
     * 请求第一条罐子数据
     */
    private void requestFirstOutput() {
        // Asks for the child's first expense record. With code 0 and data, the week span begins at
        // the week containing that record and monthStartTime takes its time. Code 0 with no data,
        // code -2 and failure all start from this week and the current time. Any other code leaves
        // the strips empty. Every path that builds the strip ends the week span at this week's
        // seventh day.
        ReqByID reqByID = new ReqByID();
        // The child id is read from SPUtils under CURRENT_CHILD_ID on every request, so it follows
        // whichever child is current.
        reqByID.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        walletApi.queryFirstOutput(reqByID).compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle()).subscribe(new BaseObserver<WalletRecordResponse>() {
            @Override
            public void onSuccess(WalletRecordResponse response) {
                if (response.getCode() == 0) {
                    if (!ObjectUtils.isEmpty(response.getData()) && response.getData().size() > 0) {
                        wallet_startTime = response.getData().get(0).targetTime;
                        weekStartTime = WeekUtil.getWeekBegin(wallet_startTime);
                        monthStartTime = wallet_startTime;
                    } else {
                        // No records: the strips start from the current week and month.
                        wallet_startTime = 0l;

                        weekStartTime = WeekUtil.getDayOfThisWeek(1);
                        monthStartTime = TimeUtils.getNowMills();

                    }
                    weekEndTime = WeekUtil.getDayOfThisWeek(7);


                    refreshWeekData();
                } else if (-2 == response.getCode()) {
                    weekStartTime = WeekUtil.getDayOfThisWeek(1);
                    weekEndTime = WeekUtil.getDayOfThisWeek(7);
                    monthStartTime = TimeUtils.getNowMills();
                    refreshWeekData();
                }
            }

            @Override
            public void onFail(Throwable e) {
                weekStartTime = WeekUtil.getDayOfThisWeek(1);
                weekEndTime = WeekUtil.getDayOfThisWeek(7);
                monthStartTime = TimeUtils.getNowMills();
                refreshWeekData();
            }
        });
    }

    /**
     * 查询罐子收入数据
     */
    private void requestInputData(long startTime, long endTime) {
        // Fetches up to 10000 income records in one page, so the whole period can be summed on the
        // device, filtered by jar and ordered by mSortType. With code 0 and records, amounts are
        // folded into the current tab's map, the chart is redrawn and the list is filled. With
        // code 0 and no records, the chart shows zeros, the list is emptied and the empty image
        // appears. Other codes and failures leave the screen unchanged.
        ReqWalletRecord reqWalletRecord = new ReqWalletRecord();
        reqWalletRecord.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        reqWalletRecord.page = 1;
        reqWalletRecord.limit = 10000;
        reqWalletRecord.startTime = startTime;
        reqWalletRecord.endTime = endTime;
        reqWalletRecord.walletType = mWalletType;
        reqWalletRecord.sort = mSortType;
        walletApi.queryInput(reqWalletRecord).compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle()).subscribe(new BaseObserver<WalletRecordResponse>() {
            @Override
            public void onSuccess(WalletRecordResponse response) {
                if (response.getCode() == 0) {
                    if (!ObjectUtils.isEmpty(response.getData())) {
                        if (tab_type == TAB_TYPE_WEEK) {
                            packWeekData(response.getData());
                        } else if (tab_type == TAB_TYPE_MONTH) {
                            packMonthData(response.getData());
                        } else if (tab_type == TAB_TYPE_QUERTER) {

                        } else if (tab_type == TAB_TYPE_YEAR) {
                            packYearData(response.getData());
                        }
                        // Replaces the income list with the reply. The pack call above has already
                        // redrawn the chart.
                        inputAdapter.setNewData(response.getData());
                        emptyIv.setVisibility(View.GONE);
                    } else {
                        initRecordView();
                        // Clearing the adapter's own list and notifying removes the previous
                        // period's rows.
                        inputAdapter.getData().clear();
                        inputAdapter.notifyDataSetChanged();
                        emptyIv.setVisibility(View.VISIBLE);
                        emptyIv.setImageResource(R.mipmap.empty_record_input);
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    /**
     * 查询罐子支出数据
     */
    private void requestOutputData(long startTime, long endTime) {
        // Same as requestInputData, but for expenses. It fills the swipe list and shows the
        // expense empty image when there are no records.
        ReqWalletRecord reqWalletRecord = new ReqWalletRecord();
        reqWalletRecord.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        reqWalletRecord.page = 1;
        reqWalletRecord.limit = 10000;
        reqWalletRecord.startTime = startTime;
        reqWalletRecord.endTime = endTime;
        reqWalletRecord.walletType = mWalletType;
        reqWalletRecord.sort = mSortType;
        walletApi.queryOutput(reqWalletRecord).compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle()).subscribe(new BaseObserver<WalletRecordResponse>() {
            @Override
            public void onSuccess(WalletRecordResponse response) {
                if (response.getCode() == 0) {
                    if (!ObjectUtils.isEmpty(response.getData())) {
                        if (tab_type == TAB_TYPE_WEEK) {
                            packWeekData(response.getData());
                        } else if (tab_type == TAB_TYPE_MONTH) {
                            packMonthData(response.getData());
                        } else if (tab_type == TAB_TYPE_QUERTER) {

                        } else if (tab_type == TAB_TYPE_YEAR) {
                            packYearData(response.getData());
                        }
                        outcomeAdapter.setNewData(response.getData());
                        emptyIv.setVisibility(View.GONE);
                    } else {
                        initRecordView();
                        outcomeAdapter.getData().clear();
                        outcomeAdapter.notifyDataSetChanged();
                        emptyIv.setVisibility(View.VISIBLE);
                        emptyIv.setImageResource(R.mipmap.empty_record_output);
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    /**
     * 罐子收入总金额
     */
    private void requestInputTotal(long startTime, long endTime) {
        // Income total for the same range and jar, without paging or sort. The first element of
        // the reply's data is divided by 100 and passed to NumberUtil.keepTwoPoint, so 1234 is
        // shown after the currency sign as 12.34.
        ReqWalletRecord reqWalletRecord = new ReqWalletRecord();
        reqWalletRecord.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        reqWalletRecord.startTime = startTime;
        reqWalletRecord.endTime = endTime;
        reqWalletRecord.walletType = mWalletType;
        walletApi.queryInputTotal(reqWalletRecord).compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle()).subscribe(new BaseObserver<DoubleResponse>() {
            @Override
            public void onSuccess(DoubleResponse response) {
                if (response.getCode() == 0) {
                    totalTv.setText("¥ " + NumberUtil.keepTwoPoint((response.getData().get(0) / 100.0)));
                }
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    /**
     * 罐子支出总金额
     */
    private void requestOutputTotal(long startTime, long endTime) {
        // Expense total, computed and shown the same way as the income total. The caller's heading
        // says whether the figure is weekly, monthly or yearly.
        ReqWalletRecord reqWalletRecord = new ReqWalletRecord();
        reqWalletRecord.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        reqWalletRecord.startTime = startTime;
        reqWalletRecord.endTime = endTime;
        reqWalletRecord.walletType = mWalletType;
        walletApi.queryOutputTotal(reqWalletRecord).compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle()).subscribe(new BaseObserver<DoubleResponse>() {
            @Override
            public void onSuccess(DoubleResponse response) {
                if (response.getCode() == 0) {
                    totalTv.setText("¥ " + NumberUtil.keepTwoPoint((response.getData().get(0) / 100.0)));
                }
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    /**
     * 删除罐子支出
     */
    private void requestDeleteOutput(ReqByID reqByID) {
        // Deletes one expense record by id. On code 0 it reloads the selected period, so the
        // chart, list and total drop the record. Otherwise it toasts the server message, and the
        // string concatenation turns a null message into "null".
        walletApi.deleteOutput(reqByID).compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle()).subscribe(new BaseObserver<StringResponse>() {
            @Override
            public void onSuccess(StringResponse response) {
                if (response.getCode() == 0) {
                    refreshAllRecordData();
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
     * 打包周数据
     *
     * @param data
     */
    private void packWeekData(List<DayRecordBean> data) {
        // For each record, takes its time as MM/dd and adds money divided by 100 to that day. For
        // example, records of 500 and 250 on the same day add 7.5 to that key. The chart is
        // redrawn afterwards.
        for (int i = 0; i < data.size(); i++) {
            long targetTime = data.get(i).targetTime;
            String key = TimeUtils.millis2String(targetTime, new SimpleDateFormat("MM/dd"));
            // A day with no seeded key returns null from the map, so records outside the selected
            // week are skipped.
            if (!ObjectUtils.isEmpty(weekData.get(key))) {
                float temp = weekData.get(key);
                weekData.put(key, temp + ((float) data.get(i).money / 100));
            }
        }
        initRecordView();
    }


    /**
     * 打包月数据
     *
     * @param data
     */
    private void packMonthData(List<DayRecordBean> data) {
        // Same summing as packWeekData, using the MM/dd keys seeded by refreshMonthLineData. The
        // keys carry no year.
        for (int i = 0; i < data.size(); i++) {
            long targetTime = data.get(i).targetTime;
            String key = TimeUtils.millis2String(targetTime, new SimpleDateFormat("MM/dd"));
            if (!ObjectUtils.isEmpty(monthData.get(key))) {
                float temp = monthData.get(key);
                monthData.put(key, temp + ((float) data.get(i).money / 100));
            }
        }
        initRecordView();
    }

    /**
     * 打包年数据
     *
     * @param data
     */
    private void packYearData(List<DayRecordBean> data) {
        // Same summing by month: a record's time formatted as yyyy/MM selects one of the twelve
        // seeded keys of the selected year.
        for (int i = 0; i < data.size(); i++) {
            long targetTime = data.get(i).targetTime;
            String key = TimeUtils.millis2String(targetTime, new SimpleDateFormat("yyyy/MM"));
            if (!ObjectUtils.isEmpty(yearData.get(key))) {
                float temp = yearData.get(key);
                yearData.put(key, temp + ((float) data.get(i).money / 100));
            }
        }
        initRecordView();
    }

    /**
     * 分组星期
     */
    private List<Week> groupDate(String startTime, String endTime) {
        // Parses both bounds with TimeUtils' default date-time pattern and lets WeekUtil.getWeek
        // split the span into weeks.
        return WeekUtil.getWeek(TimeUtils.string2Millis(startTime), TimeUtils.string2Millis(endTime));
    }

    /**
     * Unregisters the EventBus subscription made in bindView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The back key goes first to fragments such as the edit screen. If one handles it the key is
     * consumed and the activity stays open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && FragmentUtils.dispatchBackPress(getSupportFragmentManager())) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
