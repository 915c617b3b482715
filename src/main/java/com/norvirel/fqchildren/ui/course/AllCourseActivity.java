/*
 * Shows a paged, filterable list of courses under a banner, with a dropdown for the course
 * category and a dropdown for the sort order. The category comes from the launching intent or the
 * title dropdown, and the sort order from either of two synced sort groups; both are kept in
 * fields that every request reads. refresh() reloads page 1 and replaces the list, while
 * loadMore() appends the next page and drops its response if a refresh started in the meantime. A
 * scroll listener hides open dropdowns and shows a second, pinned sort bar once the banner has
 * scrolled away.
 */
package com.norvirel.fqchildren.ui.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.Course;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.constant.Constants;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqCourseList;
import com.norvirel.fqchildren.response.CourseResponse;
import com.norvirel.fqchildren.ui.adapter.CourseAdapter;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;
import com.norvirel.fqchildren.utils.StatusBarUtil;
import com.norvirel.fqchildren.widget.MyScrollview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class AllCourseActivity extends BaseActivity {
    @BindView(R.id.act_all_course_rcv)
    RecyclerView recyclerView;
    @BindView(R.id.act_all_course_title_rg)
    RadioGroup titleRg;
    @BindView(R.id.act_all_course_sort_rg)
    RadioGroup sortRg;
    @BindView(R.id.act_all_course_sort_rg_fack)
    RadioGroup fackSortRg;
    @BindView(R.id.act_all_course_sort_tv)
    TextView sortTv;
    @BindView(R.id.act_all_course_sort_tv_fack)
    TextView fackSortTv;
    @BindView(R.id.act_all_course_title_tv)
    TextView titleTv;
    @BindView(R.id.act_all_course_sort_icon_iv)
    ImageView sortIconIv;
    @BindView(R.id.act_all_course_sort_icon_iv_fack)
    ImageView fackSortIconIv;
    @BindView(R.id.act_all_course_title_icon_iv)
    ImageView titleIconIv;
    @BindView(R.id.act_all_course_title_ll)
    LinearLayout titleLl;
    @BindView(R.id.act_all_course_sort_ll)
    LinearLayout sortLl;
    @BindView(R.id.act_all_course_sort_ll_fack)
    LinearLayout fackSortLl;
    @BindView(R.id.act_all_course_rl_fack)
    RelativeLayout fackSortRl;

    @BindView(R.id.act_all_course_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.act_all_course_ad_iv)
    ImageView adIv;
    @BindView(R.id.act_all_course_scv)
    MyScrollview myScrollview;

    /**
     * Supplied by initInjector; refresh and loadMore send every course-list request through it.
     */
    CourseApi courseApi;
    CourseAdapter courseAdapter;
    boolean isRefresh;
    /**
     * Page number of the last page loaded; refresh resets it to 1 and loadMore advances it,
     * rolling it back when a request is not applied.
     */
    int mCurrentPage = 1;
    /**
     * False once a page came back with fewer than Constants.LIMIT items; loadMore then only closes
     * the footer and sends no request.
     */
    boolean hasMore = true;
    /**
     * Bumped by each refresh so that load-more responses started before it can tell they are out
     * of date.
     */
    int mRequestGen;

    String course_type = "";
    int sort_type = 0;//0 最新，1最热
    String title_text;
    /**
     * Banner height in dp plus 12, recomputed on every scroll event; the scroll offset at which
     * the pinned sort bar appears.
     */
    int topMargin;
    @Override
    public void initInjector(ApplicationComponent appComponent) {
        this.courseApi = appComponent.getCourseApi();
    }

    public static void launch(Activity from) {
        Intent intent = new Intent(from, AllCourseActivity.class);
        from.startActivity(intent);
    }

    /**
     * The course_type extra is read in bindView, where "1", "2" and "3" pick the title text.
     */
    public static void launch(Activity from, String course_type) {
        Intent intent = new Intent(from, AllCourseActivity.class);
        intent.putExtra("course_type",course_type);
        from.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_all_course;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        ImageLoaderUtils.displayRoundConner(getBaseContext(),adIv,"http://images.example/png/R324192742488051712.png",R.mipmap.bg_default_banner);
        // With the launch overload that adds no extra this is null; none of the equals checks
        // match, so the title keeps its layout text, and that null is sent as classId by the first
        // request.
        course_type =  getIntent().getStringExtra("course_type");
        if ("1".equals(course_type)){
            titleTv.setText("财商少年学院");
        }else if ("2".equals(course_type)){
            titleTv.setText("父母学院");
        }else if ("3".equals(course_type)){
            titleTv.setText("财商导师学院");
        }
        initRecyclerView();

        myScrollview.setScrollViewListener(new MyScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {
                // Example: a banner 450 px tall at density 3 gives 150 dp, so topMargin is 162 and
                // the pinned bar shows once the scroll offset reaches about 162 dp.
                topMargin = SizeUtils.px2dp(adIv.getHeight()) + 12;
                // Any scroll away from the top closes whichever dropdown is open, so none stays
                // floating over content that has moved.
                if (SizeUtils.px2dp(y) > 0) {
                    if (titleRg.getVisibility() == View.VISIBLE) {
                        titleRg.setVisibility(View.GONE);
                    }
                    if (sortRg.getVisibility() == View.VISIBLE) {
                        sortRg.setVisibility(View.GONE);
                    }
                    if (fackSortRg.getVisibility() == View.VISIBLE) {
                        fackSortRg.setVisibility(View.GONE);
                    }
                }
                // Show the pinned sort bar once the banner has scrolled out of view
                if (SizeUtils.px2dp(y) >= topMargin) {
                    fackSortRl.setVisibility(View.VISIBLE);
                } else {
                    fackSortRl.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void initData() {
        // Loads page 1 before the pull-to-refresh and load-more listeners are attached by
        // setRefresh.
        refresh();
        setRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRetry() {

    }

    private void initRecyclerView() {
        courseAdapter = new CourseAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerView.setHasFixedSize(true);
        // The click position indexes the adapter's current data, which holds the first page plus
        // any appended pages, and the chosen course's id opens its detail screen.
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Course course = courseAdapter.getData().get(position);
                CourseDetailActivity.launch(AllCourseActivity.this,course.getCourseId());
            }
        });
        recyclerView.setAdapter(courseAdapter);
    }

    private void setRefresh() {
        mRefreshLayout.setPrimaryColorsId(R.color.gray_F3, R.color.text_black_9a);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before reloading so that paging works again after an earlier page reported
                // the end; refresh then sets it again from the first page's size.
                hasMore = true;
                refresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });

    }

    @OnClick({R.id.act_all_course_sort_ll_fack, R.id.act_all_course_sort_ll, R.id.act_all_course_title_ll, R.id.act_all_course_cancel_tv})
    public void addClickListener1(View view) {
        switch (view.getId()) {
            case R.id.act_all_course_cancel_tv:
                finish();
                break;
            case R.id.act_all_course_title_ll:
                if (sortRg.getVisibility() == View.VISIBLE) {
                    sortRg.setVisibility(View.GONE);
                    sortIconIv.setImageResource(R.mipmap.icon_circle_down);
                }
                if (fackSortRg.getVisibility() == View.VISIBLE) {
                    fackSortRg.setVisibility(View.GONE);
                    fackSortIconIv.setImageResource(R.mipmap.icon_circle_down);
                }
                if (titleRg.getVisibility() == View.VISIBLE) {
                    titleRg.setVisibility(View.GONE);
                    titleIconIv.setImageResource(R.mipmap.icon_triangle_down);
                } else {
                    titleRg.setVisibility(View.VISIBLE);
                    titleIconIv.setImageResource(R.mipmap.icon_triangle_up);
                }
                break;
            case R.id.act_all_course_sort_ll:
                if (titleRg.getVisibility() == View.VISIBLE) {
                    titleRg.setVisibility(View.GONE);
                    titleIconIv.setImageResource(R.mipmap.icon_triangle_down);
                }
                if (sortRg.getVisibility() == View.VISIBLE) {
                    sortRg.setVisibility(View.GONE);
                    sortIconIv.setImageResource(R.mipmap.icon_circle_down);
                } else {
                    sortRg.setVisibility(View.VISIBLE);
                    sortIconIv.setImageResource(R.mipmap.icon_circle_up);
                }
                break;
            case R.id.act_all_course_sort_ll_fack:
                if (titleRg.getVisibility() == View.VISIBLE) {
                    titleRg.setVisibility(View.GONE);
                    titleIconIv.setImageResource(R.mipmap.icon_triangle_down);
                }
                if (fackSortRg.getVisibility() == View.VISIBLE) {
                    fackSortRg.setVisibility(View.GONE);
                    fackSortIconIv.setImageResource(R.mipmap.icon_circle_down);
                } else {
                    fackSortRg.setVisibility(View.VISIBLE);
                    fackSortIconIv.setImageResource(R.mipmap.icon_circle_up);
                }
                break;
        }
    }

    @OnClick({R.id.act_all_course_title_rbtn1, R.id.act_all_course_title_rbtn2, R.id.act_all_course_title_rbtn3, R.id.act_all_course_title_rbtn4})
    public void titleRadioGroupCLickListener(View view) {
        switch (view.getId()) {
            case R.id.act_all_course_title_rbtn1:
                course_type = "1";
                titleTv.setText("财商少年学院");
                selectCourseType();
                break;
            case R.id.act_all_course_title_rbtn2:
                course_type = "2";
                titleTv.setText("父母学院");
                selectCourseType();
                break;
            case R.id.act_all_course_title_rbtn3:
                course_type = "3";
                titleTv.setText("财商导师学院");
                selectCourseType();
                break;
            case R.id.act_all_course_title_rbtn4:
                course_type = "";
                titleTv.setText("全部课程");
                selectCourseType();
                break;
        }
    }
    @OnClick({R.id.act_all_course_sort_rbtn1,R.id.act_all_course_sort_rbtn2})
    public void sortRadioGroupClickListener(View view) {
        switch (view.getId()){
            case R.id.act_all_course_sort_rbtn1:
                fackSortRg.check(R.id.act_all_course_sort_rbtn1_fack);
                sort_type = 0;
                sortTv.setText("最新");
                fackSortTv.setText("最新");
                selectSortType();
                break;
            case R.id.act_all_course_sort_rbtn2:
                fackSortRg.check(R.id.act_all_course_sort_rbtn2_fack);
                sort_type = 1;
                sortTv.setText("最热");
                fackSortTv.setText("最热");
                selectSortType();
                break;
        }
    }

    @OnClick({R.id.act_all_course_sort_rbtn1_fack,R.id.act_all_course_sort_rbtn2_fack})
    public void fackSortRadioGroupClickListener(View view) {
        switch (view.getId()){
            case R.id.act_all_course_sort_rbtn1_fack:
                sortRg.check(R.id.act_all_course_sort_rbtn1);
                sort_type = 0;
                sortTv.setText("最新");
                fackSortTv.setText("最新");
                selectFackSortType();
                break;
            case R.id.act_all_course_sort_rbtn2_fack:
                sortRg.check(R.id.act_all_course_sort_rbtn2);
                sort_type = 1;
                sortTv.setText("最热");
                fackSortTv.setText("最热");
                selectFackSortType();
                break;
        }
    }

    private void selectCourseType() {
        titleRg.setVisibility(View.GONE);
        titleIconIv.setImageResource(R.mipmap.icon_triangle_down);
        refresh();
    }

    private void selectSortType() {
        sortRg.setVisibility(View.GONE);
        sortIconIv.setImageResource(R.mipmap.icon_circle_down);
        refresh();
    }

    private void selectFackSortType() {
        fackSortRg.setVisibility(View.GONE);
        fackSortIconIv.setImageResource(R.mipmap.icon_circle_down);
        refresh();
    }

    /**
     * Starts a fresh first-page load with the current category and sort; incrementing mRequestGen
     * here is what makes in-flight load-more responses discard themselves.
     */
    private void refresh() {
        isRefresh = true;
        mRequestGen++;
        mCurrentPage = 1;
        ReqCourseList reqCourseList = new ReqCourseList();
        reqCourseList.page = mCurrentPage;
        reqCourseList.limit = Constants.LIMIT;
        reqCourseList.classId = course_type;
        reqCourseList.sortType = sort_type;
        courseApi.getCourseList(reqCourseList).compose(RxSchedulers.applySchedulers()).compose(this.<CourseResponse>bindToLifecycle()).subscribe(new BaseObserver<CourseResponse>() {
            @Override
            public void onSuccess(CourseResponse courseResponse) {
                // Only a zero code replaces the list; on any other code the old list stays shown.
                if (courseResponse.getCode() == 0) {
                    isRefresh = false;
                    mCurrentPage = 1;
                    List<Course> list = new ArrayList<>();
                    for (int i = 0; i < courseResponse.getData().size(); i++) {
                        Course course =  courseResponse.getData().get(i);
                        // The countdown is the course's bmEnd minus the current time minus the raw
                        // offset of the device's default time zone; for a zone at UTC+8 that
                        // offset is 28,800,000 ms.
                        course.setCountDownTimes(course.getBmEnd()-TimeUtils.getNowMills()-TimeZone.getDefault().getRawOffset());
                        list.add(course);
                    }
                    // setNewData replaces the whole list, which is how a category or sort change
                    // clears results from the previous filter.
                    courseAdapter.setNewData(list);
                    // Example: a page with fewer items than Constants.LIMIT sets hasMore to false,
                    // so the next pull-up ends at once without a request.
                    if (courseResponse.getData().size() >= Constants.LIMIT) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
        // Ends the refresh animation 1000 ms after the request is sent, not when its response
        // arrives.
        mRefreshLayout.finishRefresh(1000);
    }

    private void loadMore() {
        // Clears the flag that refresh sets, even when no request follows because the end was
        // already reached.
        isRefresh = false;
        if (!hasMore) {
            mRefreshLayout.finishLoadMore(1000);
            return;
        }
        // The page is advanced before the request. A non-zero response code or onFail rolls it
        // back.
        mCurrentPage++;
        // Example: page 3 is in flight when the user pulls to refresh, so mRequestGen goes from 5
        // to 6 and the page is reset to 1; the page-3 reply still carries 5 and is ignored,
        // leaving the refreshed list and page number untouched.
        final int requestGen = mRequestGen;
        ReqCourseList reqCourseList = new ReqCourseList();
        reqCourseList.page = mCurrentPage;
        reqCourseList.limit = Constants.LIMIT;
        reqCourseList.classId = course_type;
        reqCourseList.sortType = sort_type;
        courseApi.getCourseList(reqCourseList).compose(RxSchedulers.applySchedulers()).compose(this.<CourseResponse>bindToLifecycle()).subscribe(new BaseObserver<CourseResponse>() {
            @Override
            public void onSuccess(CourseResponse courseResponse) {
                if (requestGen != mRequestGen) {
                    return;
                }
                if (courseResponse.getCode() == 0) {
                    List<Course> list = new ArrayList<>();
                    for (int i = 0; i < courseResponse.getData().size(); i++) {
                        Course course =  courseResponse.getData().get(i);
                        course.setCountDownTimes(course.getBmEnd()-TimeUtils.getNowMills()-TimeZone.getDefault().getRawOffset());
                        list.add(course);
                    }
                    // Appends to whatever page 1 and earlier pages placed in the adapter.
                    courseAdapter.addData(list);
                    // Decided from this page alone: a short page marks the end of the list.
                    hasMore = list.size() >= Constants.LIMIT;
                } else {
                    mCurrentPage--;
                    // Shows the server's message while the page number goes back so the next
                    // pull-up asks for the same page again.
                    ToastUtils.showShort(courseResponse.getMsg());
                }
            }

            @Override
            public void onFail(Throwable e) {
                // The rollback is skipped for a stale request because refresh has already set the
                // page back to 1.
                if (requestGen == mRequestGen) {
                    mCurrentPage--;
                }
            }
        });
        // As in refresh, the footer is closed 1000 ms after sending, independent of the response.
        mRefreshLayout.finishLoadMore(1000);
    }

    Thread thread;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is offered to the fragments first; if one consumes it the activity stays open,
            // otherwise the default key handling runs.
            if (FragmentUtils.dispatchBackPress(getSupportFragmentManager())) return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
