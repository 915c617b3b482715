/*
 * Final screen of two flows that share one layout. With no title extra, it registers a new
 * account; with a title, it calls modifyPhone and then retrieve to set the password. The phone and
 * the expected SMS code arrive as intent extras. checkParams compares the typed code and password
 * locally, and both paths end in login, which stores the token and opens InitChildInfoActivity. A
 * 60-second resend countdown starts when the screen opens and again after each successful resend.
 */
package com.norvirel.fqchildren.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.MainActivity;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqByPhone;
import com.norvirel.fqchildren.request.ReqLogin;
import com.norvirel.fqchildren.request.ReqRegister;
import com.norvirel.fqchildren.request.ReqSendSMS;
import com.norvirel.fqchildren.response.LoginResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.ui.diary.InitChildInfoActivity;
import com.norvirel.fqchildren.utils.StatusBarUtil;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.act_register_phone_tv)
    TextView phoneTv;
    @BindView(R.id.act_register_captcha_et)
    EditText captchaEt;
    @BindView(R.id.act_register_get_captcha_tv)
    TextView getCaptchaTv;
    @BindView(R.id.act_register_pwd_et)
    EditText passwordEt;
    @BindView(R.id.act_register_login_tv)
    TextView loginTv;

    /**
     * mCaptchaStr and mPasswordStr are filled by checkParams and read by register, retrieve and
     * login. smsCodeStr starts from the intent and is replaced by each successful resend.
     */
    Api mApi;
    String mPhoneStr;
    String mTitleStr;
    String smsCodeStr;
    String mCaptchaStr;
    String mPasswordStr;

    /**
     * With no title extra, mTitleStr is null, StringUtils.isEmpty(null) is true, and the login
     * button takes the register path.
     */
    public static void launch(Activity activity, String phone, String smsCode) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("smscode", smsCode);
        activity.startActivity(intent);
    }

    /**
     * A non-empty title is shown in titleTv and sends the login button down the bindPhone path.
     */
    public static void launch(Activity activity, String phone, String smsCode, String title) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("smscode", smsCode);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        mApi = appComponent.getApi();
    }

    @Override
    public void bindView(View v, Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, null);

        // The phone number goes into a TextView, so it cannot be edited here; every request uses
        // this value.
        mPhoneStr = getIntent().getStringExtra("phone");
        smsCodeStr = getIntent().getStringExtra("smscode");
        mTitleStr = getIntent().getStringExtra("title");

        phoneTv.setText(mPhoneStr);
        titleTv.setText(mTitleStr);
        // The code passed in was already issued before launch, so the resend button starts its
        // countdown at 60 immediately.
        countDownReSend(getCaptchaTv, 60L);
    }

    @OnClick({R.id.back, R.id.act_register_login_tv, R.id.act_register_get_captcha_tv})
    public void clickListener(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.act_register_get_captcha_tv:
                getSmsCode();
                break;

            case R.id.act_register_login_tv:
                KeyboardUtils.hideSoftInput(this);
                if (!checkParams()) {
                    return;
                }
                // An empty or absent title means a new registration; any other title means
                // bindPhone followed by retrieve.
                if (StringUtils.isEmpty(mTitleStr)) {
                    register();
                } else {
                    bindPhone();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Sends only the phone number. Code 0 continues to retrieve; any other code shows the server
     * message and stops the chain.
     */
    private void bindPhone() {
        ReqByPhone param = new ReqByPhone();
        param.phone = mPhoneStr;
        mApi.modifyPhone(param)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.<LoginResponse>bindToLifecycle())
                .subscribe(new BaseObserver<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse model) {
                        if (model.getCode() == 0) {
                            retrieve();
                        } else {
                            ToastUtils.showShort(model.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

    /**
     * Sets mPasswordStr for mPhoneStr, then logs in on code 0. The "" + prefix turns a null
     * message into the text "null" instead of passing null to the toast.
     */
    private void retrieve() {
        ReqByPhone param = new ReqByPhone();
        param.phone = mPhoneStr;
        param.password = mPasswordStr;
        mApi.retrieve(param)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.<StringResponse>bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse model) {
                        if (model.getCode() == 0) {
                            login();
                        } else {
                            ToastUtils.showShort("" + model.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        Log.d("lgp", e.toString());
                    }
                });
    }

    /**
     * An empty response goes to showFaild. Code 0 restarts the countdown and replaces smsCodeStr,
     * so an earlier code no longer passes checkParams.
     */
    private void getSmsCode() {
        ReqSendSMS param = new ReqSendSMS();
        param.phone = mPhoneStr;

        mApi.sendSMS(param)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.<StringResponse>bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse model) {
                        if (ObjectUtils.isEmpty(model)) {
                            showFaild();
                        } else {
                            if (model.getCode() == 0) {
                                countDownReSend(getCaptchaTv, 60L);
                                smsCodeStr = model.getData().get(0);
                            } else {
                                ToastUtils.showShort(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

    /**
     * Checks run in order: empty code, empty password, code mismatch, then length. The first
     * failure shows its toast and returns false. Both inputs are trimmed, so " abc12 " is five
     * characters and rejected, while "abc123" passes. If smsCodeStr is null, equals always fails
     * and every code counts as wrong.
     */
    private boolean checkParams() {
        mCaptchaStr = captchaEt.getText().toString().trim();
        mPasswordStr = passwordEt.getText().toString().trim();

        if (StringUtils.isEmpty(mCaptchaStr)) {
            ToastUtils.showShort("请输入验证码");
            return false;
        }

        if (StringUtils.isEmpty(mPasswordStr)) {
            ToastUtils.showShort("请输入密码");
            return false;
        }

        if (!mCaptchaStr.equals(smsCodeStr)) {
            ToastUtils.showShort("验证码错误");
            return false;
        }

        if (mPasswordStr.length() < 6) {
            ToastUtils.showShort("密码不能小于6位");
            return false;
        }

        return true;
    }

    /**
     * On code 0 this logs straight in with the same phone and password; any other code shows the
     * server message.
     */
    private void register() {

        ReqRegister param = new ReqRegister();
        param.phone = mPhoneStr;
        param.password = mPasswordStr;

        mApi.register(param)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.<StringResponse>bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse model) {
                        if (model.getCode() == 0) {
                            login();
                        } else {
                            ToastUtils.showShort("" + model.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        Log.d("lgp", e.toString());
                    }
                });
    }

    /**
     * A non-zero code or empty data stops here with the message. Otherwise the token from the
     * first data element is saved under "TOKEN" in the default SPUtils store.
     * InitChildInfoActivity then opens with the phone and password, and finishOtherActivities
     * closes every activity except MainActivity instances, including this one.
     */
    private void login() {

        ReqLogin param = new ReqLogin();
        param.phone = mPhoneStr;
        param.password = mPasswordStr;

        mApi.login(param)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.<LoginResponse>bindToLifecycle())
                .subscribe(new BaseObserver<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse model) {
                        if (model.getCode() != 0 || ObjectUtils.isEmpty(model.getData())) {
                            ToastUtils.showShort("" + model.getMsg());
                            return;
                        }
                        SPUtils.getInstance().put("TOKEN", model.getData().get(0).getTokenValue());
                        InitChildInfoActivity.launch(RegisterActivity.this, mPhoneStr, mPasswordStr);
                        ActivityUtils.finishOtherActivities(MainActivity.class);
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_register;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onRetry() {
    }
}
