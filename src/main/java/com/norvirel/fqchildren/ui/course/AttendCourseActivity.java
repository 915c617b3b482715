/*
 * Runs a three-step course sign-up on one screen, switching visible panels rather than screens.
 * Step one's inputs are validated and copied into fields; step two keeps the chosen province, city
 * and district in mProvince, mCity and mArea, loading each level's list from queryArea after the
 * level above is picked, and the “my area” checkbox can replace that choice. stepTwoNext joins the
 * choice into one string and requestApplyCourse sends it with the step-one fields. The course
 * header is loaded separately when the screen opens.
 */
package com.norvirel.fqchildren.ui.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.AreaBean;
import com.norvirel.fqchildren.bean.Course;
import com.norvirel.fqchildren.bean.TabEntity;
import com.norvirel.fqchildren.bean.UserInfo;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.CourseApi;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqApplyCourse;
import com.norvirel.fqchildren.request.ReqArea;
import com.norvirel.fqchildren.request.ReqCourseInfo;
import com.norvirel.fqchildren.response.ApplyCourseResponse;
import com.norvirel.fqchildren.response.CourseResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.adapter.MyAreaAdapter;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;
import com.norvirel.fqchildren.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程报名，三步：1 填写家长、孩子和联系电话；2 选择上课地区（省、市、区，来自 Api.queryArea，
 * 或勾选“我的地区”用账号保存的地区），提交 CourseApi.applyCourse；3 报名成功，完成关闭页面。
 * Views and the three click methods are bound by AttendCourseActivity_ViewBinding.
 */
public class AttendCourseActivity extends BaseActivity {

    /**
     * These values double as tab indices (matching mTitles order) and as list ids; requestAreaList
     * relies on their order 0 < 1 < 2 in its >= checks.
     */
    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_AREA = 2;

    /**
     * None of these views is assigned here; BaseActivity binds them before bindView, and showStep
     * and initAreaView need them at that point.
     */
    ImageView courseIv;
    TextView courseTitleTv;
    TextView courseDescTv;
    RelativeLayout stepOneRl;
    RelativeLayout stepTwoRl;
    RelativeLayout stepThreeRl;
    RelativeLayout stepOneContentRl;
    LinearLayout stepTwoContentLl;
    LinearLayout stepThreeContentLl;
    EditText parentNameEt;
    EditText childNameEt;
    EditText childAgeEt;
    EditText phoneEt;
    CommonTabLayout tabLayout;
    RecyclerView areaRcv;
    RecyclerView cityRcv;
    RecyclerView provinceRcv;
    CheckBox locationCheckBox;

    /**
     * Set in initInjector, which BaseActivity runs before bindView and initData make requests.
     */
    CourseApi courseApi;
    Api mApi;

    private String mCourseId;
    private String mParentNameStr;
    private String mChildNameStr;
    /**
     * Set only after step one passes its checks, then read by requestApplyCourse.
     */
    private int mChildAge;
    private String mPhoneStr;
    /**
     * Null when no user info is stored; used as the whole class area while the checkbox is
     * checked.
     */
    private String mUserAreaStr;

    /**
     * An empty string means no choice at that level. The values start empty rather than null so
     * the equals checks in requestAreaList never hit null.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";

    private MyAreaAdapter provinceAdapter;
    private MyAreaAdapter cityAdapter;
    private MyAreaAdapter areaAdapter;
    /**
     * Filled once in initAreaView from mTitles, so tab index equals the LEVEL constant.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles = {"省份", "城市", "区县"};

    /**
     * The course id goes in the "course_id" extra, which bindView reads; without it mCourseId is
     * null.
     */
    public static void launch(Context context, String courseId) {
        Intent intent = new Intent(context, AttendCourseActivity.class);
        intent.putExtra("course_id", courseId);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_attend_course;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        courseApi = appComponent.getCourseApi();
        mApi = appComponent.getApi();
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        mCourseId = getIntent().getStringExtra("course_id");

        // Example: showStep(1) shows only the step-one panel and selects only the first step
        // marker.
        showStep(1);
        initAreaView();
    }

    @Override
    public void initData() {
        requestCourseDetail();
    }

    /** 显示第 step 步的内容，并点亮到这一步为止的步骤标记 */
    private void showStep(int step) {
        // For step 2, only the second panel is visible while the first two markers are selected,
        // so the markers show progress up to the current step.
        stepOneContentRl.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        stepTwoContentLl.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        stepThreeContentLl.setVisibility(step == 3 ? View.VISIBLE : View.GONE);
        stepOneRl.setSelected(step >= 1);
        stepTwoRl.setSelected(step >= 2);
        stepThreeRl.setSelected(step >= 3);
    }

    private void initAreaView() {
        provinceAdapter = new MyAreaAdapter(new ArrayList<AreaBean>());
        cityAdapter = new MyAreaAdapter(new ArrayList<AreaBean>());
        areaAdapter = new MyAreaAdapter(new ArrayList<AreaBean>());
        provinceRcv.setLayoutManager(new LinearLayoutManager(this));
        cityRcv.setLayoutManager(new LinearLayoutManager(this));
        areaRcv.setLayoutManager(new LinearLayoutManager(this));
        provinceRcv.setAdapter(provinceAdapter);
        cityRcv.setAdapter(cityAdapter);
        areaRcv.setAdapter(areaAdapter);

        // Picking a province makes any city and district from an earlier province invalid, so both
        // are cleared and their lists emptied before cities are requested. Unchecking the box
        // fires its listener with false, which changes nothing.
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mProvince = provinceAdapter.getData().get(position).getContent();
                provinceAdapter.refreshMap(mProvince);
                mCity = "";
                mArea = "";
                cityAdapter.setNewData(new ArrayList<AreaBean>());
                areaAdapter.setNewData(new ArrayList<AreaBean>());
                locationCheckBox.setChecked(false);
                requestAreaList(LEVEL_CITY);
            }
        });
        // A new city clears only the district, then districts for it are loaded.
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCity = cityAdapter.getData().get(position).getContent();
                cityAdapter.refreshMap(mCity);
                mArea = "";
                areaAdapter.setNewData(new ArrayList<AreaBean>());
                locationCheckBox.setChecked(false);
                requestAreaList(LEVEL_AREA);
            }
        });
        // The district is the last level, so nothing more is requested.
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mArea = areaAdapter.getData().get(position).getContent();
                areaAdapter.refreshMap(mArea);
                locationCheckBox.setChecked(false);
            }
        });

        for (String title : mTitles) {
            mTabEntities.add(new TabEntity(title, 0, 0));
        }
        tabLayout.setTabData(mTabEntities);
        // Changing tabs only swaps the visible list and never loads data, so a tab can show an
        // empty list.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showAreaList(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        showAreaList(LEVEL_PROVINCE);

        // “我的地区”：the region saved on the account can be used instead of the lists.
        UserInfo userInfo = UserHelper.getUserInfo();
        // Without a saved area the checkbox is hidden, so stepTwoNext always takes the manual
        // branch.
        mUserAreaStr = userInfo == null ? null : userInfo.getArea();
        if (StringUtils.isEmpty(mUserAreaStr)) {
            locationCheckBox.setVisibility(View.GONE);
        } else {
            locationCheckBox.setText("我的地区：" + mUserAreaStr);
        }
        locationCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box drops the manual choice: the province list keeps its data but
                // loses its highlight, the city and district lists are emptied and the province
                // tab is shown. Unchecking does nothing, so the user has to pick again.
                if (isChecked) {
                    mProvince = "";
                    mCity = "";
                    mArea = "";
                    provinceAdapter.refreshMap("");
                    cityAdapter.setNewData(new ArrayList<AreaBean>());
                    areaAdapter.setNewData(new ArrayList<AreaBean>());
                    tabLayout.setCurrentTab(LEVEL_PROVINCE);
                    showAreaList(LEVEL_PROVINCE);
                }
            }
        });
    }

    private void showAreaList(int level) {
        provinceRcv.setVisibility(level == LEVEL_PROVINCE ? View.VISIBLE : View.GONE);
        cityRcv.setVisibility(level == LEVEL_CITY ? View.VISIBLE : View.GONE);
        areaRcv.setVisibility(level == LEVEL_AREA ? View.VISIBLE : View.GONE);
    }

    /** 下一步：检查报名信息 */
    public void stepOneNext() {
        // Trimmed values are kept in fields because requestApplyCourse reads them after step two.
        mParentNameStr = parentNameEt.getText().toString().trim();
        mChildNameStr = childNameEt.getText().toString().trim();
        String childAgeStr = childAgeEt.getText().toString().trim();
        mPhoneStr = phoneEt.getText().toString().trim();

        if (StringUtils.isEmpty(mParentNameStr)) {
            ToastUtils.showShort("请输入家长姓名");
            return;
        }
        if (StringUtils.isEmpty(mChildNameStr)) {
            ToastUtils.showShort("请输入孩子姓名");
            return;
        }
        // parseInt throws on an empty or non-numeric string, so "" and "abc" both show the age
        // prompt, while "7" gives 7.
        try {
            mChildAge = Integer.parseInt(childAgeStr);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入孩子年龄");
            return;
        }
        if (!RegexUtils.isMobileExact(mPhoneStr)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }

        showStep(2);
        // Provinces are requested only while the list is empty. A failed request or an empty
        // result leaves it empty, so the next call here tries again.
        if (provinceAdapter.getData().size() == 0) {
            requestAreaList(LEVEL_PROVINCE);
        }
    }

    /** 下一步：选好地区后提交报名 */
    public void stepTwoNext() {
        String classArea;
        if (locationCheckBox.isChecked()) {
            classArea = mUserAreaStr;
        } else {
            // Every level that has a list needs a choice.
            if (StringUtils.isEmpty(mProvince)
                    || (cityAdapter.getData().size() > 0 && StringUtils.isEmpty(mCity))
                    || (areaAdapter.getData().size() > 0 && StringUtils.isEmpty(mArea))) {
                ToastUtils.showShort("请选择上课地区");
                return;
            }
            // Levels are joined with single spaces, e.g. "A B C", or "A B" when no district list
            // loaded.
            StringBuilder builder = new StringBuilder(mProvince);
            if (!StringUtils.isEmpty(mCity)) {
                builder.append(" ").append(mCity);
            }
            if (!StringUtils.isEmpty(mArea)) {
                builder.append(" ").append(mArea);
            }
            classArea = builder.toString();
        }
        requestApplyCourse(classArea);
    }

    /** 完成 */
    public void finishApply() {
        finish();
    }

    /**
     * Only the first course of the data is shown, and only when the code is 0. Otherwise the
     * header views keep their layout defaults.
     */
    private void requestCourseDetail() {
        ReqCourseInfo reqCourseInfo = new ReqCourseInfo();
        reqCourseInfo.courseId = mCourseId;
        courseApi.getCourseInfo(reqCourseInfo)
                .compose(RxSchedulers.<CourseResponse>applySchedulers())
                .compose(this.<CourseResponse>bindToLifecycle())
                .subscribe(new BaseObserver<CourseResponse>() {
                    @Override
                    public void onSuccess(CourseResponse courseResponse) {
                        if (courseResponse.getCode() == 0 && !ObjectUtils.isEmpty(courseResponse.getData())) {
                            Course course = courseResponse.getData().get(0);
                            ImageLoaderUtils.display(getBaseContext(), courseIv, course.getImage(),
                                    R.mipmap.bg_default_course, R.mipmap.bg_default_course);
                            courseTitleTv.setText(course.getMainName());
                            courseDescTv.setText(course.getMinName());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    /** 查询省（空请求）、某省的市、某市的区 */
    private void requestAreaList(final int level) {
        // A province request sends an empty ReqArea; a city request adds the province; a district
        // request adds both province and city.
        ReqArea reqArea = new ReqArea();
        if (level >= LEVEL_CITY) {
            reqArea.province = mProvince;
        }
        if (level >= LEVEL_AREA) {
            reqArea.city = mCity;
        }
        // These record the selection this request was made for. Example: the user taps province A
        // then B; A's city reply arrives last, reqProvince "A" differs from mProvince "B", so the
        // reply is dropped. Province-level replies are never dropped.
        final String reqProvince = mProvince;
        final String reqCity = mCity;
        mApi.queryArea(reqArea)
                .compose(RxSchedulers.<StringResponse>applySchedulers())
                .compose(this.<StringResponse>bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        if (level >= LEVEL_CITY && (!reqProvince.equals(mProvince) || !reqCity.equals(mCity))) {
                            return;
                        }
                        // A nonzero code shows the server message and leaves the lists unchanged.
                        if (response.getCode() != 0) {
                            ToastUtils.showShort("" + response.getMsg());
                            return;
                        }
                        List<AreaBean> list = new ArrayList<>();
                        if (!ObjectUtils.isEmpty(response.getData())) {
                            for (String content : response.getData()) {
                                AreaBean bean = new AreaBean();
                                bean.setContent(content);
                                list.add(bean);
                            }
                        }
                        // A level with nothing below it stays on the current list.
                        if (list.size() == 0) {
                            return;
                        }
                        // The list for the requested level gets the new data, then the tab and
                        // visible list move to that level, e.g. from the province tab to the city
                        // tab once cities arrive.
                        MyAreaAdapter adapter = level == LEVEL_PROVINCE ? provinceAdapter
                                : level == LEVEL_CITY ? cityAdapter : areaAdapter;
                        adapter.setNewData(list);
                        adapter.initMap();
                        tabLayout.setCurrentTab(level);
                        showAreaList(level);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // On failure the choice that started the request is cleared: a city
                        // request clears the province, and a district request clears the city.
                        // stepTwoNext then rejects until the user taps again. A province failure
                        // only shows the message.
                        if (level >= LEVEL_CITY && (!reqProvince.equals(mProvince) || !reqCity.equals(mCity))) {
                            return;
                        }
                        ToastUtils.showShort("地区加载失败，请重新选择");
                        if (level == LEVEL_CITY) {
                            mProvince = "";
                            provinceAdapter.refreshMap("");
                        } else if (level == LEVEL_AREA) {
                            mCity = "";
                            cityAdapter.refreshMap("");
                        }
                    }
                });
    }

    /** 提交报名 */
    private void requestApplyCourse(String classArea) {
        // The account comes from the stored user info; the remaining fields come from step one and
        // the built area string.
        ReqApplyCourse req = new ReqApplyCourse();
        req.account = UserHelper.getUserInfo().getAccount();
        req.courseId = mCourseId;
        req.classArea = classArea;
        req.parentName = mParentNameStr;
        req.childName = mChildNameStr;
        req.childAge = mChildAge;
        req.contactPhone = mPhoneStr;

        // The dialog is hidden in both callbacks, so a finished request never leaves it showing.
        showLoadingDialog("正在提交...");
        courseApi.applyCourse(req)
                .compose(RxSchedulers.<ApplyCourseResponse>applySchedulers())
                .compose(this.<ApplyCourseResponse>bindToLifecycle())
                .subscribe(new BaseObserver<ApplyCourseResponse>() {
                    @Override
                    public void onSuccess(ApplyCourseResponse response) {
                        hideLoadingDialog();
                        // Only code 0 moves to step three. Otherwise the screen stays on step two
                        // with the server message, so the user can submit again.
                        if (response.getCode() == 0) {
                            showStep(3);
                        } else {
                            ToastUtils.showShort("" + response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Nothing is retried on this screen.
     */
    @Override
    public void onRetry() {

    }
}
