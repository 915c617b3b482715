/*
 * Lets the user confirm a new phone number by typing the 6-digit SMS code, then saves the number
 * on the server. The phone number and expected code arrive as intent extras from launch and are
 * read in bindView. A full entry is compared locally with mSmsCode, which a resend may replace
 * with a code from the server response. A match calls modifyPhone, and a success stores the new
 * phone in UserHelper, posts a MainEvent and returns to EditMyInfoActivity.
 */
package com.norvirel.fqchildren.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqByPhone;
import com.norvirel.fqchildren.request.ReqSendSMS;
import com.norvirel.fqchildren.response.LoginResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.StatusBarUtil;
import com.tuo.customview.VerificationCodeView;

import org.greenrobot.eventbus.EventBus;

/**
 * 输入验证码
 */
public class InputCaptchaActivity extends BaseActivity {

    @BindView(R.id.act_input_captcha_title_tv)
    TextView titleTv;
    @BindView(R.id.act_input_captcha_vcv)
    VerificationCodeView verificationCodeView;
    @BindView(R.id.act_input_captcha_send_sms_tv)
    TextView sendSmsTv;
    Api mApi;
    String mPhoneStr;
    String mSmsCode;

    /**
     * The extras keys "phone" and "code" must match the keys bindView reads back. The caller
     * supplies the code the user is expected to enter.
     */
    public static void launch(Activity activity, String phone, String code) {
        Intent intent = new Intent(activity, InputCaptchaActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        activity.startActivity(intent);
    }

    @Override
    public void initInjector(ApplicationComponent component) {
        mApi = component.getApi();
    }

    /**
     * Context.getColor(int) exists only from API 23 (M), which is why the annotation is needed
     * here.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);

        // Both fields are read once here. mSmsCode is later overwritten only by a successful
        // resend.
        mPhoneStr = getIntent().getStringExtra("phone");
        mSmsCode = getIntent().getStringExtra("code");
        titleTv.setText(new SpanUtils().append("已将验证码发送至").setForegroundColor(getColor(R.color.text_black_9a))
                .append(" " + mPhoneStr).setForegroundColor(getColor(R.color.text_blue_62))
                .append(" 请注意查收").setForegroundColor(getColor(R.color.text_black_9a)).create());
        // Starts the resend countdown straight away, because a code was already sent before this
        // screen opened.
        countDownReSend(sendSmsTv, 60, "重新发送验证码", getColor(R.color.text_blue_62));

        verificationCodeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                String code = verificationCodeView.getInputContent();
                // The listener may fire with fewer characters. Only a full 6-character entry is
                // checked, and shorter input is ignored.
                if (code.length() == 6) {
                    if (mSmsCode.equals(code)) {
                        requestModifyPhone();
                    } else {
                        ToastUtils.showShort("验证码错误，请重新输入");
                        // Clears the wrong entry so the user can type the code again from the
                        // first box.
                        verificationCodeView.clearInputContent();
                    }
                }
            }

            @Override
            public void deleteContent() {

            }
        });
    }

    @OnClick({R.id.act_input_captcha_cancel_tv, R.id.act_input_captcha_send_sms_tv})
    public void addClickListener(View view) {
        switch (view.getId()) {
            case R.id.act_input_captcha_cancel_tv:
                finish();
                break;
            // The resend label shares this handler with cancel, so each click calls sendSMS.
            case R.id.act_input_captcha_send_sms_tv:
                sendSMS();
                break;
        }
    }

    private void sendSMS() {
        ReqSendSMS reqSendSMS = new ReqSendSMS();
        reqSendSMS.phone = mPhoneStr;
        // Schedulers are applied first and the lifecycle binding second, so a response that
        // arrives after the screen is destroyed is not delivered to the callback.
        mApi.sendSMS(reqSendSMS)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onSuccess(StringResponse stringResponse) {
                        // A code of 0 is treated as success. Any other code shows the server's
                        // message and keeps the old mSmsCode.
                        if (stringResponse.getCode() == 0) {
                            // The first data element becomes the code the next entry is checked
                            // against, and it replaces the one passed in at launch.
                            mSmsCode = stringResponse.getData().get(0);
                            countDownReSend(sendSmsTv, 60, "重新发送验证码", getColor(R.color.text_blue_62));
                        } else {
                            ToastUtils.showShort(stringResponse.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    private void requestModifyPhone() {
        ReqByPhone reqByPhone = new ReqByPhone();
        // Only the phone is sent. The code match has already been checked on the device before
        // this request is made.
        reqByPhone.phone = mPhoneStr;
        mApi.modifyPhone(reqByPhone)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        if (loginResponse.getCode() == 0) {
                            // Keeps the locally stored user in line with the phone number the
                            // server returned, not the one typed here.
                            UserHelper.updatePhone(loginResponse.getData().get(0).getPhone());
                            // Tells subscribers of MainEvent that the phone number changed, so
                            // other screens can refresh.
                            EventBus.getDefault().post(new MainEvent(MainEvent.MODIFY_PHONE));
                            ToastUtils.showShort("修改成功");
                            // Finishes every activity above EditMyInfoActivity; false keeps that
                            // activity open.
                            ActivityUtils.finishToActivity(EditMyInfoActivity.class, false);
                        } else {
                            ToastUtils.showShort(loginResponse.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_input_captcha;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRetry() {

    }
}
