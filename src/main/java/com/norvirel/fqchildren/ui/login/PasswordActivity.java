/*
 * Resets a password using a phone number and SMS code passed in by the screen that launches it.
 * bindView reads both extras, shows the phone and starts the resend countdown. The resend button
 * asks the server for a new code and replaces the held one. Confirm hides the keyboard and checks
 * the inputs locally against the held code. If every check passes, it sends the phone and new
 * password to the retrieve endpoint and closes the screen on success.
 */
package com.norvirel.fqchildren.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqByPhone;
import com.norvirel.fqchildren.request.ReqSendSMS;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.StatusBarUtil;

public class PasswordActivity extends BaseActivity {
    @BindView(R.id.act_password_captcha_et)
    EditText captchaEt;
    @BindView(R.id.act_password_get_captcha_tv)
    TextView getCaptchaTv;
    @BindView(R.id.act_password_pwd_et)
    EditText passwordEt;

    @BindView(R.id.act_password_phone_tv)
    TextView phoneTv;


    Api mApi;
    /**
     * smsCodeStr holds the code from the intent extra and is overwritten by each successful
     * resend; checkParams compares the typed captcha against it.
     */
    String mPhoneStr,smsCodeStr;
    String mCaptchaStr;
    String mPasswordStr;

    @OnClick({
            R.id.back, R.id.act_password_confirm_tv, R.id.act_password_get_captcha_tv
    })
    public void clickListener(View v) {
        switch (v.getId()) {

            case R.id.back:
                this.finish();
                break;
            case R.id.act_password_get_captcha_tv:
                getSmsCode();
                break;
            case R.id.act_password_confirm_tv:
                KeyboardUtils.hideSoftInput(this);
                // Returning here keeps retrieve from running with input that failed a check.
                if (!checkParams()) {
                    return;
                }
                retrieve();
                break;
        }
    }

    /**
     * 布局文件
     */
    @Override
    public int getContentLayout() {
        return R.layout.act_password;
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

        // Both extras are null if the screen is opened without launch; then phoneTv shows nothing
        // and no typed captcha can match until a resend succeeds.
        mPhoneStr = getIntent().getStringExtra("phone");
        smsCodeStr = getIntent().getStringExtra("smscode");
        phoneTv.setText(mPhoneStr);
        // The countdown starts at once with 60 because launch already supplies a code.
        countDownReSend(getCaptchaTv,60);

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
    }

    private void getSmsCode() {

        ReqSendSMS reqSendSMS = new ReqSendSMS();
        reqSendSMS.phone = mPhoneStr;
        mApi.sendSMS(reqSendSMS)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onFail(Throwable e) {
                    }

                    @Override
                    public void onSuccess(StringResponse stringResponse) {

                        // A null response shows the failure message; code 0 restarts the countdown
                        // and takes the first data element as the new expected code.
                        if (stringResponse==null){
                            showFaild();
                        }else{
                            if (stringResponse.getCode()==0){
                                countDownReSend(getCaptchaTv,60);
                                smsCodeStr = stringResponse.getData().get(0);
                            }else{
                                ToastUtils.showShort(stringResponse.getMsg());
                            }
                        }
                    }
                });


    }

    /**
     * Checks run in order and stop at the first failure with a toast: captcha present, password
     * present, captcha equal to the held code, password at least 6 characters after trimming. So
     * "12345" is rejected, and " 123456 " passes as "123456".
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

        if (!mCaptchaStr.equals(smsCodeStr)){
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
     * Sends only the phone and password; the captcha was already checked on the device and is not
     * part of the request.
     */
    private void retrieve() {

        ReqByPhone reqByPhone = new ReqByPhone();
        reqByPhone.phone = mPhoneStr;
        reqByPhone.password = mPasswordStr;
        mApi.retrieve(reqByPhone)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onFail(Throwable e) {
                        Log.d("appdev",e.toString());
                    }

                    @Override
                    public void onSuccess(StringResponse response) {

                        if (response.getCode()==0) {
                            ToastUtils.showShort("密码修改成功");
                            // Success closes this screen, which returns to whichever activity
                            // started it.
                            PasswordActivity.this.finish();
                        }else{
                            ToastUtils.showShort(""+response.getMsg());
                        }
                    }
                });

    }

    /**
     * bindView reads both extras back under the same keys, "phone" and "smscode".
     */
    public static void launch(Context context,String phone,String smsCode) {
        Intent intent = new Intent(context, PasswordActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("smscode",smsCode);
        context.startActivity(intent);
    }

    @Override
    public void onRetry() {

    }
}
