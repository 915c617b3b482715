/*
 * Drives the course home screen: bindView creates three course lists, a pull-to-refresh handler
 * and a scroll listener, then asks the injected presenter for banner, navigation and course data.
 * The presenter answers through returnCourseBanner, returnNavigationData and
 * returnIndexCourseList, which fill the banner, up to three navigation slots and three course
 * sections of at most two items each. Click handlers open activities or push web fragments onto
 * the main container's back stack, and several send signed-out users to login first. A QR scan
 * started here comes back through onActivityResult under REQUEST_CODE and becomes a web page or a
 * message dialog.
 */
package com.norvirel.fqchildren.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.Course;
import com.norvirel.fqchildren.bean.CourseBanner;
import com.norvirel.fqchildren.bean.Navigation;
import com.norvirel.fqchildren.bean.UserInfo;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.component.DaggerHttpComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.response.CourseBannerResponse;
import com.norvirel.fqchildren.response.IndexCourseResponse;
import com.norvirel.fqchildren.response.NavigationResponse;
import com.norvirel.fqchildren.ui.adapter.CourseAdapter;
import com.norvirel.fqchildren.ui.base.BaseFragment;
import com.norvirel.fqchildren.ui.course.contract.CourseContract;
import com.norvirel.fqchildren.ui.course.presenter.CoursePresenter;
import com.norvirel.fqchildren.ui.login.LoginActivity;
import com.norvirel.fqchildren.ui.search.SearchActivity;
import com.norvirel.fqchildren.ui.tutor.GoldTutorActivity;
import com.norvirel.fqchildren.utils.GlideImageLoader;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;
import com.norvirel.fqchildren.web.SiGuanWebFragment;
import com.norvirel.fqchildren.web.TitleWebFragment;
import com.norvirel.fqchildren.web.WebFragment;
import com.norvirel.fqchildren.widget.MyScrollview;
import com.kongzue.dialog.v2.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class CourseFragment extends BaseFragment<CoursePresenter> implements CourseContract.View {


    /**
     * Request code for the scanner launch; onActivityResult handles only results carrying this
     * same value, so the two must stay in step.
     */
    public static final int REQUEST_CODE = 100;

    @BindView(R.id.frag_course_banner)
    Banner mBanner;
    @BindView(R.id.frag_course_content_ll)
    LinearLayout contentLl;
    @BindView(R.id.frag_course_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.frag_course_top_rl)
    RelativeLayout titleBg;

    @BindView(R.id.frag_course_nav_1)
    LinearLayout navigationLl1;
    @BindView(R.id.frag_course_nav_2)
    LinearLayout navigationLl2;
    @BindView(R.id.frag_course_nav_3)
    LinearLayout navigationLl3;

    @BindView(R.id.frag_course_nav_1_iv)
    ImageView navIV1;
    @BindView(R.id.frag_course_nav_2_iv)
    ImageView navIV2;
    @BindView(R.id.frag_course_nav_3_iv)
    ImageView navIV3;

    @BindView(R.id.frag_course_nav_1_tv)
    TextView navITV1;
    @BindView(R.id.frag_course_nav_2_tv)
    TextView navITV2;
    @BindView(R.id.frag_course_nav_3_tv)
    TextView navITV3;

    @BindView(R.id.frag_course_home_item_iv_1)
    ImageView homeItem_1;
    @BindView(R.id.frag_course_home_item_iv_2)
    ImageView homeItem_2;
    @BindView(R.id.frag_course_home_item_iv_3)
    ImageView homeItem_3;
    @BindView(R.id.frag_course_home_item_iv_4)
    ImageView homeItem_4;

    @BindView(R.id.frag_course_parent_ll_1)
    LinearLayout basicParentLl;
    @BindView(R.id.frag_course_parent_ll_2)
    LinearLayout courseParentLl2;
    @BindView(R.id.frag_course_parent_ll_3)
    LinearLayout courseParentLl3;

    @BindView(R.id.frag_course_rl_1)
    RelativeLayout basicRl;
    /**
     * Built in code by initBasicRecyclerView rather than bound, then added into basicRl; the
     * advanced and adult lists follow the same pattern with courseRl2 and courseRl3.
     */
    RecyclerView basicRcv; //基础模块
    CourseAdapter basicAdapter;

    Thread thread1;

    @BindView(R.id.frag_course_rl_2)
    RelativeLayout courseRl2;
    RecyclerView adavanceRcv; //进阶模块
    CourseAdapter adavanceAdapter;
    Thread thread2;

    @BindView(R.id.frag_course_rl_3)
    RelativeLayout courseRl3;
    RecyclerView adultRcv; //成人模块
    CourseAdapter adultAdapter;
    Thread thread3;

    @BindView(R.id.frag_course_nav_tmp)
    LinearLayout tempNavLl;

    @BindView(R.id.frag_course_scrollview)
    MyScrollview myScrollview;

    /**
     * Banner image URLs. A successful banner response clears and refills this list, so a refresh
     * replaces the images instead of appending to them.
     */
    List<String> banner_urls = new ArrayList<>();

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static CourseFragment newInstance() {
        Bundle args = new Bundle();

        CourseFragment fragment = new CourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_course;
    }

    @Override
    public boolean showAnimation() {
        return false;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        // Builds the Dagger component around the application component and injects this fragment,
        // which is how mPresenter, used by every data request below, gets its value.
        DaggerHttpComponent.builder()
                .applicationComponent(appComponent)
                .build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play runs only while the fragment is resumed and onStop halts it; the null check
        // skips both calls when the banner is not bound.
        if (mBanner != null)
            mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBanner != null)
            mBanner.stopAutoPlay();
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

        mBanner.setBannerStyle(0);
        // The adapters must exist before the requests below go out, because the response callbacks
        // call setNewData on them.
        initBasicRecyclerView();
        initAdavanceRecyclerView();
        initAdultRecyclerView();
        initSmartRefreshLayout();

        getBannerData();
        // Navigation is fetched only here; the refresh handler reloads banner and course data but
        // not navigation.
        getNavigationData();
        getBasicCourses();

        //临时导航按钮显示
        showTopicNav();

        myScrollview.setScrollViewListener(new MyScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy) {
                // Fades the title bar in over the first 150 of scroll offset: y = 75 gives alpha
                // 75 / 150 = 0.5, y = 300 gives full opacity, and scrolling back to 0 hides the
                // bar with GONE.
                if (y > 0) {
                    titleBg.setVisibility(View.VISIBLE);
                    if (y <= 150) {
                        float scale = (float) y / 150;
                        titleBg.setAlpha(scale);
                    } else {
                        titleBg.setAlpha(1f);
                    }
                } else {
                    titleBg.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showTopicNav() {
        // Hides the temporary navigation entry once the device clock passes a fixed moment parsed
        // by TimeUtils with its default pattern; before that moment the layout's own visibility
        // stands.
        long inputTime = TimeUtils.string2Millis("2019-08-18 00:00:01");
        long nowTime = TimeUtils.getNowMills();
        if (nowTime > inputTime) {
            tempNavLl.setVisibility(View.GONE);
        }
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getBannerData();
                getBasicCourses();
                // Ends the refresh animation after a 1000 ms delay whether or not the two requests
                // have answered; the screen updates later whenever their callbacks arrive.
                smartRefreshLayout.finishRefresh(1000);
            }
        });
    }

    /**
     * Shared exit for every login-gated action; each caller returns right after it so nothing else
     * runs for a signed-out user.
     */
    private void goToLogin() {
        LoginActivity.launch(mContext);
    }

    @OnClick({R.id.frag_course_nav_1, R.id.frag_course_nav_2, R.id.frag_course_nav_3,
            R.id.frag_course_nav_tmp, R.id.frag_course_scan_iv, R.id.frag_course_search_iv})
    public void addClickListener1(View v) {
        // The three navigation slots and search open without login, while the temporary topic
        // entry and the scanner send signed-out users to login instead.
        switch (v.getId()) {
            case R.id.frag_course_nav_1:
                AllCourseActivity.launch(getActivity());
                break;

            case R.id.frag_course_nav_2:
                HotActiveActivity.launch(getContext());
                break;

            case R.id.frag_course_nav_3:
                FAActivity.launch(getContext());
                break;

            case R.id.frag_course_nav_tmp:
                if (!UserHelper.isLogined()) {
                    goToLogin();
                    return;
                }
                // Adds the web page to the main activity container on the back stack without
                // hiding the current fragment, so Back returns here; every web page opened from
                // this screen uses the same add call.
                FragmentUtils.add(getFragmentManager(), TitleWebFragment.newInstance("http://app-server.example/topic-warehouse/index.html", 0), R.id.act_main_container, false, true);
                break;

            case R.id.frag_course_scan_iv:
                if (!UserHelper.isLogined()) {
                    goToLogin();
                    return;
                }
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // The scanner's answer returns to onActivityResult tagged with REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
                break;

            case R.id.frag_course_search_iv:
                SearchActivity.launch(getActivity());
                break;
        }
    }

    @OnClick({R.id.frag_course_home_item_iv_1, R.id.frag_course_home_item_iv_2, R.id.frag_course_home_item_iv_3, R.id.frag_course_home_item_iv_4})
    public void addClickListener2(View v) {
        // Home tiles: tile 1 opens the tutor screen, tiles 2 and 3 push web pages, tile 4 switches
        // tabs; none of them checks login.
        switch (v.getId()) {
            case R.id.frag_course_home_item_iv_1:
                GoldTutorActivity.launch(getActivity());
                break;
            case R.id.frag_course_home_item_iv_2:
                FragmentUtils.add(getFragmentManager(), WebFragment.newInstance("http://app-server.example/html/csds.html"), R.id.act_main_container, false, true);
                break;
            case R.id.frag_course_home_item_iv_3:
                FragmentUtils.add(getFragmentManager(), SiGuanWebFragment.newInstance("http://app-server.example/html/sgjzf.html"), R.id.act_main_container, false, true);
                break;
            case R.id.frag_course_home_item_iv_4:
                // Instead of navigating itself, posts an event so the subscriber that owns the
                // main tabs can switch to the diary tab.
                EventBus.getDefault().post(new MainEvent(MainEvent.CHECK_TAB_DIARY));
                break;
        }
    }

    @OnClick({R.id.frag_course_more_1_tv, R.id.frag_course_more_2_tv, R.id.frag_course_more_3_tv})
    public void addClickListener3(View v) {
        // Opens the full course list with the key "1", "2" or "3", chosen by which of the three
        // more links was tapped.
        switch (v.getId()) {
            case R.id.frag_course_more_1_tv:
                AllCourseActivity.launch(getActivity(), "1");
                break;
            case R.id.frag_course_more_2_tv:
                AllCourseActivity.launch(getActivity(), "2");
                break;
            case R.id.frag_course_more_3_tv:
                AllCourseActivity.launch(getActivity(), "3");
                break;
        }
    }

    //初始化基础模块列表
    private void initBasicRecyclerView() {
        basicRcv = new RecyclerView(getActivity());

        // Starts with no data; returnIndexCourseList later installs the items through setNewData.
        basicAdapter = new CourseAdapter(null);
        //只有数据在固定的范围移动 即不会影响到Rv的其他Item项的时候时就可以设置为true，提高效率
        basicRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        basicRcv.setHasFixedSize(true);
        basicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so a click maps to whatever list
                // setNewData last installed.
                Course course = basicAdapter.getData().get(position);
                CourseDetailActivity.launch(getActivity(), course.getCourseId());
            }
        });

        basicRcv.setAdapter(basicAdapter);
        // The list lives inside basicRl, so hiding basicParentLl in returnIndexCourseList hides it
        // too.
        basicRl.addView(basicRcv);
    }

    //初始化进阶模块列表
    private void initAdavanceRecyclerView() {
        adavanceRcv = new RecyclerView(getActivity());

        adavanceAdapter = new CourseAdapter(null);
        //只有数据在固定的范围移动 即不会影响到Rv的其他Item项的时候时就可以设置为true，提高效率
        adavanceRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        adavanceRcv.setHasFixedSize(true);
        adavanceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same lookup as the basic list, against the advanced adapter's current data.
                Course course = adavanceAdapter.getData().get(position);
                CourseDetailActivity.launch(getActivity(), course.getCourseId());
            }
        });

        adavanceRcv.setAdapter(adavanceAdapter);
        // Placed inside courseRl2, so hiding courseParentLl2 hides this list too.
        courseRl2.addView(adavanceRcv);
    }

    //初始化成人模块列表
    private void initAdultRecyclerView() {
        adultRcv = new RecyclerView(getActivity());

        adultAdapter = new CourseAdapter(null);
        //只有数据在固定的范围移动 即不会影响到Rv的其他Item项的时候时就可以设置为true，提高效率
        adultRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        adultRcv.setHasFixedSize(true);
        adultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same lookup as the basic list, against the adult adapter's current data.
                Course course = adultAdapter.getData().get(position);
                CourseDetailActivity.launch(getActivity(), course.getCourseId());
            }
        });

        adultRcv.setAdapter(adultAdapter);
        // Placed inside courseRl3, so hiding courseParentLl3 hides this list too.
        courseRl3.addView(adultRcv);
    }

    private void getBannerData() {
        // Each request gets a new ReqList with no fields set here; the presenter replies through
        // returnCourseBanner.
        ReqList request = new ReqList();

        mPresenter.getCourseBanner(request);
    }

    private void getNavigationData() {
        ReqList request = new ReqList();

        // The reply arrives in returnNavigationData.
        mPresenter.getNavigation(request);
    }

    private void getBasicCourses() {
        ReqList request = new ReqList();

        // The reply arrives in returnIndexCourseList, which fills all three course sections from
        // this one request.
        mPresenter.getIndexCourseList(request);
    }

    @Override
    public void returnCourseBanner(CourseBannerResponse response) {
        // Non-zero codes are ignored, leaving the previous banner images in place.
        if (response.getCode() == 0) {
            banner_urls.clear();

            if (!ObjectUtils.isEmpty(response.getData()) && response.getData().size() > 0) {
                // Copies one image URL per entry in server order, so banner position i matches
                // response.getData().get(i), which the click listener relies on.
                for (int i = 0; i < response.getData().size(); i++) {
                    banner_urls.add(response.getData().get(i).getImageUrl());
                }
                mBanner.setImages(banner_urls)
                        .setImageLoader(new GlideImageLoader())
                        .setDelayTime(3 * 1000)
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // A banner tap requires login; a signed-out user goes to the login
                                // screen and nothing opens.
                                if (!UserHelper.isLogined()) {
                                    goToLogin();
                                    return;
                                }
                                CourseBanner banner = response.getData().get(position);
                                // A non-empty url wins: it is appended to the server host and
                                // opened as a titled web page with a share icon. Otherwise a
                                // non-empty courseId opens course details, and an entry with
                                // neither does nothing.
                                if (!StringUtils.isEmpty(banner.getUrl())) {
                                    FragmentUtils.add(getFragmentManager(), TitleWebFragment.newInstance("http://app-server.example" + banner.getUrl(), 0, true, R.mipmap.icon_wallet_share), R.id.act_main_container, false, true);
                                } else {
                                    if (!StringUtils.isEmpty(banner.getCourseId()))
                                        CourseDetailActivity.launch(getActivity(), banner.getCourseId());
                                }
                            }
                        })
                        .start();
                mBanner.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the banner's space in the layout when the
                // server returns no entries.
                mBanner.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void returnNavigationData(NavigationResponse response) {
        if (response.getCode() == 0) {
            banner_urls.clear();

            if (!ObjectUtils.isEmpty(response.getData()) && response.getData().size() > 0) {
                List<Navigation> list = response.getData();
                // Each slot is shown only when the list reaches that index and the entry is
                // non-empty. With two entries, slots 1 and 2 become visible and slot 3 keeps
                // whatever visibility the layout gave it.
                if (!ObjectUtils.isEmpty(list.get(0))) {
                    Navigation navigation = list.get(0);
                    navigationLl1.setVisibility(View.VISIBLE);
                    navITV1.setText(navigation.getName());
                    ImageLoaderUtils.displayRound(getContext(), navIV1, navigation.getIconUrl());
                }

                if (list.size() > 1 && !ObjectUtils.isEmpty(list.get(1))) {
                    Navigation navigation = list.get(1);
                    navigationLl2.setVisibility(View.VISIBLE);
                    navITV2.setText(navigation.getName());
                    ImageLoaderUtils.displayRound(getContext(), navIV2, navigation.getIconUrl());
                }

                if (list.size() > 2 && !ObjectUtils.isEmpty(list.get(2))) {
                    Navigation navigation = list.get(2);
                    navigationLl3.setVisibility(View.VISIBLE);
                    navITV3.setText(navigation.getName());
                    ImageLoaderUtils.displayRound(getContext(), navIV3, navigation.getIconUrl());
                }
            }
        }
    }

    @Override
    public void returnIndexCourseList(IndexCourseResponse response) {
        // Only the first IndexCourse in the data list is used; its T0, T1 and T2 lists feed the
        // basic, advanced and adult sections in that order.
        if (response.getCode() == 0 && !ObjectUtils.isEmpty(response.getData())) {
            IndexCourseResponse.IndexCourse indexCourse = response.getData().get(0);
            List<Course> courses;

            // A null or empty section hides its whole parent block; a non-empty one is shown and
            // refilled.
            if (ObjectUtils.isEmpty(indexCourse.getT0())) {
                basicParentLl.setVisibility(View.GONE);
            } else {
                basicParentLl.setVisibility(View.VISIBLE);
                courses = new ArrayList<>();
                for (int i = 0; i < indexCourse.getT0().size(); i++) {
                    Course course = indexCourse.getT0().get(i);
                    // The countdown is bmEnd minus now minus the default zone's raw offset. With
                    // bmEnd 7,200,000 ms ahead of now and a raw offset of 3,600,000 ms, the stored
                    // countdown is 3,600,000 ms. The response's Course objects are changed in
                    // place.
                    course.setCountDownTimes(course.getBmEnd() - TimeUtils.getNowMills() - TimeZone.getDefault().getRawOffset());
                    courses.add(course);
                }
                // Keeps at most two courses per section, so five results become the first two;
                // subList returns a view backed by the list just built.
                if (courses.size() > 2)
                    courses = courses.subList(0, 2);
                basicAdapter.setNewData(courses);
            }

            if (ObjectUtils.isEmpty(indexCourse.getT1())) {
                courseParentLl2.setVisibility(View.GONE);
            } else {
                courseParentLl2.setVisibility(View.VISIBLE);
                courses = new ArrayList<>();
                for (int i = 0; i < indexCourse.getT1().size(); i++) {
                    Course course = indexCourse.getT1().get(i);
                    // Same countdown formula as the basic section.
                    course.setCountDownTimes(course.getBmEnd() - TimeUtils.getNowMills() - TimeZone.getDefault().getRawOffset());
                    courses.add(course);
                }
                if (courses.size() > 2)
                    courses = courses.subList(0, 2);
                adavanceAdapter.setNewData(courses);
            }

            if (ObjectUtils.isEmpty(indexCourse.getT2())) {
                courseParentLl3.setVisibility(View.GONE);
            } else {
                courseParentLl3.setVisibility(View.VISIBLE);
                courses = new ArrayList<>();
                for (int i = 0; i < indexCourse.getT2().size(); i++) {
                    Course course = indexCourse.getT2().get(i);
                    // Same countdown formula as the basic section.
                    course.setCountDownTimes(course.getBmEnd() - TimeUtils.getNowMills() - TimeZone.getDefault().getRawOffset());
                    courses.add(course);
                }
                if (courses.size() > 2)
                    courses = courses.subList(0, 2);
                adultAdapter.setNewData(courses);
            }
        }
    }

    private void old_pragram() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Skips other request codes and missing data; the extras carry result_type and, when
        // decoding worked, result_string.
        if (requestCode == REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type: 1 = decoded, 2 = decoding failed
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                // Text starting with "http" is URL-encoded and passed as the data parameter of a
                // server page, together with the signed-in account, or an empty string when there
                // is no user info or account. Any other text is shown as-is in a dialog.
                if (result.startsWith("http")) {
                    String target_url = EncodeUtils.urlEncode(result);
                    UserInfo userInfo = UserHelper.getUserInfo();
                    String url = "http://app-server.example/qcode/index.html?data=" + target_url + "&user=" + (ObjectUtils.isEmpty(userInfo) || StringUtils.isEmpty(userInfo.getAccount()) ? "" : userInfo.getAccount());
                    FragmentUtils.add(getFragmentManager(), WebFragment.newInstance(url), R.id.act_main_container, false, true);
                } else {
                    MessageDialog.show(mContext, "扫描结果", "" + result);
                }

            } else if (bundle.getInt("result_type") == 2) {
                // A failed decode is only logged; the user sees no message.
                LogUtils.d("lgp", "解析二维码失败");
            }
        }
    }
}
