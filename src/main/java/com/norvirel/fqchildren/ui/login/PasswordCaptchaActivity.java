/*
 * Collects a phone number, checks it locally, asks the server whether it is registered, and only
 * then requests an SMS code; on success it passes the phone and the returned code to
 * PasswordActivity and closes itself. The send button drives the chain clickListener → checkPramas
 * → isPhoneExist → requestSendSms. checkPramas writes mPhoneStr, and both network calls read it.
 * Each request is scheduled through RxSchedulers and tied to the activity lifecycle with
 * bindToLifecycle.
 */
package com.norvirel.fqchildren.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqByPhone;
import com.norvirel.fqchildren.request.ReqSendSMS;
import com.norvirel.fqchildren.response.BooleanResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.StatusBarUtil;

public class PasswordCaptchaActivity extends BaseActivity {
    @BindView(R.id.act_password_captcha_phone_et)
    EditText phoneEt;

    /**
     * mApi is set in initInjector. mPhoneStr is written only by checkPramas, so the network
     * methods rely on a successful check having run first.
     */
    Api mApi;
    String mPhoneStr;

    /**
     * Takes any Context and adds no extras, since the phone number is typed on this screen.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PasswordCaptchaActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        mApi = appComponent.getApi();
    }

    @Override
    public void bindView(View v, Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @OnClick({R.id.back, R.id.act_password_captcha_send_sms_tv})
    public void clickListener(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.act_password_captcha_send_sms_tv:
                // The keyboard is hidden before validation, even when validation then fails.
                KeyboardUtils.hideSoftInput(this);
                if (!checkPramas()) {
                    return;
                }
                isPhoneExist();
                break;

            default:
                break;
        }
    }


    /**
     * Trims the input before testing it, so "   " becomes empty and gets the empty-input toast
     * rather than the format toast. A non-empty value must also pass RegexUtils.isMobileExact. The
     * trimmed value is kept in mPhoneStr for the requests that follow.
     */
    private boolean checkPramas() {
        mPhoneStr = phoneEt.getText().toString().trim();

        if (StringUtils.isEmpty(mPhoneStr)) {
            ToastUtils.showShort("请输入手机号码");
            return false;
        }

        if (!RegexUtils.isMobileExact(mPhoneStr)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return false;
        }

        return true;
    }

    private void isPhoneExist() {
        ReqByPhone param = new ReqByPhone();
        param.phone = mPhoneStr;

        // The existence check must succeed before any SMS is requested, so unregistered numbers
        // never trigger a send.
        mApi.existPhone(param)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.<BooleanResponse>bindToLifecycle())
                .subscribe(new BaseObserver<BooleanResponse>() {
                    @Override
                    public void onSuccess(BooleanResponse model) {
                        if (model.getCode() == 0) {
                            // The first data element is a Boolean. The null check comes first
                            // because comparing with true unboxes it and would throw on null. A
                            // null or false value means the number is not registered, and a
                            // non-zero code shows the server's message instead.
                            if (model.getData().get(0) != null && true == model.getData().get(0)) {
                                requestSendSms();
                            } else {
                                ToastUtils.showShort("该号码未注册过");
                            }
                        } else {
                            ToastUtils.showShort(model.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

    private void requestSendSms() {
        ReqSendSMS param = new ReqSendSMS();
        param.phone = mPhoneStr;

        mApi.sendSMS(param)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.<StringResponse>bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse model) {
                        // A null response goes to showFaild. Code 0 opens PasswordActivity with
                        // the phone and the first data element as the code, then finishes so Back
                        // does not return here.
                        if (model == null) {
                            showFaild();
                        } else {
                            if (model.getCode() == 0) {
                                PasswordActivity.launch(PasswordCaptchaActivity.this, mPhoneStr, model.getData().get(0));
                                finish();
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

    @Override
    public int getContentLayout() {
        return R.layout.act_password_captcha;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onRetry() {
    }
}
