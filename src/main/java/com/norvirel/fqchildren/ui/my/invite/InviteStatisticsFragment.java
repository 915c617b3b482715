/*
 * Shows invite counts per year in a list. bindView creates the two lists, sets up the RecyclerView
 * with an empty adapter, and asks the presenter for data; initData does nothing.
 * returnInviteStatisticsData turns the response's maps, which are keyed by year, into
 * InviteStatistics rows and adds blank rows for years missing up to the current year. It sorts the
 * rows and hands the list to the adapter, and an empty response becomes a single zero row for the
 * current year.
 */
package com.norvirel.fqchildren.ui.my.invite;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.InviteStatistics;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.component.DaggerHttpComponent;
import com.norvirel.fqchildren.request.ReqByTime;
import com.norvirel.fqchildren.response.InviteStatisticsListResponse;
import com.norvirel.fqchildren.ui.adapter.InviteStatisticsAdapter;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.my.contract.InviteStatisticsContract;
import com.norvirel.fqchildren.ui.my.presenter.InviteStatisticsPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class InviteStatisticsFragment extends BaseFragment<InviteStatisticsPresenter> implements InviteStatisticsContract.View {

    @BindView(R.id.frag_invite_tongji_rcv)
    RecyclerView recyclerView1;
    /**
     * Created with null data; it receives its rows only through setNewData.
     */
    InviteStatisticsAdapter inviteStatisticsAdapter;
    /**
     * Rows built from the response plus filler years; the same list object is passed to the
     * adapter.
     */
    List<InviteStatistics> listDatas;
    /**
     * The years returned by the server, used only to decide which years need a blank filler row.
     */
    List<Integer> yearDatas;
    /**
     * Fixed when the fragment is constructed, and used as the last year to fill and as the year of
     * the zero row.
     */
    int current_year = Calendar.getInstance().get(Calendar.YEAR);

    public static InviteStatisticsFragment newInstance() {
        Bundle args = new Bundle();
        InviteStatisticsFragment fragment = new InviteStatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        DaggerHttpComponent
                .builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_invite_tongji;
    }

    @Override
    public boolean showAnimation() {
        return false;
    }

    @Override
    public void bindView(View rootView, Bundle savedInstanceState) {
        listDatas = new ArrayList<>();
        yearDatas = new ArrayList<>();
        initRecyclerView();
        requestInviteStatisticsData();
    }



    @Override
    public void initData() {

    }



    private void initRecyclerView() {
        // Starting with null data leaves the list empty until the response arrives.
        inviteStatisticsAdapter =new InviteStatisticsAdapter(null);
        recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        // The RecyclerView's own size does not change with the adapter contents, so item changes
        // do not trigger a full relayout.
        recyclerView1.setHasFixedSize(true);
        recyclerView1.setAdapter(inviteStatisticsAdapter);

    }
    private void requestInviteStatisticsData(){
        ReqByTime byTime=new ReqByTime();
        mPresenter.requestInviteStatisticsrData(byTime);
    }

    /**
     * A non-zero code changes nothing, so the list stays empty.
     */
    @Override
    public void returnInviteStatisticsData(InviteStatisticsListResponse response) {
        /**
         *  获取邀请统计数据成功后，数据有以下几种情况
         */
        if (response.getCode() == 0 )  {
            /**
             * 1.获取的邀请统计数据为空，data=[]
             */
            if (!ObjectUtils.isEmpty(response.getData())&&response.getData().size()>0) {
                /**
                 * 2.获取的邀请统计数据不为空，分类处理
                 */
                List<Map> listDatas1 = response.getData();
                // Only the first map is checked. If it is empty, the zero-row branch runs even
                // when later maps hold data.
                if (!listDatas1.get(0).isEmpty()) {
                    for (int i = 0; i < listDatas1.size(); i++) {
                        // Each map can hold several years: the key is a year string, and the value
                        // holds total, fa and reg as doubles. For example,
                        // {"2019":{"total":5.0,"fa":1.0,"reg":4.0}} becomes a row for 2019 with
                        // total 5.0, fa 1.0 and reg 4.0.
                        Map<String, Map<String, Double>> datasInMap = listDatas1.get(i);
                        for (Map.Entry<String, Map<String, Double>> entry : datasInMap.entrySet()) {
                            InviteStatistics inviteStatistics = new InviteStatistics();
                            Log.d("InviteStatistics","key= "+ entry.getKey());
                            // A non-numeric key throws NumberFormatException here.
                            yearDatas.add(Integer.valueOf(entry.getKey()));
                            inviteStatistics.setYear(Integer.parseInt(entry.getKey()));
                            Map<String, Double> maps = entry.getValue();
                            // A count missing from the inner map is stored as null rather than
                            // zero.
                            inviteStatistics.setTotal(maps.get("total"));
                            inviteStatistics.setFa(maps.get("fa"));
                            inviteStatistics.setReg(maps.get("reg"));
                            Log.d("InviteStatistics","value---"+inviteStatistics.getTotal()+"----"+
                                    inviteStatistics.getFa()+"---"+
                                    inviteStatistics.getReg());
                            listDatas.add(inviteStatistics);
                        }
                    }
                    // The order comes from InviteStatistics' natural ordering. The year of the
                    // last element after sorting is where the gap filling starts.
                    Collections.sort(listDatas);
                    /**
                     * 3.补齐缺失的年份，直到当前年份
                     */
                    int min_year=listDatas.get(listDatas.size()-1).getYear();
                    // If the server returns 2017 and 2019, 2017 sorts last and the current year is
                    // 2020, the loop checks 2017 to 2020 and adds blank rows for 2018 and 2020.
                    for (int k = min_year; k <=current_year; k++) {
                        if (!yearDatas.contains(k)) {
                            InviteStatistics inviteStatistics = new InviteStatistics();
                            inviteStatistics.setYear(k);
                            listDatas.add(inviteStatistics);
                        }
                    }
                    // Sorts again so the filler rows take their place among the server rows.
                    Collections.sort(listDatas);
                    inviteStatisticsAdapter.setNewData(listDatas);
                }
            else {
                    // A first map that is empty still shows one row of zeros for the current year.
                    InviteStatistics inviteStatistics = new InviteStatistics();
                    inviteStatistics.setYear(current_year);
                    inviteStatistics.setTotal(0.0);
                    inviteStatistics.setReg(0.0);
                    inviteStatistics.setFa(0.0);
                    listDatas.add(inviteStatistics);
                    inviteStatisticsAdapter.setNewData(listDatas);

                }
            } else {
                // A missing or empty data list produces the same single zero row for the current
                // year.
                InviteStatistics inviteStatistics = new InviteStatistics();
                inviteStatistics.setYear(current_year);
                inviteStatistics.setTotal(0.0);
                inviteStatistics.setReg(0.0);
                inviteStatistics.setFa(0.0);
                listDatas.add(inviteStatistics);
                inviteStatisticsAdapter.setNewData(listDatas);

            }

        }

    }
}
