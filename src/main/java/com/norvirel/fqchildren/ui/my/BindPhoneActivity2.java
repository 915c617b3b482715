/*
 * Second step of phone binding: it greets the user by decoded nickname, checks a typed mobile
 * number, and, if the number is valid, asks the server whether it is taken. Control runs
 * addClickListener, then checkPhone, then sendSMS, then InputCaptchaActivity, and each network
 * step continues only on response code 0. The number is kept in mPhoneStr, which sendSMS reads, so
 * the click handler must set it first. Both requests are tied to the activity lifecycle through
 * bindToLifecycle.
 */
package com.norvirel.fqchildren.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.UserInfo;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqByPhone;
import com.norvirel.fqchildren.request.ReqSendSMS;
import com.norvirel.fqchildren.response.BooleanResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.MySPUtils;
import com.norvirel.fqchildren.utils.StatusBarUtil;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * @description 绑定手机号 2
 */

public class BindPhoneActivity2 extends BaseActivity {

    public static void launch(Activity context) {
        Intent intent = new Intent(context, BindPhoneActivity2.class);
        context.startActivity(intent);
    }

    @BindView(R.id.act_bind_phone_title_tv)
    TextView titleTv;
    @BindView(R.id.act_bind_phone_et)
    EditText phoneEt;

    UserInfo userInfo;
    /**
     * Holds the trimmed number from the last confirm click that passed the format check; the click
     * handler and sendSMS share it.
     */
    String mPhoneStr;
    /**
     * Set in initInjector from the application component; checkPhone and sendSMS assume it is
     * present.
     */
    Api mApi;

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        mApi = appComponent.getApi();
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

        // 透明状态栏
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        // 从 SP 中获取用户信息
        userInfo = (UserInfo) MySPUtils.get("USER_INFO");
        // The nickname is stored Base64-encoded and is decoded and read as UTF-8 text for the
        // greeting. The else belongs to this if, because the try statement is its whole body, so a
        // missing user or nickname gets the generic greeting.
        if (!ObjectUtils.isEmpty(userInfo) && !StringUtils.isEmpty(userInfo.getNickname()))
            try {
                String decodedName = new String(EncodeUtils.base64Decode(userInfo.getNickname()),
                        Charset.forName("UTF-8").name());
                titleTv.setText("Hi,\t\t" + decodedName); // 显示个人信息
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        else
            titleTv.setText("Hi,\t\t亲爱的用户");
    }

    @OnClick({R.id.act_bind_phone_cancel_tv, R.id.act_bind_phone_tv})
    public void addClickListener(View view) {
        switch (view.getId()) {
            case R.id.act_bind_phone_cancel_tv:
                finish();
                break;
            case R.id.act_bind_phone_tv:
                // Whitespace is trimmed before the format check; a number that fails
                // RegexUtils.isMobileSimple only shows a toast and sends no request.
                mPhoneStr = phoneEt.getText().toString().trim();
                if (!RegexUtils.isMobileSimple(mPhoneStr)) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }
                checkPhone(mPhoneStr);

                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {

    }

    private void checkPhone(String phone) {
        ReqByPhone reqByPhone = new ReqByPhone();
        reqByPhone.phone = phone;
        mApi.checkPhone(reqByPhone)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<BooleanResponse>() {
                    @Override
                    public void onSuccess(BooleanResponse response) {
                        // Code 0 with a first data value of true means the number is already
                        // registered or bound, and the flow stops with a toast; false moves on to
                        // sendSMS; any other code shows the server message.
                        if (response.getCode() == 0)
                            if (response.getData().get(0))
                                ToastUtils.showShort("该手机号已被注册或绑定");
                            else
                                sendSMS();
                        else
                            ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onFail(Throwable t) {

                    }
                });
    }

    private void sendSMS() {
        ReqSendSMS reqSendSMS = new ReqSendSMS();
        // Uses the field rather than a parameter, so the number sent is whatever the last valid
        // click stored.
        reqSendSMS.phone = mPhoneStr;
        mApi.sendSMS(reqSendSMS)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        if (response.getCode() == 0)
                            // 验证码发送成功，进入输入验证码界面
                            InputCaptchaActivity.launch(BindPhoneActivity2.this,
                                    mPhoneStr,
                                    response.getData().get(0));
                        else
                            ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onFail(Throwable t) {

                    }
                });
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_bind_phone_2;
    }

    @Override
    public void onRetry() {

    }

}
