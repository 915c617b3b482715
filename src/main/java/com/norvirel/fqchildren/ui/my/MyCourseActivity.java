/*
 * Shows the signed-in user's course listening history, grouped by the day each course was
 * recorded. bindView sets up an empty adapter and then requests the whole list in one page. On a
 * success response, group buckets the courses by formatted date in first-seen order. The buckets
 * are then flattened into mDataList, with one entry made from each date key followed by that day's
 * courses, and passed to the adapter.
 */
package com.norvirel.fqchildren.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.MyCourse;
import com.norvirel.fqchildren.bean.MyCourseSection;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.response.MyCourseResponse;
import com.norvirel.fqchildren.ui.adapter.section.MyCourseAdapter;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的听课记录
 */
public class MyCourseActivity extends BaseActivity {
    @BindView(R.id.act_my_course_rcv)
    RecyclerView recyclerView;

    /**
     * courseMap and mDataList are filled only by the success callback of getMyCourseList.
     */
    CourseApi mApi;
    MyCourseAdapter myCourseAdapter;
    List<MyCourseSection> mDataList = new ArrayList<>();
    Map<String, List<MyCourse>> courseMap = new LinkedHashMap<>();

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MyCourseActivity.class));
    }

    @Override
    public void initInjector(ApplicationComponent component) {
        mApi = component.getCourseApi();
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);

        initRecyclerView();
        getMyCourseList();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Turns off swipe-back for this screen, so the back icon and system back are the ways out.
        return false;
    }

    @OnClick(R.id.act_my_course_back_iv)
    public void clickBack() {
        finish();
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        // The adapter starts with no data. setNewData gives it the list once the request succeeds.
        myCourseAdapter = new MyCourseAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(myCourseAdapter);
    }

    /**
     * 获取已听课程
     */
    private void getMyCourseList() {
        ReqList reqList = new ReqList();
        reqList.page = 1;
        // Page 1 with a limit of 10000 asks for the whole history in one response, so no paging is
        // done here.
        reqList.limit = 10000;
        if (!ObjectUtils.isEmpty(UserHelper.getUserInfo())) {
            reqList.account = UserHelper.getUserInfo().getAccount();
        } else {
            // With no stored user info, the request still goes out, with an empty account.
            reqList.account = "";
        }
        mApi.getMyCourseList(reqList)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<MyCourseResponse>() {
                    @Override
                    public void onSuccess(MyCourseResponse response) {
                        if (response.getCode() == 0) {
                            // An empty or missing data list leaves the adapter as it is.
                            if (!ObjectUtils.isEmpty(response.getData())) {
                                courseMap = group(response.getData());
                                // Example: courses A (day 1), B (day 2), C (day 1) become
                                // {day1:[A,C], day2:[B]}. This yields the entries day1, A, C,
                                // day2, B.
                                for (Map.Entry<String, List<MyCourse>> item : courseMap.entrySet()) {
                                    mDataList.add(new MyCourseSection(true, item.getKey(), false));
                                    List<MyCourse> list = item.getValue();
                                    for (int i = 0; i < list.size(); i++) {
                                        mDataList.add(new MyCourseSection(list.get(i)));
                                    }
                                }
                                myCourseAdapter.setNewData(mDataList);
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    /**
     * 分组
     */
    private Map<String, List<MyCourse>> group(List<MyCourse> list) {
        // LinkedHashMap keeps the days in the order they first appear in the server list, so the
        // sections follow that order instead of being sorted.
        Map<String, List<MyCourse>> map = new LinkedHashMap();
        for (MyCourse myCourse : list) {
            // Courses are bucketed by calendar day. The time of day is dropped by the pattern, so
            // two records from the same date share one key.
            String time = TimeUtils.millis2String(myCourse.getInsertTime(), new SimpleDateFormat("yyyy年MM月dd日"));
            // A null formatted string is grouped under the key "0" rather than used as a null map
            // key.
            time = time == null ? "0" : time;
            List<MyCourse> tmp = map.get(time);
            if (tmp == null) {
                tmp = new ArrayList<>();
                tmp.add(myCourse);
                map.put(time, tmp);
            } else {
                tmp.add(myCourse);
            }
        }
        return map;
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_my_course;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRetry() {

    }
}
