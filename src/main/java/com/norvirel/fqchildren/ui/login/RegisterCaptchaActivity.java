/*
 * Phone-number entry step of registration: the user types a number, it is checked locally, then
 * the server is asked whether the number is already taken, and an SMS is requested only if it is
 * free. sendSms dispatches the clicks. checkPramas stores the trimmed number in mPhoneStr, which
 * isPhoneExist and requestSendSms then send, so validation must run before either request. On SMS
 * success, the number, the first value of the response data and any title passed in are handed to
 * RegisterActivity, and this screen closes. The agreement text opens UserAgreementFragment on the
 * back stack, and onKeyDown lets that fragment take the back key first.
 */
package com.norvirel.fqchildren.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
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

public class RegisterCaptchaActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.act_rc_phone_et)
    EditText phoneEt;
    @BindView(R.id.act_register_captcha_agreement_tv)
    TextView agreementTv;

    /**
     * Network interface taken from the application component in initInjector; both server calls
     * below go through it, so it must be set before a click reaches them.
     */
    Api mApi;
    String mPhoneStr;
    /**
     * Optional title from the launching intent; it is shown in the header and, when non-empty,
     * passed on to RegisterActivity.
     */
    String mTitleStr;

    /**
     * Starts this screen with no title extra, so mTitleStr stays null and the plain
     * RegisterActivity.launch overload is used later.
     */
    public static void launch(Activity from) {
        Intent intent = new Intent(from, RegisterCaptchaActivity.class);
        from.startActivity(intent);
    }

    /**
     * Same as the other launch, but stores the title under the key that bindView reads back.
     */
    public static void launch(Activity from, String title) {
        Intent intent = new Intent(from, RegisterCaptchaActivity.class);
        intent.putExtra("title", title);
        from.startActivity(intent);
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        mApi = appComponent.getApi();
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_register_captcha;
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, null);

        // A missing extra yields null here; the header then shows no text and requestSendSms takes
        // the no-title branch.
        mTitleStr = getIntent().getStringExtra("title");
        titleTv.setText(mTitleStr);

        // Builds the agreement notice: two grey centred lines followed by the agreement name in
        // blue on its own line; tapping the TextView opens the agreement because its id is one of
        // those handled in sendSms.
        SpanUtils spanUtils = new SpanUtils()
                .append("点击按钮即代表您同意并愿意遵守")
                .setForegroundColor(Color.parseColor("#9a9a9a"))
                .append("\n").append("中国财商少年")
                .setForegroundColor(Color.parseColor("#9a9a9a"))
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .appendLine(" 《注册协议》")
                .setForegroundColor(Color.parseColor("#62bbea"))
                .setAlign(Layout.Alignment.ALIGN_CENTER);
        agreementTv.setText(spanUtils.create());


    }

    /**
     * Single click handler for three views, told apart by id.
     */
    @OnClick({R.id.back, R.id.act_rc_send_sms_tv, R.id.act_register_captcha_agreement_tv})
    public void sendSms(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.act_rc_send_sms_tv:
                KeyboardUtils.hideSoftInput(this);
                if (!checkPramas())
                    return;
                // Only a locally valid number reaches the server check, and that check in turn
                // decides whether an SMS is sent.
                isPhoneExist();
                break;
            case R.id.act_register_captcha_agreement_tv:
                // Adds the agreement fragment into the act_register_captcha_fl container without
                // hiding anything and puts it on the back stack, so a back press pops it through
                // onKeyDown instead of closing the activity.
                FragmentUtils.add(getSupportFragmentManager(), UserAgreementFragment.newInstance(), R.id.act_register_captcha_fl, false, true);
                break;
        }
    }


    /**
     * Reads and trims the phone field into mPhoneStr as a side effect, then rejects an empty value
     * or one that RegexUtils.isMobileExact does not accept, each with its own toast; for example
     * "12345" passes the empty check but fails the format check.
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
        final ReqByPhone reqByPhone = new ReqByPhone();
        reqByPhone.phone = mPhoneStr;
        // The response is delivered on the schedulers set by RxSchedulers and is tied to this
        // activity's lifecycle through bindToLifecycle.
        mApi.existPhone(reqByPhone)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<BooleanResponse>() {
                    @Override
                    public void onSuccess(BooleanResponse booleanResponse) {
                        if (booleanResponse.getCode() == 0) {
                            // Code 0 alone is not enough: the first data element must be an
                            // explicit false. True means the number is taken, and a null element
                            // is treated the same way, so no SMS is sent in either case.
                            if (booleanResponse.getData().get(0) == null || booleanResponse.getData().get(0)) {
                                ToastUtils.showShort("该号码已经注册或被其他账号绑定过");
                                return;
                            }
                            requestSendSms();
                        } else {
                            ToastUtils.showShort(booleanResponse.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    /**
     * Asks the server to send a verification SMS to mPhoneStr, the number already checked as free.
     */
    private void requestSendSms() {
        final ReqSendSMS reqSendSMS = new ReqSendSMS();
        reqSendSMS.phone = mPhoneStr;
        mApi.sendSMS(reqSendSMS)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse stringResponse) {
                        // A null body shows the failure message and stops before getCode is read.
                        if (stringResponse == null) {
                            showFaild();
                            return;
                        }
                        if (stringResponse.getCode() == 0) {
                            // Without a title the three-argument RegisterActivity.launch is used;
                            // with one, the title is forwarded too. Either way the first data
                            // string of the response goes along with the phone number.
                            if (StringUtils.isEmpty(mTitleStr)) {
                                RegisterActivity.launch(RegisterCaptchaActivity.this, mPhoneStr, stringResponse.getData().get(0));
                            } else {
                                RegisterActivity.launch(RegisterCaptchaActivity.this, mPhoneStr, stringResponse.getData().get(0), mTitleStr);
                            }
                            // Closes this screen once RegisterActivity is started, so going back
                            // from there does not return to the phone step.
                            finish();
                        } else {
                            ToastUtils.showShort(stringResponse.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }


    /**
     * The back key is first offered to the fragments; if one handles it, such as the open
     * agreement page, the event is consumed and the activity stays open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && FragmentUtils.dispatchBackPress(getSupportFragmentManager())) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRetry() {

    }

}
