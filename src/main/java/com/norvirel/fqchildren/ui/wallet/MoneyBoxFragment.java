/*
 * Shows one money jar: its name and background, its balance, its total spending, and its spending
 * or income records grouped by month in a sticky-header list, switched by a two-segment tab. The
 * wallet type and balance come in through the arguments set by newInstance, and bindView reads
 * them before anything is queried. initData asks the presenter for spending records and the
 * spending total. The presenter answers through the return callbacks, which rebuild mMonthList and
 * hand it to the adapter. The tab's current index decides whether a record result is shown or
 * dropped.
 */
package com.norvirel.fqchildren.ui.wallet;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norvirel.fqchildren.R;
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
import com.norvirel.fqchildren.ui.wallet.contract.MoneyBoxContract;
import com.norvirel.fqchildren.ui.wallet.presenter.MoneyBoxPresenter;
import com.norvirel.fqchildren.utils.NumberUtil;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Implements OnBackClickListener so that a back press pops this fragment off the fragment manager,
 * the same action as the on-screen back button.
 */
public class MoneyBoxFragment extends BaseFragment<MoneyBoxPresenter>
        implements MoneyBoxContract.View, FragmentUtils.OnBackClickListener {
    @BindView(R.id.frag_money_box_bg_tv)
    TextView topBgTv;
    @BindView(R.id.frag_money_box_name_tv)
    TextView titleTv;
    @BindView(R.id.frag_money_box_outcome_tv)
    TextView outcomeTv;
    @BindView(R.id.frag_money_box_remains_tv)
    TextView remainsTv;
    @BindView(R.id.frag_money_box_seg_tab_ly)
    SegmentTabLayout segmentTabLayout;
    @BindView(R.id.frag_money_box_rcv)
    RecyclerView recyclerView;

    private MoneyBoxAdapter moneyBoxAdapter;
    private String mWalletType;
    /**
     * Kept as received and divided by 100 only for display, so a value of 1234 is formatted from
     * 12.34.
     */
    private double mTotalBalance; //账户余额
    /**
     * Tab order matters: index 0 is spending and index 1 is income, and onTabSelect and the two
     * record callbacks both test these indexes.
     */
    private String[] mTitles = {"支出", "收入"};
    private StickyHeaderGridLayoutManager mLayoutManager;
    /**
     * A single column, so each record row spans the full width under its month header.
     */
    private static final int SPAN_SIZE = 1;

    /**
     * Holds one entry per month group for the selected tab. It is cleared on every tab switch and
     * at the start of every record result, and it is the list given to the adapter both at
     * creation and in refreshUI.
     */
    List<RecordDetailBean.MonthRecordBean> mMonthList = new ArrayList<>();

    /**
     * The bundle keys written here must match the ones bindView reads. remain is in the same
     * hundredths units as mTotalBalance.
     */
    public static MoneyBoxFragment newInstance(String walletType, double remain) {
        MoneyBoxFragment fragment = new MoneyBoxFragment();
        Bundle bundle = new Bundle();
        bundle.putString("WALLET-TYPE", walletType);
        bundle.putDouble("MONEY", remain);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        // Builds an HTTP component on top of the application component and injects this fragment,
        // which fills mPresenter before any query uses it.
        DaggerHttpComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_money_box;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // The arguments are read without a null check, so the fragment must be created through
        // newInstance.
        Bundle bundle = this.getArguments();
        mWalletType = bundle.getString("WALLET-TYPE");
        mTotalBalance = bundle.getDouble("MONEY");
        remainsTv.setText(NumberUtil.keepTwoPoint(mTotalBalance / 100));
        // Switching on a String throws on null, so the wallet type argument must be present.
        setTitle(mWalletType);

        segmentTabLayout.setTabData(mTitles);
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Clearing and refreshing first empties the list at once, so the previous tab's
                // records are not shown while the new query is pending.
                mMonthList.clear(); //清除原有数据
                refreshUI();
                switch (position) {
                    case 0: //支出
                        queryOutput();
                        moneyBoxAdapter.setIOType(Constants.OUTCOME);
                        break;
                    case 1: //收入
                        queryInput();
                        moneyBoxAdapter.setIOType(Constants.INCOME);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        initRecyclerView();
    }

    /*设置产品名字*/
    private void setTitle(String walletType) {
        // An unrecognised wallet type falls to the default case and leaves the title and
        // background as the layout defines them.
        switch (walletType) {
            case "free":
                titleTv.setText("自由使用罐");
                topBgTv.setBackgroundResource(R.mipmap.bg_wallet_free);
                break;
            case "target":
                titleTv.setText("长期目标罐");
                topBgTv.setBackgroundResource(R.mipmap.bg_wallet_target);
                break;
            case "large":
                titleTv.setText("大额消费罐");
                topBgTv.setBackgroundResource(R.mipmap.bg_wallet_large);
                break;
            case "love":
                titleTv.setText("爱心罐");
                topBgTv.setBackgroundResource(R.mipmap.bg_wallet_love);
                break;
            default:
                break;
        }
    }

    /*初始化*/
    private void initRecyclerView() {
        mLayoutManager = new StickyHeaderGridLayoutManager(SPAN_SIZE);
        mLayoutManager.setHeaderBottomOverlapMargin(5);
        /*limit item animation*/
        recyclerView.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public boolean animateRemove(RecyclerView.ViewHolder holder) {
                dispatchRemoveFinished(holder);
                return false;
            }
        });
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter must exist before onTabSelect or refreshUI runs, because both call it
        // directly.
        moneyBoxAdapter = new MoneyBoxAdapter(mContext, mMonthList);
        // Matches the default tab 0 and the spending query that initData starts.
        moneyBoxAdapter.setIOType(Constants.OUTCOME);
        recyclerView.setAdapter(moneyBoxAdapter);
    }

    @Override
    public void initData() {
        // Only spending is loaded at start; income is first requested when the user selects tab 1.
        queryOutput();
        // The total is fetched once here. Tab switches do not fetch it again, and returnInputTotal
        // ignores its result.
        queryOutputTotal();  //获取总支出
    }

    @OnClick({R.id.frag_wallet_money_back_tv})
    public void clickListener(View view) {
        if (view.getId() == R.id.frag_wallet_money_back_tv) {
            FragmentUtils.pop(getFragmentManager()); //打开回退
        }
    }

    /*获取总支出*/
    private void queryOutputTotal() {
        ReqWalletRecord reqWalletRecord = new ReqWalletRecord();
        // Only childId, walletType and endTime are set; no start time is given. The child id is
        // read from shared preferences under the current-child key.
        reqWalletRecord.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        reqWalletRecord.walletType = mWalletType;
        reqWalletRecord.endTime = TimeUtils.getNowMills(); //当前毫秒值
        mPresenter.queryOutputTotal(reqWalletRecord);
    }

    /*获取指定钱罐的指定时间段的存储记录*/
    private void queryInput() {
        ReqWalletRecord reqWalletRecord = new ReqWalletRecord();
        reqWalletRecord.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        reqWalletRecord.walletType = mWalletType;
        reqWalletRecord.endTime = TimeUtils.getNowMills();
        mPresenter.queryInput(reqWalletRecord);
    }

    /*获取指定钱罐的指定时间段的支出记录*/
    private void queryOutput() {
        ReqWalletRecord reqWalletRecord = new ReqWalletRecord();
        reqWalletRecord.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        reqWalletRecord.walletType = mWalletType;
        reqWalletRecord.endTime = TimeUtils.getNowMills();
        mPresenter.queryOutput(reqWalletRecord);
    }


    @Override
    public void returnInputTotal(DoubleResponse response) {

    }

    /*返回收入详细数据*/
    @Override
    public void returnInputData(WalletRecordResponse response) {
        // Drops an income result if the user has since switched to the spending tab. Otherwise a
        // late reply could fill the spending tab with income records.
        if (segmentTabLayout.getCurrentTab() != 1) {
            return;
        }
        // Logs how many income records arrived, or 0 when the data list is null.
        Log.d("lgp", (response.getData() == null ? 0 : response.getData().size()) + "----------存入记录");
        mMonthList.clear();
        // Each record is flattened into a map because packIoData works on maps. The keys written
        // here are the same keys read back from each day record below.
        List<Map<String, Object>> inputList = new LinkedList<>();
        if (!ObjectUtils.isEmpty(response.getData())) {
            for (DayRecordBean bean : response.getData()) {
                Map<String, Object> map = new HashMap<>();
                map.put("_id", bean._id);
                map.put("childId", bean.childId);
                map.put("money", bean.money);
                map.put("targetTime", bean.targetTime);
                map.put("walletType", bean.walletType);
                map.put("total", bean.total);
                map.put("depict", bean.depict);
                inputList.add(map);
            }
        }

        //对接封装后的数据list bean
        Map<String, Object> map = new WalletService().packIoData(inputList, Constants.INCOME, mWalletType);
        ArrayList<Map<String, Object>> monthList = (ArrayList<Map<String, Object>>) map.get("monthList");
        for (int i = 0; i < monthList.size(); i++) {
            RecordDetailBean.MonthRecordBean monthRecordBean = new RecordDetailBean.MonthRecordBean();
            Map<String, Object> timeMap = monthList.get(i);
            monthRecordBean.setDate((String) timeMap.get("date"));
            // String concatenation turns any value into text, so a missing sum becomes the text
            // "null" rather than throwing.
            monthRecordBean.setMonthSum(timeMap.get("MonthSum") + "");
            List<DayRecordBean> list = new ArrayList<>();
            ArrayList<Map<String, Object>> daylist = (ArrayList<Map<String, Object>>) timeMap.get("daylist");
            for (int j = 0; j < daylist.size(); j++) {
                DayRecordBean dayRecordBean = new DayRecordBean();
                Map<String, Object> record = daylist.get(j);
                dayRecordBean._id = (String) record.get("_id");
                dayRecordBean.childId = (String) record.get("childId");
                // The casts need packIoData to keep money and total as Double and targetTime as
                // Long. Any other boxed type throws ClassCastException here.
                dayRecordBean.money = (Double) record.get("money");
                dayRecordBean.targetTime = (Long) record.get("targetTime");
                dayRecordBean.walletType = (String) record.get("walletType");
                dayRecordBean.total = (Double) record.get("total");
                dayRecordBean.depict = (String) record.get("depict");
                list.add(dayRecordBean);
            }
            monthRecordBean.setList(list);
            mMonthList.add(monthRecordBean);
        }
        refreshUI();
    }

    /*返回支出详细数据*/
    @Override
    public void returnOutputData(WalletRecordResponse response) {
        // Drops a spending result that arrives after the user switched to the income tab, so
        // income records are not replaced.
        if (segmentTabLayout.getCurrentTab() != 0) {
            return;
        }
        mMonthList.clear();
        List<Map<String, Object>> outputList = new LinkedList<>();
        if (!ObjectUtils.isEmpty(response.getData())) {
            for (DayRecordBean bean : response.getData()) {
                Map<String, Object> map = new HashMap<>();
                map.put("_id", bean._id);
                map.put("childId", bean.childId);
                map.put("money", bean.money);
                map.put("targetTime", bean.targetTime);
                map.put("walletType", bean.walletType);
                map.put("total", bean.total);
                map.put("depict", bean.depict);
                outputList.add(map);
            }
        }

        // Same regrouping as the income path, but tagged as outcome so packIoData treats these
        // records as spending.
        Map<String, Object> map = new WalletService().packIoData(outputList, Constants.OUTCOME, mWalletType);
        ArrayList<Map<String, Object>> monthList = (ArrayList<Map<String, Object>>) map.get("monthList");
        for (int i = 0; i < monthList.size(); i++) {
            RecordDetailBean.MonthRecordBean monthRecordBean = new RecordDetailBean.MonthRecordBean();
            Map<String, Object> timeMap = monthList.get(i);
            monthRecordBean.setDate((String) timeMap.get("date"));
            monthRecordBean.setMonthSum(timeMap.get("MonthSum") + "");
            List<DayRecordBean> list = new ArrayList<>();
            ArrayList<Map<String, Object>> daylist = (ArrayList<Map<String, Object>>) timeMap.get("daylist");
            for (int j = 0; j < daylist.size(); j++) {
                DayRecordBean dayRecordBean = new DayRecordBean();
                Map<String, Object> record = daylist.get(j);
                dayRecordBean._id = (String) record.get("_id");
                dayRecordBean.childId = (String) record.get("childId");
                dayRecordBean.money = (Double) record.get("money");
                dayRecordBean.targetTime = (Long) record.get("targetTime");
                dayRecordBean.walletType = (String) record.get("walletType");
                dayRecordBean.total = (Double) record.get("total");
                dayRecordBean.depict = (String) record.get("depict");
                list.add(dayRecordBean);
            }
            monthRecordBean.setList(list);
            mMonthList.add(monthRecordBean);
        }
        refreshUI();
    }

    @Override
    public void returnOutputTotal(DoubleResponse response) {
        // Uses only the first element, divided by 100, so 5000 is formatted from 50.0. A null or
        // empty list leaves the previous text unchanged.
        if (!ObjectUtils.isEmpty(response.getData())) {
            outcomeTv.setText(NumberUtil.keepTwoPoint(response.getData().get(0) / 100));
        }
    }

    /*刷新列表*/
    private void refreshUI() {
        // Hands over the list again, then notifies every section, because the whole list may have
        // been rebuilt or cleared.
        moneyBoxAdapter.setmDatas(mMonthList);
        moneyBoxAdapter.notifyAllSectionsDataSetChanged();
    }

    @Override
    public boolean onBackClick() {
        FragmentUtils.pop(getFragmentManager()); //打开回退
        return true;
    }
}
