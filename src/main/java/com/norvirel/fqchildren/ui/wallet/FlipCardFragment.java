/*
 * Drives a two-sided wallet card for the currently selected child: the front shows four money
 * jars, the total and the undistributed amount, and the back shows weekly spending as a line chart
 * with tabs per week. User actions and EventBus events call into the injected presenter, and its
 * results come back through the WalletContract_Old.View callbacks, which fill the views and often
 * trigger further requests. The chosen child is kept in preferences under CURRENT_CHILD_ID and
 * CHILD_INFO, and every request reads the id from there. The back side is built only after a flip:
 * requestFirstOutput leads to returnFirstOutput, which builds weeks and mTitles, then
 * initRecordData, then per-week chart and total requests.
 */
package com.norvirel.fqchildren.ui.wallet;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.norvirel.fqchildren.bean.Child;
import com.norvirel.fqchildren.bean.Week;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.component.DaggerHttpComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.request.ReqByID;
import com.norvirel.fqchildren.request.ReqDistributeMoney;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.request.ReqWalletRecord;
import com.norvirel.fqchildren.response.ChildListResponse;
import com.norvirel.fqchildren.response.DoubleResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.adapter.ChildAdapter;
import com.norvirel.fqchildren.ui.adapter.WalletAdapter;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.diary.ManagerChildActivity;
import com.norvirel.fqchildren.ui.diary.SettingChildInfoActivity;
import com.norvirel.fqchildren.ui.login.LoginActivity;
import com.norvirel.fqchildren.ui.wallet.bean.DayRecordBean;
import com.norvirel.fqchildren.ui.wallet.bean.Wallet;
import com.norvirel.fqchildren.ui.wallet.bean.WalletBean;
import com.norvirel.fqchildren.ui.wallet.bean.WalletRecordResponse;
import com.norvirel.fqchildren.ui.wallet.bean.WalletResponse;
import com.norvirel.fqchildren.ui.wallet.contract.WalletContract_Old;
import com.norvirel.fqchildren.ui.wallet.presenter.WalletPresenter_Old;
import com.norvirel.fqchildren.utils.GsonUtils;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;
import com.norvirel.fqchildren.utils.LabelFormatter;
import com.norvirel.fqchildren.utils.MoneyTextWatcher;
import com.norvirel.fqchildren.utils.MySPUtils;
import com.norvirel.fqchildren.utils.NumberUtil;
import com.norvirel.fqchildren.utils.WeekUtil;
import com.norvirel.fqchildren.widget.NoTouchViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.kongzue.dialog.v2.CustomDialog;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Amounts from the server are treated as cents and shown in yuan (divided by 100), while amounts
 * typed by the user are multiplied by 100 before sending. Views are bound by ButterKnife from
 * frag_flip_card, so they can be used only after bindView has run.
 */
public class FlipCardFragment extends BaseFragment<WalletPresenter_Old> implements WalletContract_Old.View {

    @BindView(R.id.frag_wallet_container_fl)
    FrameLayout mFlCardFront;
    @BindView(R.id.frag_record_container_fl)
    FrameLayout mFlCardBack;
    @BindView(R.id.frag_flip_card_container_fl)
    RelativeLayout mFlContainer;
    @BindView(R.id.frag_wallet_rcv)
    RecyclerView mRecyclerView;
    @BindView(R.id.frag_record_vp)
    NoTouchViewPager mViewPager;
    @BindView(R.id.frag_record_tablayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.frag_record_time_tv)
    TextView timeTv;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.outcome_large_money_tv)
    TextView largeMoneyTv;
    @BindView(R.id.outcome_love_money_tv)
    TextView loveMoneyTv;
    @BindView(R.id.outcome_free_money_tv)
    TextView freeMoneyTv;
    @BindView(R.id.outcome_target_money_tv)
    TextView targetMoneyTv;
    @BindView(R.id.frag_record_income_tv)
    TextView weekIncomeTv;
    @BindView(R.id.frag_record_outcome_tv)
    TextView weekOutcomeTv;
    @BindView(R.id.frag_wallet_share_rl)
    RelativeLayout selectOutcomeRl;
    @BindView(R.id.frag_wallet_sum_money_tv)
    TextView sumMoneyTv;
    @BindView(R.id.frag_wallet_undistribute_money_tv)
    TextView unDistributeTv;
    @BindView(R.id.frag_record_shadow_rl)
    RelativeLayout recordShadowRl;
    @BindView(R.id.frag_record_output_detail_time_tv)
    TextView recordTimeTv;
    @BindView(R.id.frag_record_output_detail_type_iv)
    ImageView recordTypeIv;
    @BindView(R.id.frag_record_output_detail_depict_tv)
    TextView recordDepictTv;
    @BindView(R.id.frag_record_output_detail_money_tv)
    TextView recordMoneyTv;
    @BindView(R.id.frag_home_child_maneger_ll)
    LinearLayout childManagerLl;
    @BindView(R.id.frag_wallet_child_name_tv)
    TextView childNameTv;
    @BindView(R.id.frag_home_child_recyclerview)
    RecyclerView mChildRecyclerView;
    @BindView(R.id.frag_wallet_child_avatar_iv)
    ImageView childAvatarIv;

    /**
     * Input of the distribute dialog, kept as a field so the delayed keyboard runnable in
     * showDistributeDialog can reach the EditText created inside onBind.
     */
    EditText moneyEt;
    /**
     * Held so returnCustomizeDistributeData can dismiss the dialog once the server has answered.
     */
    private CustomDialog customDialog;

    /**
     * The record chosen from a CLICK_OUTCOME_RECORD event; the detail overlay and its edit and
     * delete buttons all read from it.
     */
    DayRecordBean mDayRecordBean;
    private String recordStartTime;
    private String recordEndTime;


    /**
     * Each flip runs mRightOutSet on the side that leaves and mLeftInSet on the side that enters;
     * clickListener sets their targets just before they start.
     */
    private AnimatorSet mRightOutSet;
    private AnimatorSet mLeftInSet;
    /**
     * True while the record side is showing; onHiddenChanged uses it to skip refreshing the wallet
     * side while it is hidden.
     */
    private boolean mIsShowBack;
    private Handler mHandle;
    WalletAdapter walletAdapter;
    ChildAdapter childAdapter;
    private List<WalletBean> walletBeanList;
    private String[] mTitles;
    /**
     * Undistributed money in yuan, derived in updateWalletData; it caps the distribute dialog and
     * drives the auto-distribute summary.
     */
    double mUndistributeMoney = 0;
    /**
     * Last wallet received from the server, starting as an empty Wallet; clickOutcome reads jar
     * balances from it as spending limits.
     */
    Wallet mWallet = new Wallet();
    private List<String> titleList = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Seven MM/dd labels for the chart's x axis, rebuilt by refreshLineData and handed to
     * LabelFormatter in initRecordView.
     */
    String[] xData;
    /**
     * week_keys keeps the seven day labels in order, and weekData maps each label to that day's
     * spending sum in yuan; the HashMap has no order, so setLineData always reads it through
     * week_keys.
     */
    List<String> week_keys = new ArrayList<>();
    Map<String, Float> weekData = new HashMap<>();
    /**
     * Weeks from the first record's week up to the current week, built in returnFirstOutput; tab i
     * (except the last) and tablayout_pos index into this list.
     */
    List<Week> weeks = new ArrayList<>();


    /**
     * Arguments bundle is empty; the fragment takes all its state from preferences and server
     * responses.
     */
    public static FlipCardFragment newInstance() {
        Bundle args = new Bundle();
        FlipCardFragment fragment = new FlipCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_flip_card;
    }

    @Override
    public boolean showAnimation() {
        return false;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        // Builds the Dagger component on top of the application component and injects this
        // fragment, which supplies mPresenter before any request is made.
        DaggerHttpComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * Runs on the main thread, so each case may touch views directly; because this fragment is
     * itself registered, it also receives the CHANGE_CHILD_ROLE event it posts when a child is
     * picked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        switch (event.event_id) {
            case MainEvent.ADD_CHILD_INFO:
                // For ADD_CHILD_INFO the message carries the new child's id, which is fetched and
                // then stored as the current child in returnSingleChildInfo.
                requestChildInfoById(event.getMessage());
                break;
            case MainEvent.DELETE_CHILD_INFO:
                // After a deletion the list is reloaded; returnChildInfos then picks a current
                // child again if none is stored.
                requestChildList();
                break;
            case MainEvent.CHANGE_CHILD_ROLE:
                //刷新孩子信息；刷新钱包信息；
                mPresenter.querySumMoney();
                mPresenter.getWalletData();
                refreshChildInfo();
                break;
            case MainEvent.EDIT_OUTPUT:
                // Edits change the selected week's records, so the chart, the weekly totals and
                // that week's list are all reloaded.
                refreshAllRecordData();
                break;
            case MainEvent.CLICK_OUTCOME_RECORD:
                //显示账单详情
                mDayRecordBean = GsonUtils.deSerializedFromJson(event.getMessage(), DayRecordBean.class);
                showRecordShadow();
                break;
            case MainEvent.IN_OR_OUT_WALLET:
                //刷新钱包信息
                mPresenter.querySumMoney();
                mPresenter.getWalletData();
                break;
        }
    }


    @Override
    public void bindView(View v, Bundle savedInstanceState) {
        //注册EventBus
        EventBus.getDefault().register(this);
        mHandle = new Handler();
        // The list is only created when empty, so it keeps its entries if the view is rebuilt; the
        // order love, target, free, large must stay aligned with the position switch in
        // initRecordView's click listener and the indexes in updateWalletData.
        if (ObjectUtils.isEmpty(walletBeanList)) {
            walletBeanList = new ArrayList<>();
            walletBeanList.add(new WalletBean("爱心罐", "10%", 0.00));
            walletBeanList.add(new WalletBean("长期目标罐", "20%", 0.00));
            walletBeanList.add(new WalletBean("自由使用罐", "30%", 0.00));
            walletBeanList.add(new WalletBean("大额消费罐", "40%", 0.00));
        }
        initRecyclerView();
        // Animators and camera distance are set up once here, before any flip click can reach
        // clickListener.
        setAnimators();
        setCameraDistance();
        initChildRecyclerView();
    }

    @Override
    public void initData() {
        // Without a login nothing is requested and the jars keep their zero placeholders.
        if (UserHelper.isLogined()) {
            // 查看总余额和详情;获取钱罐信息；
            mPresenter.querySumMoney();
            mPresenter.getWalletData();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment becomes visible again and the wallet side is in front,
        // so returning to the record side does not reload wallet data.
        if (!hidden && !mIsShowBack) {
            // mPresenter is checked because this callback can fire before injection has run.
            if (!ObjectUtils.isEmpty(mPresenter) && UserHelper.isLogined()) {
                mPresenter.querySumMoney();
                mPresenter.getWalletData();
            }

            refreshChildInfo();
        }
    }


    private void refreshChildInfo() {
        // Reads the child saved by MySPUtils; with no saved child the name and avatar views are
        // left unchanged.
        if (!ObjectUtils.isEmpty(MySPUtils.get("CHILD_INFO"))) {
            Child mChild = (Child) MySPUtils.get("CHILD_INFO");
            if (!StringUtils.isEmpty(mChild.getNickname())) {
                childNameTv.setText(mChild.getNickname());
            }
            // Only sex "f" gets the girl icon; any other value, including null, shows the boy
            // icon.
            if ("f".equals(mChild.getSex())) {
                childAvatarIv.setBackgroundResource(R.mipmap.icon_girl);
            } else {
                childAvatarIv.setBackgroundResource(R.mipmap.icon_boy);
            }
        }


    }

    //初始化钱罐界面列表
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setHasFixedSize(true);
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        walletAdapter = new WalletAdapter(walletBeanList);
        mRecyclerView.setAdapter(walletAdapter);
        // One listener serves every clickable child view of a jar item; the item position picks
        // the wallet type sent to the server, falling back to love for any position outside 0 to
        // 3.
        walletAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!UserHelper.isLogined()) {
                goToLogin();
                return;
            }
            String type = "love";
            switch (position) {
                case 0:
                    type = "love";
                    break;
                case 1:
                    type = "target";
                    break;
                case 2:
                    type = "free";
                    break;
                case 3:
                    type = "large";
                    break;
            }
            switch (view.getId()) {
                case R.id.item_wallet_init_ll:
                    //标记初始状态
                    walletAdapter.refreshMap(walletAdapter.getItem(position).getName());
                    break;
                case R.id.item_wallet_select_ll:
                    //标记已选
                    walletAdapter.refreshSingle(walletAdapter.getItem(position).getName());
                    break;
                case R.id.item_wallet_distribute_tv:
                    //分配
                    showDistributeDialog(walletAdapter.getItem(position).getName(), type);
                    break;
                case R.id.item_wallet_record_tv:
                    //记录
                    double mMoney = walletAdapter.getData().get(position).getMoney();

                    // The record screen is added over android.R.id.content with the jar type and
                    // its current balance, for example position 2 opens the free jar's records.
                    FragmentUtils.add(getFragmentManager(), MoneyBoxFragment.newInstance(type, mMoney), android.R.id.content, false,true);
                    break;
                default:
                    break;
            }
        });
    }

    //初始化孩子切换列表
    private void initChildRecyclerView() {
        // Starts with no data; returnChildInfos fills it after the change-role button requests the
        // child list.
        childAdapter = new ChildAdapter(R.layout.item_child_info, null);
        mChildRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mChildRecyclerView.setHasFixedSize(true);
        mChildRecyclerView.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener((adapter, view, position) -> {
            String child_id = childAdapter.getData().get(position).get_id();
            // Both the id and the full Child are stored so later requests and refreshChildInfo
            // agree on the current child.
            SPUtils.getInstance().put("CURRENT_CHILD_ID", child_id);
            //保存孩子信息
            MySPUtils.save("CHILD_INFO", childAdapter.getData().get(position));
            childAdapter.refreshMap(child_id);

            //关闭孩子信息蒙板
            childManagerLl.setVisibility(View.GONE);
            //通知其他界面刷新数据
            EventBus.getDefault().post(new MainEvent(MainEvent.CHANGE_CHILD_ROLE));

        });

    }


    /**
     * Opens a dialog for moving part of the undistributed money into one jar; walletName is only
     * shown as the title, walletType is what is sent.
     */
    private void showDistributeDialog(String walletName, String walletType) {
        View mContentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_distribute_wallet, null);
        customDialog = CustomDialog.build(getActivity(), mContentView, new CustomDialog.BindView() {
            @Override
            public void onBind(View v) {
                TextView walletTypeTv = v.findViewById(R.id.dialog_distribute_wallet_title_tv);
                walletTypeTv.setText("分配至 " + walletName);

                TextView tipTv = v.findViewById(R.id.dialog_distribute_wallet_tip_tv);
                // The cap shown is mUndistributeMoney as it stood when the dialog was built.
                tipTv.setText("(最大可分配金额：" + mUndistributeMoney + "元)");

                moneyEt = v.findViewById(R.id.dialog_distribute_wallat_et);
                moneyEt.addTextChangedListener(new MoneyTextWatcher(moneyEt));
                moneyEt.setFocusable(true);
                moneyEt.setFocusableInTouchMode(true);
                moneyEt.requestFocus();

                TextView finishTv = v.findViewById(R.id.dialog_distribute_wallet_finish_tv);

                finishTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String money = moneyEt.getText().toString().trim();
                        // Checks run in order: empty input, then zero or negative, then above the
                        // cap; for example with 25.5 undistributed, typing 30 is rejected and 25.5
                        // is accepted.
                        if (StringUtils.isEmpty(money)) {
                            ToastUtils.showShort("輸入金额不能为空");
                            return;
                        }
                        double money_input = Double.parseDouble(money);
                        if (money_input <= 0) {
                            ToastUtils.showShort("分配的金额需大于0");
                        } else if (money_input > mUndistributeMoney) {
                            ToastUtils.showShort("超过最大可分配金额");
                        } else {
                            //发送请求
                            ReqDistributeMoney req = new ReqDistributeMoney();
                            req.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
                            // Converts yuan to cents, so 12.5 typed becomes 1250.0 in the request.
                            req.money = money_input * 100;
                            req.targetTime = TimeUtils.getNowMills();
                            req.walletType = walletType;
                            requestCustomizeDistribute(req);
                        }
                    }
                });
            }
        }).setCanCancel(true);
        customDialog.showDialog();
        //延迟弹出键盘
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(moneyEt, 0);
            }
        }, 500);


    }

    //刷新折线图数据
    private void refreshLineData(int position) {
        // Resets the chart state for the week at position, then requests that week's records;
        // returnOutputData fills weekData and redraws the chart.
        xData = null;
        xData = new String[7];
        week_keys.clear();
        weekData.clear();

        long weekBegin_long = TimeUtils.string2Millis(weeks.get(position).getWeekBegin());
        // Builds one label per day from the week's start, with every day first set to 0 so days
        // without records still plot; the largest offset is 6 days, 518,400,000 ms, which still
        // fits the int arithmetic.
        for (int i = 0; i < 7; i++) {
            String week_value = TimeUtils.millis2String(weekBegin_long + 1000 * 60 * 60 * 24 * i, new SimpleDateFormat("MM/dd"));
            week_keys.add(week_value);
            weekData.put(week_value, 0.00f);
        }
        xData = week_keys.toArray(new String[week_keys.size()]);
        // The end is the last day's date with 23:59:59 appended, so records made at any time on
        // that day are included.
        requestOutputData(TimeUtils.string2Millis(weeks.get(position).getWeekBegin()),
                TimeUtils.string2Millis(weeks.get(position).getWeekEnd_short() + " 23:59:59"));
    }

    /**
     * 设置折线图数据
     */
    private LineData setLineData() {
        // Point i takes the sum for the i-th day label, so x runs 0 to 6 in calendar order; for
        // example two 150-cent and 250-cent records on the first day give a y of 4.0 at x 0.
        List<Entry> weekDataList = new ArrayList<>();
        for (int i = 0; i < weekData.size(); i++) {
            weekDataList.add(new Entry(i, weekData.get(week_keys.get(i))));
        }

        // The typeface is loaded from assets on every call; it applies only to value labels, which
        // setDrawValues(false) keeps hidden.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Bold.ttf");
        LineDataSet set1;
        set1 = new LineDataSet(weekDataList, "DataSet 1");
        set1.setDrawCircleHole(true);
        set1.setLineWidth(1.5f);
        set1.setCircleRadius(3.0f);
        set1.setCircleHoleRadius(1.5f);
        set1.setCircleHoleColor(getResources().getColor(R.color.white));
        set1.setColor(getResources().getColor(R.color.text_blue_45));
        set1.setCircleColor(getResources().getColor(R.color.color_blue));
        set1.setDrawValues(false);
        set1.setValueTypeface(tf);

        return new LineData(set1);
    }

    /**
     * 钱罐卡片翻转效果
     */
    private void setAnimators() {
        mRightOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_card_out);
        mLeftInSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_card_in);

        // Clicks on the container are blocked from the start of the outgoing animation until the
        // incoming one ends, so a second flip cannot start mid-turn.
        mRightOutSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mFlContainer.setClickable(false);
            }
        });
        mLeftInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mFlContainer.setClickable(true);
            }
        });
    }

    /**
     * 设置卡片距离
     */
    private void setCameraDistance() {
        // A large camera distance, scaled by screen density, keeps the rotated cards from looking
        // distorted; at density 3 the distance is 48000.
        int distance = 16000;
        float scale = getResources().getDisplayMetrics().density * distance;
        mFlCardFront.setCameraDistance(scale);
        mFlCardBack.setCameraDistance(scale);
    }

    /**
     * 初始化账单统计
     */
    private void initRecordView() {
        // Called after every records response, so the chart is fully reconfigured and re-animated
        // each time a week's data arrives.
        mLineChart.setDrawBorders(false);
        LineData mLinedata = setLineData();
        mLineChart.setData(mLinedata);
        //隐藏图例
        Legend legend = mLineChart.getLegend();  //图例
        legend.setEnabled(false);
        mLineChart.setTouchEnabled(false); //图表触摸事件
        mLineChart.setDrawGridBackground(false); //表的默认绘图背景
        // 背景颜色
        mLineChart.setBackgroundColor(getResources().getColor(R.color.color_no));
        // 不显示y轴
        mLineChart.getAxisLeft().setEnabled(false); //不显示左边Y轴
        mLineChart.getAxisRight().setEnabled(false);//不显示右边Y轴

        XAxis xAxis = mLineChart.getXAxis();
        // The formatter receives the labels built by refreshLineData for the same week, so
        // refreshLineData must run before this.
        xAxis.setValueFormatter(new LabelFormatter(xData));
        xAxis.setTextColor(getActivity().getResources().getColor(R.color.text_black_9a));//颜色
        xAxis.setDrawLabels(true); //绘制标签
        xAxis.setDrawAxisLine(false); //不绘制X轴
        xAxis.setDrawGridLines(false); //不画网格线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //把X轴显示在下面
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setPinchZoom(false);
        mLineChart.animateX(1200);
    }

    /**
     * 初始化账单列表
     */
    private void initRecordData() {
        // Requires weeks and mTitles from returnFirstOutput; mTitles has one entry more than
        // weeks, the final "all" tab.
        timeTv.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        mFragments.clear();
        //初始化fragment
        for (int i = 0; i < mTitles.length; i++) {
            // Every tab except the last gets a list fragment bounded by its week's start and end;
            // the last one gets 0 and 0.
            if (i != mTitles.length - 1)
                mFragments.add(OutputRecordFragment.newInstance(TimeUtils.string2Millis(weeks.get(i).getWeekBegin()), TimeUtils.string2Millis(weeks.get(i).getWeekEnd())));
            else
                mFragments.add(OutputRecordFragment.newInstance(0, 0));
        }
        mViewPager.setAdapter(new DatePagerAdapter(getChildFragmentManager()));
        slidingTabLayout.setViewPager(mViewPager, mTitles);
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Picking the last tab does not stay on it: the previous week tab is reselected
                // and the full record screen opens instead.
                if (position == mTitles.length - 1) {
                    slidingTabLayout.setCurrentTab(tablayout_pos);
                    FragmentUtils.add(getFragmentManager(), WalletRecordFragment.newInstance(), R.id.act_main_container, false, true);
                } else {
                    refreshLineData(position);
                    long startTime = TimeUtils.string2Millis(weeks.get(position).getWeekBegin());
                    long endTime = TimeUtils.string2Millis(weeks.get(position).getWeekEnd_short() + " 23:59:59");
                    requestInputTotal(startTime, endTime);
                    requestOutputTotal(startTime, endTime);
                    // Remembered so edits, deletions and the "all" tab can return to the same
                    // week.
                    tablayout_pos = position;

                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //默认显示最后一周
        slidingTabLayout.setCurrentTab(mTitles.length - 2);
        refreshLineData(weeks.size() - 1);
        tablayout_pos = mTitles.length - 2;
        long startTime = TimeUtils.string2Millis(weeks.get(weeks.size() - 1).getWeekBegin());
        long endTime = TimeUtils.string2Millis(weeks.get(weeks.size() - 1).getWeekEnd_short() + " 23:59:59");
        requestInputTotal(startTime, endTime);
        requestOutputTotal(startTime, endTime);
    }

    /**
     * Index of the selected week tab, which is also an index into weeks and mFragments.
     */
    private int tablayout_pos;

    //更新四罐数据
    private void updateWalletData(Wallet wallet) {
        if (wallet == null) {
            walletBeanList.get(0).setMoney(0);
            walletBeanList.get(1).setMoney(0);
            walletBeanList.get(2).setMoney(0);
            walletBeanList.get(3).setMoney(0);
            walletAdapter.notifyDataSetChanged();
            mUndistributeMoney = 0;
            unDistributeTv.setText("" + NumberUtil.keepTwoPoint(mUndistributeMoney));
        } else {
            walletBeanList.get(0).setMoney(wallet.getMoneyLove());
            walletBeanList.get(1).setMoney(wallet.getMoneyTarget());
            walletBeanList.get(2).setMoney(wallet.getMoneyFree());
            walletBeanList.get(3).setMoney(wallet.getMoneyLarge());
            walletAdapter.notifyDataSetChanged();

            // The undistributed amount arrives in cents; 2550 becomes 25.5 yuan, the cap used by
            // both distribute paths.
            mUndistributeMoney = wallet.getUndistributed() / 100.0;
            unDistributeTv.setText("" + NumberUtil.keepTwoPoint(mUndistributeMoney));
        }

    }

    //显示账单详情
    private void showRecordShadow() {
        // Overlay contents come from mDayRecordBean; a walletType outside the four known values
        // leaves the icon and money colour from the previous record.
        recordShadowRl.setVisibility(View.VISIBLE);
        recordTimeTv.setText(TimeUtils.millis2String(mDayRecordBean.targetTime, new SimpleDateFormat("yyyy年MM月dd日")) + " " + TimeUtils.getChineseWeek(mDayRecordBean.targetTime));
        if ("love".equals(mDayRecordBean.walletType)) {
            ImageLoaderUtils.display(mContext, recordTypeIv, R.mipmap.icon_wallet_love);
            recordMoneyTv.setTextColor(getActivity().getResources().getColor(R.color.color_pink));
        } else if ("target".equals(mDayRecordBean.walletType)) {
            ImageLoaderUtils.display(mContext, recordTypeIv, R.mipmap.icon_wallet_target);
            recordMoneyTv.setTextColor(getActivity().getResources().getColor(R.color.color_green));
        } else if ("free".equals(mDayRecordBean.walletType)) {
            ImageLoaderUtils.display(mContext, recordTypeIv, R.mipmap.icon_wallet_free);
            recordMoneyTv.setTextColor(getActivity().getResources().getColor(R.color.color_blue));
        } else if ("large".equals(mDayRecordBean.walletType)) {
            ImageLoaderUtils.display(mContext, recordTypeIv, R.mipmap.icon_wallet_large);
            recordMoneyTv.setTextColor(getActivity().getResources().getColor(R.color.color_yellow));
        }

        if (StringUtils.isEmpty(mDayRecordBean.depict)) {
            recordDepictTv.setText("");
        } else {
            recordDepictTv.setText("" + mDayRecordBean.depict);
        }
        // Money is stored in cents, so 1999 is shown after dividing to 19.99.
        recordMoneyTv.setText("¥ " + NumberUtil.keepTwoPoint(mDayRecordBean.money / 100.0));

    }


    /**
     * Requires the record side to be built, because it indexes weeks and mFragments with
     * tablayout_pos.
     */
    private void refreshAllRecordData() {
        Log.d("lgp", "tab_position:" + tablayout_pos);
        refreshLineData(tablayout_pos);
        long startTime = TimeUtils.string2Millis(weeks.get(tablayout_pos).getWeekBegin());
        long endTime = TimeUtils.string2Millis(weeks.get(tablayout_pos).getWeekEnd_short() + " 23:59:59");
        requestInputTotal(startTime, endTime);
        requestOutputTotal(startTime, endTime);
        OutputRecordFragment fragment = (OutputRecordFragment) mFragments.get(tablayout_pos);
        fragment.refreshData();
    }


    /**
     * Every card button first requires a login; flipping back to the wallet also clears
     * mIsShowBack so onHiddenChanged resumes its refreshes.
     */
    @OnClick({R.id.frag_record_to_wallet_tv, R.id.frag_wallet_to_record_iv})
    public void clickListener(View v) {

        if (!UserHelper.isLogined()) {
            goToLogin();
            return;
        }
        switch (v.getId()) {
            case R.id.frag_record_to_wallet_tv:
                mIsShowBack = false;
                mRightOutSet.setTarget(mFlCardBack);
                mLeftInSet.setTarget(mFlCardFront);
                mRightOutSet.start();
                mLeftInSet.start();
                // Visibility is switched after 900 ms, once the animations have turned the cards,
                // so the leaving side stays drawn while it rotates out.
                mHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mFlCardFront.setVisibility(View.VISIBLE);
                        mFlCardBack.setVisibility(View.GONE);
                    }
                }, 900);
                break;
            case R.id.frag_wallet_to_record_iv:
                //从钱罐跳转到账单明细界面
                mIsShowBack = true;
                mRightOutSet.setTarget(mFlCardFront);
                mLeftInSet.setTarget(mFlCardBack);
                mRightOutSet.start();
                mLeftInSet.start();
                mHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mFlCardFront.setVisibility(View.GONE);
                        mFlCardBack.setVisibility(View.VISIBLE);
                        //获取账本起始时间
                        requestFirstOutput();
                    }
                }, 900);
                break;

        }
    }

    @OnClick({R.id.frag_home_add_child_info_tv, R.id.frag_home_blank_tv, R.id.frag_home_manager_child_info_tv, R.id.frag_wallet_change_role_tv})
    public void childClickListener(View v) {
        if (!UserHelper.isLogined()) {
            goToLogin();
            return;
        }
        switch (v.getId()) {
            case R.id.frag_home_add_child_info_tv:
                SettingChildInfoActivity.launch(getActivity());
                childManagerLl.setVisibility(View.GONE);
                break;
            case R.id.frag_home_blank_tv:
                childManagerLl.setVisibility(View.GONE);
                break;
            case R.id.frag_home_manager_child_info_tv:
                ManagerChildActivity.launch(getActivity());
                childManagerLl.setVisibility(View.GONE);
                break;
            case R.id.frag_wallet_change_role_tv:
                // Opening the overlay also requests the child list so the switcher shows current
                // entries.
                childManagerLl.setVisibility(View.VISIBLE);
                ReqList req = new ReqList();
                mPresenter.getChildInfoList(req);
                break;
        }

    }

    @OnClick({R.id.frag_wallet_auto_distribute_tv, R.id.frag_wallet_add_income_tv, R.id.frag_wallet_pay_tv, R.id.frag_wallet_setting_tv, R.id.close_select_outcome_tv})
    public void walletClickListerner(View v) {
        if (!UserHelper.isLogined()) {
            goToLogin();
            return;
        }
        switch (v.getId()) {
            case R.id.frag_wallet_auto_distribute_tv:
                // The confirmation only sends the request when undistributed money is above zero;
                // the result comes back in returnAutoDistributeData.
                SelectDialog.show(getContext(), "提示", "将所有剩余可分配零花钱\n按推荐比例分配至四罐", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 点击确定回调
                        if (mUndistributeMoney <= 0) {
                            ToastUtils.showLong("暂无可分配的零花钱，请前往添加");
                            return;
                        }
                        ReqByID req = new ReqByID();
                        req.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
                        mPresenter.autoDistribute(req);
                    }
                });
                break;
            case R.id.frag_wallet_add_income_tv:
                FragmentUtils.add(getFragmentManager(), WalletAddFragment.newInstance(), R.id.act_main_container, false,true);

                break;
            case R.id.frag_wallet_pay_tv:
                //支出
                FragmentUtils.add(getFragmentManager(), WalletRecordFragment.newInstance(), R.id.act_main_container, false,true);

                break;
            case R.id.frag_wallet_setting_tv:
                FragmentUtils.add(getFragmentManager(), SettingFragment.newInstance(), R.id.act_main_container, false,true);

                break;
            case R.id.close_select_outcome_tv:
                selectOutcomeRl.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.ll_outcome_large, R.id.ll_outcome_love, R.id.ll_outcome_free, R.id.ll_outcome_target})
    public void clickOutcome(View v) {
        if (!UserHelper.isLogined()) {
            goToLogin();
            return;
        }
        String walletType = "";
        double moneyMax = 0.0;
        // The spending limit is the chosen jar's balance from mWallet, so it is 0 until a wallet
        // has been received.
        if (v.getId() == R.id.ll_outcome_love) {
            walletType = "love";
            moneyMax = mWallet.getMoneyLove();
        } else if (v.getId() == R.id.ll_outcome_target) {
            walletType = "target";
            moneyMax = mWallet.getMoneyTarget();
        } else if (v.getId() == R.id.ll_outcome_free) {
            walletType = "free";
            moneyMax = mWallet.getMoneyFree();
        } else if (v.getId() == R.id.ll_outcome_large) {
            walletType = "large";
            moneyMax = mWallet.getMoneyLarge();
        }
        selectOutcomeRl.setVisibility(View.GONE);
        FragmentUtils.add(getFragmentManager(), WalletConsumeFragment.newInstance(walletType, moneyMax), R.id.act_main_container, false,true);

    }

    @OnClick({R.id.frag_record_add_tv, R.id.frag_record_close_tv, R.id.frag_record_output_detail_edit_tv, R.id.frag_record_output_detail_delete_tv})
    public void recordClickListener(View v) {
        if (!UserHelper.isLogined()) {
            goToLogin();
            return;
        }
        switch (v.getId()) {
            case R.id.frag_record_add_tv:
                FragmentUtils.add(getFragmentManager(), WalletAddFragment.newInstance(), R.id.act_main_container, false,true);

                break;
            case R.id.frag_record_close_tv:
                recordShadowRl.setVisibility(View.GONE);
                break;
            case R.id.frag_record_output_detail_edit_tv:
                //编辑账单记录
                recordShadowRl.setVisibility(View.GONE);
                // Passes every field of the open record to the edit screen; that screen is
                // expected to post EDIT_OUTPUT, handled in onMessageEvent.
                FragmentUtils.add(getFragmentManager(), EditOutputFragment.newInstance(mDayRecordBean._id, mDayRecordBean.walletType,
                        mDayRecordBean.money, mDayRecordBean.targetTime, mDayRecordBean.depict), R.id.act_main_container, false,true);

                break;
            case R.id.frag_record_output_detail_delete_tv:

                SelectDialog.show(getContext(), "温馨提示", "是否删除本条记录?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The delete request carries only the record id; success is handled in
                        // returnDeleteOutputData.
                        ReqByID req = new ReqByID();
                        req._id = mDayRecordBean._id;
                        mPresenter.requestDeleteOutput(req);
                    }
                });

                break;
        }
    }


    private void goToLogin() {
        LoginActivity.launch(mContext);
    }

    //账单日期分页器
    private class DatePagerAdapter extends FragmentStatePagerAdapter {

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
     * The answer arrives in returnSingleChildInfo, which makes this child current.
     */
    private void requestChildInfoById(String childId) {
        ReqByID req = new ReqByID();
        req._id = childId;
        mPresenter.getChildInfoById(req);
    }

    private void requestChildList() {
        ReqList req = new ReqList();
        mPresenter.getChildInfoList(req);
    }


    private void requestCustomizeDistribute(ReqDistributeMoney req) {
        mPresenter.customizeDistribute(req);
    }

    //获取账本起始时间
    private void requestFirstOutput() {
        ReqByID req = new ReqByID();
        req.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        mPresenter.queryFirstOutput(req);
    }

    //获取周总收入
    private void requestInputTotal(long startTime, long endTime) {
        ReqWalletRecord req = new ReqWalletRecord();
        req.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        req.startTime = startTime;
        req.endTime = endTime;
        mPresenter.queryGrowTotal(req);
    }

    //获取周总支出
    private void requestOutputTotal(long startTime, long endTime) {
        ReqWalletRecord req = new ReqWalletRecord();
        req.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        req.startTime = startTime;
        req.endTime = endTime;
        // An empty walletType asks for the total across all jars.
        req.walletType = "";
        mPresenter.queryOutputTotal(req);
    }


    private void requestOutputData(long startTime, long endTime) {
        ReqWalletRecord req = new ReqWalletRecord();
        req.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        req.page = 1;
        // A limit of 10000 on page 1 fetches all of a week's records in one response, which
        // packWeekData needs to sum each day.
        req.limit = 10000;//获取一周记录;某个孩子指定时间内的记录
        req.startTime = startTime;
        req.endTime = endTime;
        mPresenter.queryOutputData(req);
    }


    @Override
    public void returnSingleChildInfo(ChildListResponse response) {
        // Only code 0 with at least one child is used; the first child becomes current and the
        // wallet views are reloaded for it.
        if (response.getCode() == 0 && !ObjectUtils.isEmpty(response.getData())) {
            Child mChild = response.getData().get(0);
            SPUtils.getInstance().put("CURRENT_CHILD_ID", mChild.get_id());
            //保存孩子信息
            MySPUtils.save("CHILD_INFO", mChild);
            //获取总余额；获取钱罐信息
            mPresenter.querySumMoney();
            mPresenter.getWalletData();
            refreshChildInfo();
        }
    }

    @Override
    public void returnChildInfos(ChildListResponse response) {
        // The list is replaced on every response; a stored current id is kept, otherwise the first
        // child is chosen and saved before fetching its details.
        childAdapter.setNewData(response.getData());
        childAdapter.initMap();
        //如果当前孩子还没有默认则指定第一条为默认；
        if (!ObjectUtils.isEmpty(response.getData()) && response.getData().size() > 0) {
            String currentChildId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
            if (StringUtils.isEmpty(currentChildId)) {
                SPUtils.getInstance().put("CURRENT_CHILD_ID", response.getData().get(0).get_id());
                //获取该孩子信息
                requestChildInfoById(response.getData().get(0).get_id());
            } else {
                //获取当前孩子的信息
                requestChildInfoById(currentChildId);
            }
        }
    }


    @Override
    public void returnSumMoney(DoubleResponse response) {
        if (response.getCode() == 0 && !ObjectUtils.isEmpty(response.getData())) {
            // The first value is the total in cents, shown in yuan with a suffix.
            sumMoneyTv.setText(NumberUtil.keepTwoPoint(response.getData().get(0) / 100.0) + "元");
        }
    }

    @Override
    public void returnWalletData(WalletResponse response) {
        if (response.getCode() == 0) {
            // A code-0 response with no wallet, or whose first wallet is empty, is treated like a
            // failure, and all jars show zero.
            if (!ObjectUtils.isEmpty(response.getData()) && !ObjectUtils.isEmpty(response.getData().get(0))) {
                mWallet = response.getData().get(0);
                updateWalletData(mWallet);
            } else {
                updateWalletData(null);
            }
        } else {
            updateWalletData(null);
        }
    }

    @Override
    public void returnAutoDistributeData(WalletResponse response) {
        // No response code is checked; any non-empty data counts as success.
        if (!ObjectUtils.isEmpty(response.getData())) {
            Wallet data = response.getData().get(0);
            // The summary uses the amount from before distribution and fixed 10, 20, 30 and 40
            // percent shares, so it must be built before updateWalletData lowers
            // mUndistributeMoney; for 25.5 it shows 2.55, 5.1, 7.65 and 10.2.
            MessageDialog.show(mContext, "已分配至", "爱心罐：" + NumberUtil.keepTwoPoint(mUndistributeMoney * 0.1) + "\n长期目标罐：" +
                    NumberUtil.keepTwoPoint(mUndistributeMoney * 0.2) + "\n自由使用罐：" + NumberUtil.keepTwoPoint(mUndistributeMoney * 0.3) + "\n大额消费罐：" +
                    NumberUtil.keepTwoPoint(mUndistributeMoney * 0.4), "知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            mWallet = data;
            updateWalletData(data);
        }
    }

    @Override
    public void returnCustomizeDistributeData(WalletResponse response) {
        if (!ObjectUtils.isEmpty(response.getData())) {
            Wallet data = response.getData().get(0);
            mWallet = data;
            updateWalletData(data);
        }

        // The dialog is closed whether or not the response carried data.
        customDialog.doDismiss();
    }

    @Override
    public void returnFirstOutput(WalletRecordResponse response) {
        // With code 0 and records, the tabs start at the week of the first record; with code 0 and
        // no records, or code -2, they start at the current week; any other code leaves the tabs
        // as they were.
        if (response.getCode() == 0) {
            if (!ObjectUtils.isEmpty(response.getData()) && response.getData().size() > 0) {//账本有记录
                recordStartTime = WeekUtil.getWeekBegin(response.getData().get(0).targetTime);
            } else {
                recordStartTime = WeekUtil.getDayOfThisWeek(1);
            }
            // Day 7 of the current week is the end, so the newest tab is always the current week.
            recordEndTime = WeekUtil.getDayOfThisWeek(7);
            weeks.clear();
            recordStartTime = recordStartTime + " 00:00:00";
            recordEndTime = recordEndTime + " 23:59:59";
            weeks = groupDate(recordStartTime, recordEndTime);
            titleList.clear();
            for (int i = 0; i < weeks.size(); i++) {
                titleList.add(weeks.get(i).getWeekRange());
            }
            // Appends the extra "all" tab, giving mTitles one more entry than weeks.
            titleList.add("  所有  ");
            mTitles = null;
            mTitles = titleList.toArray(new String[titleList.size()]);
            initRecordData();
        } else if (-2 == response.getCode()) {
            recordStartTime = WeekUtil.getDayOfThisWeek(1);
            recordEndTime = WeekUtil.getDayOfThisWeek(7);
            weeks.clear();
            recordStartTime = recordStartTime + " 00:00:00";
            recordEndTime = recordEndTime + " 23:59:59";
            weeks = groupDate(recordStartTime, recordEndTime);
            titleList.clear();
            for (int i = 0; i < weeks.size(); i++) {
                titleList.add(weeks.get(i).getWeekRange());
            }
            titleList.add("  所有  ");
            mTitles = null;
            mTitles = titleList.toArray(new String[titleList.size()]);
            initRecordData();
        }
    }

    @Override
    public void returnOutputData(WalletRecordResponse response) {
        // The chart is redrawn for any code-0 answer, so an empty week plots seven zero points;
        // other codes leave the old chart.
        if (response.getCode() == 0) {
            if (!ObjectUtils.isEmpty(response.getData())) {
                packWeekData(response.getData());
                initRecordView();
            } else {
                initRecordView();
            }
        }
    }

    @Override
    public void returnOutputTotal(DoubleResponse response) {
        if (response.getCode() == 0 && !ObjectUtils.isEmpty(response.getData())) {
            // Total in cents for the selected week, shown in yuan.
            weekOutcomeTv.setText(NumberUtil.keepTwoPoint(response.getData().get(0) / 100.0));
        }
    }

    @Override
    public void returnGrowTotal(DoubleResponse response) {
        if (response.getCode() == 0 && !ObjectUtils.isEmpty(response.getData())) {
            weekIncomeTv.setText(NumberUtil.keepTwoPoint(response.getData().get(0) / 100.0));
        }
    }

    @Override
    public void returnDeleteOutputData(StringResponse response) {
        // On success the overlay closes and the selected week's chart, totals and list reload; on
        // failure the server message is shown.
        if (response.getCode() == 0) {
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

    /**
     * Adds each record's money in yuan to its day; it relies on every record's MM/dd being one of
     * the seven keys made by refreshLineData for the same week.
     */
    private void packWeekData(List<DayRecordBean> list) {
        for (int i = 0; i < list.size(); i++) {
            String week_value = TimeUtils.millis2String(list.get(i).targetTime, new SimpleDateFormat("MM/dd"));
            float old_coin = weekData.get(week_value);
            weekData.put(week_value, old_coin + (float) list.get(i).money / 100f);
        }
    }

    /**
     * Both strings must carry a time part, as returnFirstOutput appends 00:00:00 and 23:59:59
     * before calling this.
     */
    private List<Week> groupDate(String start_time, String end_time) {
        long startTime = TimeUtils.string2Millis(start_time);
        long endTime = TimeUtils.string2Millis(end_time);
        return WeekUtil.getWeek(startTime, endTime);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in bindView, as in SiGuanFragment.
        EventBus.getDefault().unregister(this);
    }
}
