/*
 * Signs the user in by phone and password or through a third-party authorization, then requests
 * the child list and opens the main screen. A phone login checks the fields, calls the login
 * endpoint, saves the returned token and user, and then asks for the child list. A third-party
 * login starts in the SDK callback, which keeps the returned profile in tpBean and a platform code
 * in mTpTypeString. The login request then either continues, asks the user to bind a phone number,
 * or registers the account and logs in again. An event-bus message about an added child repeats
 * whichever login path was used.
 */
package com.norvirel.fqchildren.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.MainActivity;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.UserInfo;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqList;
import com.norvirel.fqchildren.request.ReqLogin;
import com.norvirel.fqchildren.request.ReqTPRegister;
import com.norvirel.fqchildren.response.ChildListResponse;
import com.norvirel.fqchildren.response.LoginResponse;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.StatusBarUtil;

import java.nio.charset.Charset;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements ShareSdkLoginApi.ShareLoginListener {

    @BindView(R.id.act_login_phone_et)
    EditText phoneEt;
    @BindView(R.id.act_login_password_et)
    EditText passwordEt;

    Api mApi;
    /**
     * Starts as an empty UserInfo and is replaced by the first entry of a successful login
     * response; requestChildList saves whatever it holds at that moment.
     */
    UserInfo mUserInfo = new UserInfo();
    String mPhoneStr,mPasswordStr;
    /**
     * Profile from the last successful authorization; it stays null until then, and onMessageEvent
     * uses that null to choose the phone login path.
     */
    private ShareSdkLoginApi.ShareLoginBean tpBean;
    /**
     * Short platform code ("qq", "wx" or "wb") set from the SDK share type; requestTPRegister and
     * onMessageEvent pass it on to the third-party login request.
     */
    private String mTpTypeString;

    /**
     * Each of the four bound view ids maps to one action; the login button does its validation and
     * request inside requestLogin.
     */
    @OnClick({
            R.id.act_login_register_tv,R.id.act_login_reset_pwd_tv,R.id.act_login_btn,
            R.id.act_login_wechat_tv
    })
    public void clickListener(View v) {
        switch (v.getId()) {
            case R.id.act_login_register_tv:
                RegisterCaptchaActivity.launch(this);
                break;
            case R.id.act_login_reset_pwd_tv:
                PasswordCaptchaActivity.launch(this);
                break;
            case R.id.act_login_btn:

                requestLogin();
                break;
            case R.id.act_login_wechat_tv:
                wxLogin();
                break;
        }
    }

    /**
     * 布局文件
     */
    @Override
    public int getContentLayout() {
        return R.layout.act_login;
    }

    /**
     * 初始化 Dagger
     *
     * @param appComponent locator component
     */
    @Override
    public void initInjector(ApplicationComponent appComponent) {
        mApi = appComponent.getApi();
    }

    /**
     * 初始化View
     */
    @Override
    public void bindView(View view, @Nullable Bundle savedInstanceState) {

        StatusBarUtil.setTransparentForImageView(this, null);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
    }

    /**
     * Creates a new SDK helper on each tap, targets WeChat and passes this activity as the
     * listener, so the result arrives in onShareLoginCallBack.
     */
    private void wxLogin(){
        ShareSdkLoginApi sdkLoginApi = new ShareSdkLoginApi(this);
        sdkLoginApi.setPlatform(Wechat.NAME);
        sdkLoginApi.login(this);
    }

    private void requestLogin(){
        mPhoneStr = phoneEt.getText().toString().trim();
        mPasswordStr = passwordEt.getText().toString().trim();
        // Both fields are trimmed first, so input made only of spaces counts as empty; the phone
        // must then match the exact mobile pattern before any request is sent.
        if (!StringUtils.isEmpty(mPhoneStr)&&!StringUtils.isEmpty(mPasswordStr)){
            if (!RegexUtils.isMobileExact(mPhoneStr)){
                ToastUtils.showShort("请输入正确的手机号码");
            }else{
                ReqLogin reqLogin = new ReqLogin();
                reqLogin.phone = mPhoneStr;
                reqLogin.password = mPasswordStr;
                mApi.login(reqLogin)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(bindToLifecycle())
                        .subscribe(new BaseObserver<LoginResponse>() {
                            @Override
                            public void onFail(Throwable e) {

                            }

                            @Override
                            public void onSuccess(LoginResponse response) {

                                // Code 0 means success: the first returned user's token is stored
                                // under "TOKEN" and that user is kept before the child list is
                                // requested; any other code only shows the server message.
                                if (response.getCode()==0){
                                    SPUtils.getInstance().put("TOKEN",response.getData().get(0).getTokenValue());
                                    mUserInfo = response.getData().get(0);
                                    requestChildList();
                                }else{
                                    ToastUtils.showShort(""+response.getMsg());
                                }
                            }
                        });
            }
        }else{
            ToastUtils.showShort("请输入手机账号和密码");
        }

    }

    /**
     * Registers a third-party account; the nickname is sent Base64-encoded from UTF-8 bytes with
     * Base64.DEFAULT, so "Tom" is sent as "VG9t" followed by a newline.
     */
    private void requestTPRegister(final String openId, final String platform,
                                   String nickName, String headImgUrl){
        ReqTPRegister reqTPRegister = new ReqTPRegister();
        reqTPRegister.platform = platform;
        reqTPRegister.openId = openId;
        reqTPRegister.nickname = new String(Base64.encode(nickName.getBytes(Charset.forName("UTF-8")), Base64.DEFAULT), Charset.forName("UTF-8"));
        reqTPRegister.headImg = headImgUrl;
        mApi.tpRegister(reqTPRegister)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<LoginResponse>() {
                    @Override
                    public void onFail(Throwable e) {
                        // Closes the loading dialog that was opened when authorization succeeded.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(LoginResponse loginResponse) {

                        if (loginResponse.getCode()==0){
                            // After a successful registration with non-empty data, this logs in
                            // again using tpBean and mTpTypeString rather than this method's
                            // parameters, so both must already have been set by
                            // onShareLoginCallBack.
                            if (!ObjectUtils.isEmpty(loginResponse.getData())){
                                requestTPLogin(tpBean.getOpenid(),mTpTypeString,tpBean.getNickname(),tpBean.getAvatar());
                            }
                        }else{
                            hideLoadingDialog();
                            ToastUtils.showShort(""+loginResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Logs in with only the platform and open id; nickname and avatar are carried so that an
     * unregistered account can be registered with them.
     */
    private void requestTPLogin(final String openId, final String platform, final String nickName, final String headImgUrl){

        ReqLogin reqLogin = new ReqLogin();
        reqLogin.platform = platform;
        reqLogin.openId = openId;
        mApi.tpLogin(reqLogin)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<LoginResponse>() {
                    @Override
                    public void onFail(Throwable e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(LoginResponse loginResponse) {

                        if (loginResponse.getCode()==0){
                            SPUtils.getInstance().put("TOKEN",loginResponse.getData().get(0).getTokenValue());
                            mUserInfo = loginResponse.getData().get(0);
                            hideLoadingDialog();
                            // A user with no phone number goes to the captcha screen with the
                            // phone-binding title instead of on to the child list.
                            if (StringUtils.isEmpty(mUserInfo.getPhone())){
                                RegisterCaptchaActivity.launch(LoginActivity.this,"绑定手机号码");
                            }else{
                                requestChildList();
                            }
                        }else if (-2==loginResponse.getCode()||-3==loginResponse.getCode()) {
                            // not registered yet on this platform: register, then log in again
                            requestTPRegister(openId, platform, nickName, headImgUrl);
                        }else{
                            hideLoadingDialog();
                            ToastUtils.showShort(""+loginResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests the child list with an empty ReqList. On code 0, whether or not any children come
     * back, the user held in mUserInfo is saved, the main screen opens and the other activities
     * are finished; only the empty-list branch hides the loading dialog first.
     */
    private void requestChildList(){
        ReqList reqList = new ReqList();
        mApi.queryChildList(reqList)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<ChildListResponse>() {
                    @Override
                    public void onFail(Throwable e) {

                    }

                    @Override
                    public void onSuccess(ChildListResponse childListResponse) {

                        if (childListResponse.getCode()==0){
                            if (!ObjectUtils.isEmpty(childListResponse.getData())&&childListResponse.getData().size()>0){
                                UserHelper.saveUserInfo(mUserInfo);
                                MainActivity.launch(LoginActivity.this);
                                // Runs after the main screen is launched, so the main screen is
                                // kept while this login screen and any others are closed.
                                ActivityUtils.finishOtherActivities(MainActivity.class);
                            }else{
                                hideLoadingDialog();
                                UserHelper.saveUserInfo(mUserInfo);
                                MainActivity.launch(LoginActivity.this);
                                ActivityUtils.finishOtherActivities(MainActivity.class);
                            }
                        }
                    }
                });




    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * The Activity overload is picked at compile time for Activity callers because it is the more
     * specific match.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Runs on the main thread. After a child is added, it repeats the last login path: a phone
     * login from the fields when no authorization profile is held, otherwise a third-party login
     * with the stored profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event){
        if (event.event_id== MainEvent.ADD_CHILD_INFO){

            if (ObjectUtils.isEmpty(tpBean)){
                requestLogin();
            }else{
                requestTPLogin(tpBean.getOpenid(),mTpTypeString,tpBean.getNickname(),tpBean.getAvatar());
            }

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keep onMessageEvent active only while
        // this activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onShareLoginCallBack(final int type, final String shareType, final ShareSdkLoginApi.ShareLoginBean data) {

        // Handling is posted to the UI thread because every branch touches the loading dialog or
        // shows a toast.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case ShareSdkLoginApi.AUTH_SUCCESS:
                        showLoadingDialog("授权成功，正在登录...");
                        tpBean = data;

                        // Only the "Wechat" share type starts a login request here; "QQ" and
                        // "SinaWeibo" only record their platform code.
                        switch (shareType){
                            case "QQ":
                                mTpTypeString = "qq";
                                break;
                            case "Wechat":
                                mTpTypeString = "wx";
                                requestTPLogin(data.getOpenid(),"wx",data.getNickname(),data.getAvatar());
                                break;
                            case "SinaWeibo":
                                mTpTypeString = "wb";
                                break;
                        }
                        break;
                    case ShareSdkLoginApi.AUTH_START:
                        showLoadingDialog("正在授权..");
                        break;
                    case ShareSdkLoginApi.AUTH_FAIL:
                        hideLoadingDialog();
                        ToastUtils.showShort("授权失败,请稍后再试");
                        break;
                    case ShareSdkLoginApi.AUTH_INIT_FAIL:
                        hideLoadingDialog();
                        ToastUtils.showShort("初始化失败");
                        break;
                    case ShareSdkLoginApi.AUTH_CANCEL:
                        hideLoadingDialog();
                        ToastUtils.showShort("取消登录");
                        break;
                }
            }
        });
    }

    @Override
    public void onRetry() {

    }
}
