/*
 * Entry screen logic with two separate jobs. As soon as the view is bound, it opens MainActivity
 * and finishes the other tracked activities. Separately, initData reads the saved user. A saved
 * user with no phone gets all preferences plus the saved user and child data wiped; otherwise the
 * saved TOKEN is sent to the server and any new token is written back. A server init check and a
 * permission prompt are kept here as private helpers.
 */
package com.norvirel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norvirel.fqchildren.MainActivity;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.UserInfo;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqByToken;
import com.norvirel.fqchildren.request.ReqByUserId;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.ui.login.LoginActivity;
import com.norvirel.fqchildren.utils.MySPUtils;
import com.norvirel.fqchildren.utils.StatusBarUtil;

/**
 * Entry screen. It starts a token refresh, or clears local user data when the saved user has no
 * phone, then opens MainActivity.
 */
public class SplashActivity extends BaseActivity {

    //添加请求Api
    Api mApi;
    /**
     * Saved user loaded in initData; whether its phone is empty decides between wiping local data
     * and refreshing the token.
     */
    UserInfo mUserInfo;


    //请求AppComponent 给Api赋值
    @Override
    public void initInjector(ApplicationComponent applicationComponent) {
        // The Api comes from the application component; refreshToken and appInit both call through
        // it, so it must be set before either runs.
        mApi = applicationComponent.getApi();
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_splash;
    }

    @Override
    public void bindView(View mContentView, Bundle savedInstanceState) {
        // Makes the status bar fully transparent (alpha 0) with no view offset beneath it.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        String token = SPUtils.getInstance().getString("TOKEN");
        // Both branches launch MainActivity; the token only decides which activity survives
        // finishOtherActivities. With no token, LoginActivity is kept; otherwise only MainActivity
        // is kept, and in both cases this splash screen is finished.
        if (StringUtils.isEmpty(token)) {
            MainActivity.launch(SplashActivity.this);
            ActivityUtils.finishOtherActivities(LoginActivity.class);
        } else {
            MainActivity.launch(SplashActivity.this);
            ActivityUtils.finishOtherActivities(MainActivity.class);
        }
    }

    @Override
    public void initData() {
        // The refresh is asynchronous and a successful reply writes TOKEN later, so it runs only
        // when the saved user is not cleared below.
        mUserInfo = (UserInfo) MySPUtils.get("USER_INFO");
        // ObjectUtils.isEmpty is true for null, so when no user is saved the else branch refreshes
        // the token.
        if (!ObjectUtils.isEmpty(mUserInfo) && StringUtils.isEmpty(mUserInfo.getPhone())) {
            // Clearing every preference also removes TOKEN, so afterwards the user counts as
            // logged out.
            SPUtils.getInstance().clear();
            MySPUtils.save("USER_INFO", null);
            MySPUtils.save("CHILD_INFO", null);
            // Written after the clear so that it survives. A non-zero value makes MainActivity
            // wait about ten hours before showing the apply-course overlay, instead of showing it
            // at once.
            SPUtils.getInstance().put("LAST_TIME_SHOW_APPLY_COURSE", TimeUtils.getNowMills());
        } else {
            refreshToken();
        }
    }

    private void requestPermission() {
        // Asks for phone state, storage, camera and fine location in one prompt; no result
        // callback is attached.
        PermissionUtils.permission("android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA",
                "android.permission.ACCESS_FINE_LOCATION"
        ).request();
    }

    /**
     * 刷新Token
     */
    private void refreshToken() {
        ReqByToken reqByToken = new ReqByToken();
        String oldToken = SPUtils.getInstance().getString("TOKEN");
        // With no saved token, the request goes out with its token field left unset.
        if (!StringUtils.isEmpty(oldToken)) {
            reqByToken.token = oldToken;
        }
        mApi.refreshToken(reqByToken)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        Log.d("lgp", "NEW_TOKEN:" + response.getMsg());
                        // TOKEN is replaced only when the reply has code 0 and at least one data
                        // entry, and the first entry becomes the new token. Any other reply, or a
                        // failure, keeps the old token.
                        if (response.getCode() == 0) {
                            if (!ObjectUtils.isEmpty(response.getData()) && response.getData().size() > 0) {
                                Log.d("lgp", "NEW_TOKEN:" + response.getData().get(0));
                                String newToken = response.getData().get(0);
                                SPUtils.getInstance().put("TOKEN", newToken);
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }

                });
    }


    private void appInit() {
        UserInfo userInfo = (UserInfo) MySPUtils.get("USER_INFO");
        //添加请求参数
        ReqByUserId reqByUserId = new ReqByUserId();
        // userId stays unset when there is no saved user or its account is empty.
        if (!ObjectUtils.isEmpty(userInfo) && !StringUtils.isEmpty(userInfo.getAccount())) {
            reqByUserId.userId = userInfo.getAccount();
        }
        //请求程序初始化接口
        mApi.appInit(reqByUserId)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {

                    @Override
                    public void onSuccess(StringResponse response) {
                        Log.d("lgp", "response:" + response.getCode());
                        // Code 0 opens MainActivity the same way bindView does. Code -1 treats the
                        // first data entry as a URL and hands it to ACTION_VIEW. Any other code
                        // does nothing.
                        if (response.getCode() == 0) {
                            String token = SPUtils.getInstance().getString("TOKEN");
                            if (StringUtils.isEmpty(token)) {
                                MainActivity.launch(SplashActivity.this);
                                ActivityUtils.finishOtherActivities(LoginActivity.class);
                            } else {
                                MainActivity.launch(SplashActivity.this);
                                ActivityUtils.finishOtherActivities(MainActivity.class);
                            }
                        } else if (-1 == response.getCode()) {
                            Uri uri = Uri.parse(response.getData().get(0));
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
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

}
