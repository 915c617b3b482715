/*
 * Shows a child's wallet history as month sections in a sticky-header list, with two tabs: tab 0
 * for outgoing records and tab 1 for incoming. Picking a tab clears the shared month list,
 * redraws, asks the presenter for that tab's records and switches the adapter's direction. The
 * presenter answers through returnOutputData or returnGrowData. Each turns the day records into
 * maps, lets WalletService group them by month with a sum per month, rebuilds mMonthList from the
 * result and hands it to the adapter in refreshUI. The adapter made in initRecyclerView must exist
 * before any tab is picked or any callback arrives, since both paths end in refreshUI.
 */
package com.norvirel.fqchildren.ui.wallet;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.TabEntity;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.component.DaggerHttpComponent;
import com.norvirel.fqchildren.constant.Constants;
import com.norvirel.fqchildren.request.ReqWalletRecord;
import com.norvirel.fqchildren.response.DoubleResponse;
import com.norvirel.fqchildren.ui.adapter.sticky_header.MoneyBoxAdapter;
import com.norvirel.fqchildren.ui.adapter.sticky_header.StickyHeaderGridLayoutManager;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.wallet.bean.DayRecordBean;
import com.norvirel.fqchildren.ui.wallet.bean.RecordDetailBean;
import com.norvirel.fqchildren.ui.wallet.bean.WalletRecordResponse;
import com.norvirel.fqchildren.ui.wallet.contract.WalletRecordContract;
import com.norvirel.fqchildren.ui.wallet.presenter.WalletRecordPresenter;
import com.norvirel.fqchildren.utils.NumberUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * As WalletRecordContract.View it receives the presenter's results; as a back-click listener it
 * removes itself from the fragment back stack.
 */
public class WalletRecordFragment extends BaseFragment<WalletRecordPresenter> implements WalletRecordContract.View, FragmentUtils.OnBackClickListener {

    /**
     * Both views are filled in by WalletRecordFragment_ViewBinding, which looks them up by these
     * ids and nulls them again on unbind.
     */
    @BindView(R.id.frag_wallet_record_rcv)
    RecyclerView recyclerView;
    /** 头部布局布局 */
    @BindView(R.id.frag_wallet_record_tablayout)
    CommonTabLayout tabLayout;

    /**
     * Gets the mMonthList instance at construction and receives it again through setmDatas on
     * every refresh.
     */
    private MoneyBoxAdapter moneyBoxAdapter;
    /**
     * One span, so the grid manager lays the records out in a single column.
     */
    private static final int SPAN_SIZE = 1;

    /**
     * Child id read from SharedPreferences in bindView; only the total queries use it, while the
     * detail queries read the preference again on each call.
     */
    String mChildId;

    private StickyHeaderGridLayoutManager mLayoutManager;

    /**
     * Tab titles in position order; the select listener maps position 0 to outgoing records and
     * position 1 to incoming.
     */
    private String[] mTitles = {"支出", "收入"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Month sections currently shown; cleared on each tab switch and on each accepted response,
     * then refilled before refreshUI.
     */
    List<RecordDetailBean.MonthRecordBean> mMonthList = new ArrayList<>();


    /**
     * Attaches an empty argument Bundle, because the fragment takes its child id from preferences
     * instead of from arguments.
     */
    public static WalletRecordFragment newInstance() {
        Bundle args = new Bundle();
        WalletRecordFragment fragment = new WalletRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        // Building the HTTP component on the application component and injecting this instance is
        // what sets mPresenter; every query method calls through mPresenter, so queries fail if
        // injection has not happened.
        DaggerHttpComponent.builder().applicationComponent(appComponent).build().inject(this);
    }

    @Override
    public void bindView(View rootView, Bundle savedInstanceState) {
        mChildId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");

        initTabLayout();

        initRecyclerView();

    }


    private void initTabLayout() {

        // One TabEntity per title, in mTitles order, so tab positions line up with the switch in
        // the listener.
        for (int i = 0; i < mTitles.length; i++) {
            TabEntity entity = new TabEntity(mTitles[i], 0, 0);
            mTabEntities.add(entity);
        }

        tabLayout.setTabData(mTabEntities);
        // Tab 0 starts out selected, so its title gets the larger 18 size that tabChange gives the
        // current tab.
        tabLayout.getTitleView(0).setTextSize(18.0f);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabChange(position);

                // Clearing and redrawing before the query removes the previous tab's months at
                // once, instead of leaving them on screen until the new response arrives.
                mMonthList.clear();
                refreshUI();

                // Each case starts its query and then sets the adapter's direction; a response is
                // only applied if its tab is still current when it comes back.
                switch (position) {
                    case 0:
                        queryOutput();
                        moneyBoxAdapter.setIOType(Constants.OUTCOME);
                        break;

                    case 1:
                        queryInput();
                        moneyBoxAdapter.setIOType(Constants.INCOME);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    /**
     * Keeps selection and title sizes in step: the selected title gets 18, the other 14. Positions
     * other than 0 and 1 change nothing.
     */
    private void tabChange(int pos) {

        if (pos == 0) {
            tabLayout.setCurrentTab(0);
            tabLayout.getTitleView(0).setTextSize(18.0f);
            tabLayout.getTitleView(1).setTextSize(14.0f);
        } else if (pos == 1) {
            tabLayout.setCurrentTab(1);
            tabLayout.getTitleView(0).setTextSize(14.0f);
            tabLayout.getTitleView(1).setTextSize(18.0f);
        }
    }


    private void initRecyclerView() {
        // Set up a GridLayoutManager
        mLayoutManager = new StickyHeaderGridLayoutManager(SPAN_SIZE);
        mLayoutManager.setHeaderBottomOverlapMargin(5);

        // Finish item removals immediately, without a remove animation
        recyclerView.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public boolean animateRemove(RecyclerView.ViewHolder holder) {
                // Reporting the removal as finished and returning false tells RecyclerView that no
                // animation is pending, so removed rows vanish as soon as the list is replaced.
                dispatchRemoveFinished(holder);
                return false;
            }

        });
        recyclerView.setLayoutManager(mLayoutManager);

        // The adapter starts in the outgoing direction to match tab 0 and the first queryOutput in
        // initData.
        moneyBoxAdapter = new MoneyBoxAdapter(mContext, mMonthList);
        moneyBoxAdapter.setIOType(Constants.OUTCOME);
        recyclerView.setAdapter(moneyBoxAdapter);


    }


    @Override
    public void initData() {
        // Loads outgoing records first because tab 0 is the selected tab at start.
        queryOutput();
    }

    /**
     * 查询孩子涨钱总额
     */
    private void queryInputTotal() {
        // Page 1 with a limit of 10000, ending at the current time, so a single request covers
        // every record up to now unless more than 10000 exist.
        ReqWalletRecord request = new ReqWalletRecord();
        request.page = 1;
        request.limit = 10000;
        request.childId = mChildId;
        request.endTime = TimeUtils.getNowMills();

        mPresenter.queryGrowTotal(request);
    }

    /**
     * 查询孩子花钱总额
     */
    private void queryOutputTotal() {
        // Same request shape as queryInputTotal, sent through the presenter's queryOutputTotal.
        ReqWalletRecord request = new ReqWalletRecord();
        request.page = 1;
        request.limit = 10000;
        request.childId = mChildId;
        request.endTime = TimeUtils.getNowMills();

        mPresenter.queryOutputTotal(request);
    }

    /**
     * 按月分页查询收入明细
     */
    private void queryInput() {
        ReqWalletRecord request = new ReqWalletRecord();
        request.page = 1;
        request.limit = 10000;
        // Reads the preference here rather than using mChildId, so a child id changed after
        // bindView is picked up by the next query.
        request.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        request.endTime = TimeUtils.getNowMills();

        mPresenter.queryGrow(request);

    }

    /**
     * 查询花钱明细
     */
    private void queryOutput() {
        ReqWalletRecord request = new ReqWalletRecord();
        request.page = 1;
        request.limit = 10000;
        request.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        request.endTime = TimeUtils.getNowMills();

        mPresenter.queryOutput(request);
    }


    /**
     * 按月分页查询收入明细
     *
     * @param response
     */
    @Override
    public void returnGrowData(WalletRecordResponse response) {

        // Only code 0 while the income tab is selected replaces the list. Anything else leaves
        // what is shown untouched.
        if (response.getCode() == 0 && tabLayout.getCurrentTab() == 1) {

            // Cleared only after both checks pass, so a failed or late response keeps the list
            // that is already shown.
            mMonthList.clear();

            // Each record becomes a map keyed by field name, the shape packIoData groups and sums;
            // a null or empty data list leaves this list empty and so yields no months.
            List<Map<String, Object>> existList = new LinkedList<>();

            if (!ObjectUtils.isEmpty(response.getData())) {
                for (DayRecordBean dayData : response.getData()) {
                    Map<String, Object> dayMap = new HashMap<>();
                    dayMap.put("_id", dayData._id);
                    dayMap.put("childId", dayData.childId);
                    dayMap.put("money", dayData.money);
                    dayMap.put("targetTime", dayData.targetTime);
                    dayMap.put("walletType", dayData.walletType);
                    dayMap.put("total", dayData.total);
                    dayMap.put("depict", dayData.depict);
                    dayMap.put("souType", dayData.souType);
                    existList.add(dayMap);
                }
            }

            WalletService service = new WalletService();
            // packIoData returns a map whose only entry, monthList, holds one map per month with
            // date, MonthSum and daylist keys; the cast matches the ArrayList it builds.
            ArrayList<Map<String, Object>> list = (ArrayList<Map<String, Object>>) service.packIoData(existList, Constants.INCOME, "").get("monthList");


            for (int i = 0; i < list.size(); i++) {
                RecordDetailBean.MonthRecordBean monthRecordBean = new RecordDetailBean.MonthRecordBean();

                Map<String, Object> monthData = list.get(i);

                monthRecordBean.setDate((String) monthData.get("date"));
                // Concatenating with an empty string turns the Double month sum into text, e.g.
                // 3.5 becomes "3.5".
                monthRecordBean.setMonthSum(monthData.get("MonthSum")+"");

                List<DayRecordBean> dayRecordList = new ArrayList<>();

                // daylist holds the same map objects built above, so these casts read back the
                // values put in earlier.
                ArrayList<Map<String, Object>> dailyList = (ArrayList<Map<String, Object>>) monthData.get("daylist");
                for (int j = 0; j < dailyList.size(); j++) {

                    DayRecordBean dayRecordBean = new DayRecordBean();

                    Map<String, Object> dailyData = dailyList.get(j);
                    dayRecordBean._id = (String) dailyData.get("_id");
                    dayRecordBean.childId = (String) dailyData.get("childId");
                    dayRecordBean.money = (Double) dailyData.get("money");
                    dayRecordBean.targetTime = (Long) dailyData.get("targetTime");
                    dayRecordBean.walletType = (String) dailyData.get("walletType");
                    dayRecordBean.total = (Double) dailyData.get("total");
                    dayRecordBean.depict = (String) dailyData.get("depict");
                    dayRecordBean.souType = (String) dailyData.get("souType");

                    dayRecordList.add(dayRecordBean);
                }

                monthRecordBean.setList(dayRecordList);
                // Months are added in the order packIoData returns them, which is the order in
                // which each month's first record appeared in the response.
                mMonthList.add(monthRecordBean);
            }



            refreshUI();
        }

    }


    /**
     * 查询花钱明细
     *
     * @param response
     */
    @Override
    public void returnOutputData(WalletRecordResponse response) {

        // Mirrors returnGrowData for tab 0; these maps carry no souType, so the rebuilt outgoing
        // records do not get one.
        if (response.getCode() == 0 && tabLayout.getCurrentTab() == 0) {

            mMonthList.clear();

            List<Map<String, Object>> existList = new LinkedList<>();

            if (!ObjectUtils.isEmpty(response.getData())) {
                for (DayRecordBean dayData : response.getData()) {
                    Map<String, Object> dayMap = new HashMap<>();
                    dayMap.put("_id", dayData._id);
                    dayMap.put("childId", dayData.childId);
                    dayMap.put("money", dayData.money);
                    dayMap.put("targetTime", dayData.targetTime);
                    dayMap.put("walletType", dayData.walletType);
                    dayMap.put("total", dayData.total);
                    dayMap.put("depict", dayData.depict);
                    existList.add(dayMap);
                }
            }

            WalletService service = new WalletService();
            ArrayList<Map<String, Object>> list = (ArrayList<Map<String, Object>>) service.packIoData(existList, Constants.OUTCOME, "").get("monthList");



            for (int i = 0; i < list.size(); i++) {
                RecordDetailBean.MonthRecordBean monthRecordBean = new RecordDetailBean.MonthRecordBean();

                Map<String, Object> monthData = list.get(i);

                monthRecordBean.setDate((String) monthData.get("date"));
                monthRecordBean.setMonthSum(monthData.get("MonthSum")+"");

                List<DayRecordBean> dayRecordList = new ArrayList<>();

                ArrayList<Map<String, Object>> dailyList = (ArrayList<Map<String, Object>>) monthData.get("daylist");
                for (int j = 0; j < dailyList.size(); j++) {

                    DayRecordBean dayRecordBean = new DayRecordBean();

                    Map<String, Object> dailyData = dailyList.get(j);
                    dayRecordBean._id = (String) dailyData.get("_id");
                    dayRecordBean.childId = (String) dailyData.get("childId");
                    dayRecordBean.money = (Double) dailyData.get("money");
                    dayRecordBean.targetTime = (Long) dailyData.get("targetTime");
                    dayRecordBean.walletType = (String) dailyData.get("walletType");
                    dayRecordBean.total = (Double) dailyData.get("total");
                    dayRecordBean.depict = (String) dailyData.get("depict");

                    dayRecordList.add(dayRecordBean);
                }

                monthRecordBean.setList(dayRecordList);
                mMonthList.add(monthRecordBean);
            }

            refreshUI();
        }
    }

    /**
     * 查询孩子花钱金额
     *
     * @param response
     */
    @Override
    public void returnOutputTotal(DoubleResponse response) {
        // Only the first element of data is used; it is divided by 100.0 before being passed to
        // NumberUtil.keepTwoPoint, e.g. 1250 becomes 12.5.
        if (response.getCode() == 0 && !ObjectUtils.isEmpty(response.getData())) {
            NumberUtil.keepTwoPoint(response.getData().get(0) / 100.0);
        }
    }

    /**
     * 查询孩子涨钱金额
     *
     * @param response
     */
    @Override
    public void returnGrowTotal(DoubleResponse response) {
        // Same handling as returnOutputTotal, applied to the income total.
        if (response.getCode() == 0 && !ObjectUtils.isEmpty(response.getData())) {
            NumberUtil.keepTwoPoint(response.getData().get(0) / 100.0);
        }
    }

    /**
     * Gives the adapter the same list object and asks it to rebind every section, so headers and
     * rows are rebuilt together.
     */
    private void refreshUI() {

        moneyBoxAdapter.setmDatas(mMonthList);
        moneyBoxAdapter.notifyAllSectionsDataSetChanged();
    }

    @Override
    public boolean onBackClick() {
        // Pops the back stack of this fragment's manager and returns true to report the back press
        // as handled.
        FragmentUtils.pop(getFragmentManager());

        return true;
    }

    @Override
    public boolean showAnimation() {
        return false;
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_wallet_record;
    }

}
