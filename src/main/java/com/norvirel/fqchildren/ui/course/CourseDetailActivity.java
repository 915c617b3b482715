/*
 * Shows one course's details, fetched by id, and lets a signed-in user go on to sign up. launch
 * passes the id as the course_id extra; bindView reads it, sends the request and installs the
 * scroll-fade listener for the top bar. When the response arrives, onSuccess fills the views,
 * builds the collapsible outline rows, computes the time left until signup closes and calls
 * updateDateUI to show it as days plus a clock. The signup button opens LoginActivity for a guest,
 * and AttendCourseActivity with the same course id otherwise.
 */
package com.norvirel.fqchildren.ui.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.Course;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqCourseInfo;
import com.norvirel.fqchildren.response.CourseResponse;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.ui.login.LoginActivity;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;
import com.norvirel.fqchildren.utils.StatusBarUtil;
import com.norvirel.fqchildren.widget.MyScrollview;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class CourseDetailActivity extends BaseActivity {

    /**
     * Set in initInjector from the application component; it must be assigned before
     * requestCourseDetail runs.
     */
    CourseApi courseApi;
    @BindView(R.id.act_course_detail_scv)
    MyScrollview scrollView;
    @BindView(R.id.act_course_detail_top_rl)
    RelativeLayout titleBg;
    @BindView(R.id.act_course_detail_top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.act_course_detail_iv)
    ImageView courseIv;
    @BindView(R.id.act_course_detail_title_tv)
    TextView courseTitleTv;
    @BindView(R.id.act_course_detail_desc_tv)
    TextView courseDescTv;
    @BindView(R.id.act_course_detail_depict_tv)
    TextView courseDepictTv;
    @BindView(R.id.act_course_detail_crowd_tv)
    TextView crowdTv;
    @BindView(R.id.act_course_detail_bmcount_tv)
    TextView bmcountTv;
    @BindView(R.id.act_course_detail_countdown_day_tv)
    TextView dayTv;
    @BindView(R.id.act_course_detail_countdown_time_tv)
    TextView timeTv;
    @BindView(R.id.act_course_detail_bm_tv)
    TextView bmTv;
    @BindView(R.id.act_course_detail_outline_parent_ll)
    LinearLayout outlineParentLl;
    @BindView(R.id.act_course_detail_outline_ll)
    LinearLayout outlineLl;

    private String mCourseId;
    /**
     * Holds the first course of the last successful response; null until then.
     */
    private Course mCourseInfo;

    /**
     * Milliseconds left until signup closes, shifted by the default zone's raw offset; 0 until a
     * course loads.
     */
    private long mCountdownTimes = 0;

    /**
     * Expanded state of each outline row, indexed like the rows; every row starts expanded.
     */
    List<Boolean> isOpen = new ArrayList<>();

    public static void launch(Activity context, String id) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("course_id", id);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_course_detail;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        courseApi = appComponent.getCourseApi();
    }

    @Override
    public void bindView(View rootView, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);

        // Null if the activity was started without the extra; the request and the signup launch
        // then carry a null id.
        mCourseId = getIntent().getStringExtra("course_id");
        requestCourseDetail();
        scrollView.setScrollViewListener(new MyScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {
                // Fade the title bar in over the first 150px of scrolling
                if (y > 0) {
                    titleBg.setVisibility(View.VISIBLE);
                    if (y <= 150) {
                        titleBg.setAlpha(y / 150f);
                    } else {
                        titleBg.setAlpha(1.0f);
                    }

                } else {
                    titleBg.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Splits mCountdownTimes into whole days and an HH:mm:ss clock. For example, 90,061,000 ms is
     * over one day (86,400,000 ms), so day = 1 and the 3,661,000 ms remainder is formatted as the
     * clock. A value of exactly one day or less goes to the else branch and shows 0天.
     */
    private void updateDateUI() {
        if (mCountdownTimes > 24 * 60 * 60 * 1000) {
            long day = mCountdownTimes / (1000 * 60 * 60 * 24);
            long time = mCountdownTimes % (1000 * 60 * 60 * 24);
            Log.d("lgp", TimeUtils.millis2String(mCountdownTimes, new SimpleDateFormat("HH:mm:ss")));
            Log.d("lgp", TimeUtils.millis2String(time, new SimpleDateFormat("HH:mm:ss")));
            // millis2String formats the value as a time of day through SimpleDateFormat in the
            // default time zone, so only the remainder under one day is passed in.
            String s = TimeUtils.millis2String(time, new SimpleDateFormat("HH:mm:ss"));
            dayTv.setText(day + "天");
            timeTv.setText(s);
        } else {
            // Anything under one second, including a negative value once the deadline has passed,
            // counts as ended: the countdown shows zeros and the signup button is disabled. This
            // is the only place bmTv is disabled.
            if (mCountdownTimes < 1000) {
                dayTv.setText("0天");
                timeTv.setText("00:00:00");
                bmTv.setEnabled(false);
            } else {
                // Between one second and one day, the whole value is formatted as the clock and
                // the day count stays at 0.
                String s = TimeUtils.millis2String(mCountdownTimes, new SimpleDateFormat("HH:mm:ss"));
                dayTv.setText("0天");
                timeTv.setText(s);
            }
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.act_course_detail_back_iv, R.id.act_course_detail_bm_tv})
    public void addClickListener(View view) {
        switch (view.getId()) {
            case R.id.act_course_detail_back_iv:
                finish();
                break;
            case R.id.act_course_detail_bm_tv:
                // A guest is sent to login and the click ends there; this code does not open the
                // signup screen after login.
                if (!UserHelper.isLogined()) {
                    LoginActivity.launch(this);
                    return;
                }
                // Passes the id taken from the intent, which is set even if the details request
                // never succeeded.
                AttendCourseActivity.launch(this, mCourseId);
                break;
        }
    }

    private void requestCourseDetail() {
        ReqCourseInfo reqCourseInfo = new ReqCourseInfo();
        reqCourseInfo.courseId = mCourseId;
        // bindToLifecycle ties the subscription to this activity's lifecycle, so a response that
        // arrives after the activity ends is not delivered to its views.
        courseApi.getCourseInfo(reqCourseInfo)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<CourseResponse>() {

                    @Override
                    public void onSuccess(CourseResponse courseResponse) {
                        // Only code 0 with a course fills the page. Anything else leaves every view
                        // and bmTv as they were.
                        if (courseResponse.getCode() == 0 && !ObjectUtils.isEmpty(courseResponse.getData())) {

                            // Only the first element is shown, even if the list holds several
                            // courses.
                            mCourseInfo = courseResponse.getData().get(0);

                            ImageLoaderUtils.display(getBaseContext(), courseIv,
                                    mCourseInfo.getImage(),
                                    R.mipmap.bg_default_course, R.mipmap.bg_default_course);
                            topTitleTv.setText(mCourseInfo.getMainName());
                            courseTitleTv.setText(mCourseInfo.getMainName());
                            courseDescTv.setText(mCourseInfo.getMinName());
                            courseDepictTv.setText(mCourseInfo.getDepict());
                            crowdTv.setText(mCourseInfo.getCrowd());
                            // Concatenating with "" turns the count into a string, so setText
                            // never takes the overload that reads an int as a resource id.
                            bmcountTv.setText(mCourseInfo.getBmConut() + "");

                            List<Course.Title> titleList = mCourseInfo.getTitleList();
                            // ObjectUtils.isEmpty already covers both null and an empty list; in
                            // either case the whole outline section is hidden.
                            if (ObjectUtils.isEmpty(titleList) || titleList.size() <= 0) {
                                outlineParentLl.setVisibility(View.GONE);
                            } else {
                                addOutlineContent(titleList);
                            }
                            // Signup is enabled here, after a successful load. updateDateUI
                            // disables it again when the signup period has ended.
                            bmTv.setEnabled(true);
                            bmTv.setText("火热报名中");
                            // Same countdown rule as the course lists.
                            mCountdownTimes = mCourseInfo.getBmEnd() - TimeUtils.getNowMills() - TimeZone.getDefault().getRawOffset();
                            updateDateUI();
                        }
                    }

                    // A failed request leaves the page in its layout's initial state with nothing
                    // filled in.
                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    /**
     * Inflates one row per outline title and appends it to outlineLl, so rows appear in list
     * order. Each row's arrow toggles only its own content, found through the captured position
     * index into isOpen.
     */
    private void addOutlineContent(List<Course.Title> titleList) {

        for (int i = 0; i < titleList.size(); i++) {
            final int position = i;
            // Each row starts expanded; entry i in isOpen belongs to the i-th row.
            isOpen.add(i, true);
            // Inflated without a parent; the row is attached below by addView.
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_course_outline, null);
            TextView title = linearLayout.findViewById(R.id.layout_course_outline_title_tv);
            TextView content = linearLayout.findViewById(R.id.layout_course_outline_content_tv);
            ImageView img = linearLayout.findViewById(R.id.layout_course_outline_arrow_iv);
            title.setText(titleList.get(i).getTitle());
            content.setText(titleList.get(i).getContent());

            // Toggle the outline item's content between expanded and collapsed
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // content and img are captured per row, so each listener changes only its own
                    // row.
                    if (isOpen.get(position)) {
                        isOpen.set(position, false);
                        content.setVisibility(View.GONE);
                        img.setImageResource(R.mipmap.icon_down);
                    } else {
                        isOpen.set(position, true);
                        content.setVisibility(View.VISIBLE);
                        img.setImageResource(R.mipmap.icon_up);
                    }
                }
            });

            outlineLl.addView(linearLayout);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does nothing, so no retry sends requestCourseDetail again.
     */
    @Override
    public void onRetry() {

    }
}
