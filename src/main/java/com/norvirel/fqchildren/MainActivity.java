/*
 * Main screen that hosts four tab fragments under a bottom bar: course, wallet, diary home and
 * profile, in the same index order in mFragments as in the bar. Tabs switch through the bar's
 * listener or through MainEvent messages on EventBus. The subscription is registered in onCreate
 * and removed in onDestroy. The floating add-record button shows only on the diary tab. After
 * binding, a server version check leads either to the update overlay or to the time-limited
 * apply-course overlay, and closing the update overlay leads on to the apply-course one.
 */
package com.norvirel.fqchildren;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norvirel.fqchildren.bean.VersionData;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqByToken;
import com.norvirel.fqchildren.response.VersionDataResponse;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.ui.base.SupportFragment;
import com.norvirel.fqchildren.ui.course.CourseFragment;
import com.norvirel.fqchildren.ui.diary.CreateRecordActivity;
import com.norvirel.fqchildren.ui.diary.HomeFragment;
import com.norvirel.fqchildren.ui.diary.SettingChildInfoActivity;
import com.norvirel.fqchildren.ui.login.LoginActivity;
import com.norvirel.fqchildren.ui.my.MyFragment;
import com.norvirel.fqchildren.ui.wallet.WalletFragment;
import com.norvirel.fqchildren.utils.StatusBarUtil;
import com.norvirel.fqchildren.web.TitleWebFragment;
import com.norvirel.fqchildren.widget.BottomBar;
import com.norvirel.fqchildren.widget.BottomBarTab;
import com.github.clans.fab.FloatingActionButton;
import com.kongzue.dialog.v2.SelectDialog;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";
    /**
     * Set in initInjector and used by checkVersion, which initData calls.
     */
    Api mApi;


    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;

    @BindView(R.id.contentContainer)
    FrameLayout mContentContainer;

    @BindView(R.id.apply_course_shadow_rl)
    RelativeLayout applyCourseShadowRl;


    @BindView(R.id.update_shadow_rl)
    RelativeLayout updateShadowRl;

    @BindView(R.id.act_main_float_action_button)
    FloatingActionButton floatingActionButton;

    @BindView(R.id.act_main_version_name_tv)
    TextView versionNameTv;
    @BindView(R.id.act_main_update_depict_tv)
    TextView updateDepictTv;

    @BindView(R.id.update_btn)
    TextView updateTv;

    @BindView(R.id.iv_close_update)
    ImageView closeUpdateIv;

    /**
     * Index of the tab whose fragment is currently shown. The tab listener reads it and updates
     * it, and onMessageEvent hides the fragment at this index.
     */
    private int mPreIndex = 0;

    /**
     * Indexes 0 to 3 must match the order in which initBootemBar adds tabs, because tab positions
     * index straight into this array.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];

    /**
     * Default home page key; bindView replaces it with the saved HOME_PAGE value when that value
     * is non-empty.
     */
    private String homePage = "HOME_PAGE_DIARY";

    /**
     * Static entry point that the splash screen uses to open this screen from any activity.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so MainEvent posts are delivered only
        // while this activity exists.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        // Each case selects the bar tab and swaps fragments directly, hiding whichever fragment
        // mPreIndex points at. Only the diary case also shows the floating button; other event ids
        // are ignored.
        switch (event.event_id) {
            case MainEvent.CHECK_TAB_SIGUAN:
                mBottomBar.setCurrentItem(1);
                getSupportDelegate().showHideFragment(mFragments[1], mFragments[mPreIndex]);
                break;
            case MainEvent.CHECK_TAB_DIARY:
                mBottomBar.setCurrentItem(2);
                getSupportDelegate().showHideFragment(mFragments[2], mFragments[mPreIndex]);
                floatingActionButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    //请求AppComponent 给Api赋值
    @Override
    public void initInjector(ApplicationComponent applicationComponent) {
        mApi = applicationComponent.getApi();
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_main1;
    }

    @Override
    public void bindView(View mContentView, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        // Permissions are requested each time the main screen binds its view.
        requestPermission();
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("HOME_PAGE"))) {
            homePage = SPUtils.getInstance().getString("HOME_PAGE");
        }
        // On a fresh start, the four fragments are created and loaded with index 0 shown. After a
        // restore, the framework has already recreated them, so they are looked up by class rather
        // than added a second time.
        if (savedInstanceState == null) {
            mFragments[0] = CourseFragment.newInstance();
            mFragments[1] = WalletFragment.newInstance();
            mFragments[2] = HomeFragment.newInstance();
            mFragments[3] = MyFragment.newInstance();
            getSupportDelegate()
                    .loadMultipleRootFragment(R.id.contentContainer, 0,
                            mFragments[0],
                            mFragments[1],
                            mFragments[2],
                            mFragments[3]
                    );
        } else {
            mFragments[0] = findFragment(CourseFragment.class);
            mFragments[1] = findFragment(WalletFragment.class);
            mFragments[2] = findFragment(HomeFragment.class);
            mFragments[3] = findFragment(MyFragment.class);
        }
        // Tabs are added only after mFragments is filled, because the selection listener indexes
        // into it.
        initBootemBar();
    }

    @Override
    public void initData() {
        // The version check decides which overlay, if any, appears when the screen opens.
        checkVersion();
    }

    private void initBootemBar() {
        mBottomBar
                .addItem(new BottomBarTab(this, R.drawable.ic_tab_lesson, "财商学院"))
                .addItem(new BottomBarTab(this, R.drawable.ic_tab_wallet, "四罐记账"))
                .addItem(new BottomBarTab(this, R.drawable.ic_tab_home, "成长日记"))
                .addItem(new BottomBarTab(this, R.drawable.ic_tab_my, "我的"));

        // Each selection shows the new fragment and hides the previous one, so all four stay
        // loaded and keep their state between switches.
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                getSupportDelegate()
                        .showHideFragment(mFragments[position],
                                mFragments[prePosition]);
                if (2 != position) {
                    floatingActionButton.setVisibility(View.GONE);
                } else {
                    floatingActionButton.setVisibility(View.VISIBLE);
                }
                // Entering the wallet tab posts WALLET_RESET on EventBus so that subscribers can
                // reset wallet state.
                if (1 == position) {
                    EventBus.getDefault().post(new MainEvent(MainEvent.WALLET_RESET));
                }
                mPreIndex = position;
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    private void showApplyCourseShadow() {
        // The overlay is considered only before a fixed deadline parsed from the string here; once
        // that time has passed it stays hidden.
        long deadTime = com.blankj.utilcode.util.TimeUtils.string2Millis("2019-08-16 23:59:59", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        if (com.blankj.utilcode.util.TimeUtils.getNowMills() < deadTime) {
            long lastShowTime = SPUtils.getInstance().getLong("LAST_TIME_SHOW_APPLY_COURSE", 0);
            // A stored value of 0 (also the default) means the overlay was never shown, so it
            // shows at once and the current time is stored.
            if (lastShowTime == 0) {
                applyCourseShadowRl.setVisibility(View.VISIBLE);
                SPUtils.getInstance().put("LAST_TIME_SHOW_APPLY_COURSE", com.blankj.utilcode.util.TimeUtils.getNowMills());
            } else {
                //大约10小时后再显示
                if (com.blankj.utilcode.util.TimeUtils.getNowMills() - lastShowTime > 1000 * 36000) {
                    // Shown only when more than 1000 * 36000 ms (36,000,000 ms, ten hours) have
                    // passed. Last shown 9 hours ago gives 32,400,000 and stays hidden; 11 hours
                    // ago gives 39,600,000, which shows it again and restarts the interval.
                    applyCourseShadowRl.setVisibility(View.VISIBLE);
                    SPUtils.getInstance().put("LAST_TIME_SHOW_APPLY_COURSE", com.blankj.utilcode.util.TimeUtils.getNowMills());
                } else {
                    applyCourseShadowRl.setVisibility(View.GONE);
                }
            }
        } else {
            applyCourseShadowRl.setVisibility(View.GONE);
        }
    }

    private void requestPermission() {
        PermissionUtils.permission("android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA",
                "android.permission.ACCESS_FINE_LOCATION"
        ).request();
    }

    @OnClick(R.id.act_main_float_action_button)
    public void toCreateRecord() {
        // A user who is not logged in is sent to login. A logged-in user without a
        // CURRENT_CHILD_ID gets the set-up dialog instead of the record editor.
        if (!UserHelper.isLogined()) {
            LoginActivity.launch(MainActivity.this);
            return;
        }
        String currentChildId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        if (StringUtils.isEmpty(currentChildId)) {
            goToSettingChildIndo();
        } else {
            CreateRecordActivity.launch(MainActivity.this);
        }
    }

    @OnClick({R.id.iv_apply_course, R.id.iv_close_apply_course})
    public void applyCourseClickListener(View v) {
        switch (v.getId()) {
            // Applying needs a login. It hides the overlay and adds a titled web page fragment
            // over act_main_container, placed on the back stack so the back key can close it.
            case R.id.iv_apply_course:
                if (!UserHelper.isLogined()) {
                    goToLogin();
                    return;
                }
                applyCourseShadowRl.setVisibility(View.GONE);
                FragmentUtils.add(getSupportFragmentManager()
                        , TitleWebFragment.newInstance("http://courses.example/apply/index.html", 0, true, R.mipmap.icon_wallet_share)
                        , R.id.act_main_container
                        , false
                        , true
                );
                break;
            case R.id.iv_close_apply_course:
                // Close only hides the overlay; it can show again under the ten-hour rule.
                applyCourseShadowRl.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    //跳转到登录页面
    private void goToLogin() {
        LoginActivity.launch(this);
    }

    //跳转到设置孩子信息页面
    private void goToSettingChildIndo() {
        // Only the confirm button is wired, and it opens the child info set-up screen.
        SelectDialog.show(this, "提示",
                "抱歉，暂无孩子的信息哦~",
                "前往设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SettingChildInfoActivity.launch(MainActivity.this);
                    }
                });
    }

    private void showUpdateDialog(VersionData versionData) {
        // Fills the overlay with the version name and description sent by the server.
        updateShadowRl.setVisibility(View.VISIBLE);
        versionNameTv.setText(versionData.getName());
        updateDepictTv.setText(versionData.getDepict());
        // The update button opens the download page through ACTION_VIEW and leaves the overlay up.
        updateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse("http://courses.example/app/index.html"));
                startActivity(intent);
            }
        });
        closeUpdateIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the update overlay chains into the apply-course check, so the two
                // overlays appear one after the other, not together.
                updateShadowRl.setVisibility(View.GONE);
                showApplyCourseShadow();
            }
        });
    }

    //检查版本更新
    private void checkVersion() {
        // The request is sent with an empty token body.
        ReqByToken reqByToken = new ReqByToken();
        mApi.checkVersion(reqByToken)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<VersionDataResponse>() {
                    @Override
                    public void onSuccess(VersionDataResponse response) {
                        // A non-zero code or empty data shows neither overlay.
                        if (response.getCode() == 0 && !ObjectUtils.isEmpty(response.getData()) && response.getData().size() > 0) {
                            String versionCode = response.getData().get(0).getCode();
                            Log.d("lgp", versionCode + "----->" + AppUtils.getAppVersionCode());
                            // The server code is parsed as an integer and compared with the
                            // installed version code; for example, server 12 against installed 11
                            // counts as newer.
                            if (Integer.parseInt(versionCode) > AppUtils.getAppVersionCode()) {
                                // LAST_TIME_CHECK_VERSION limits the update overlay to one showing
                                // per calendar day. A later check on the same day tries the
                                // apply-course overlay instead.
                                if (TimeUtils.isToday(SPUtils.getInstance().getLong("LAST_TIME_CHECK_VERSION"))) {
                                    //今天已经显示
                                    showApplyCourseShadow();
                                } else {
                                    showUpdateDialog(response.getData().get(0));
                                    SPUtils.getInstance().put("LAST_TIME_CHECK_VERSION", TimeUtils.getNowMills());
                                }
                            } else {
                                // When no newer version exists, the apply-course overlay is tried
                                // directly.
                                showApplyCourseShadow();
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public void onRetry() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is turned off for the main screen.
        return false;
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Delete key presses are consumed here and go no further.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        // Back is first offered to the fragments. If none handles it, the task moves to the
        // background rather than finishing this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && FragmentUtils.dispatchBackPress(getSupportFragmentManager())) return true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
