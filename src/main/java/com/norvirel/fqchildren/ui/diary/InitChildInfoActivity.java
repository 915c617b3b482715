/*
 * Collects a child's nickname, birthday and sex from one text field and two pickers, then sends
 * them with Api.addChildInfo. On a zero code it stores the returned child id and logs in with the
 * phone and password passed in the Intent. The pickers write mBirthday and mSexStr as soon as a
 * choice is made, but the name is read from the field only inside checkInfo, so checkInfo must run
 * before the request is built. save and login form one chain: the loading dialog opened in save
 * stays up through the login call and is closed by whichever step ends the chain. A successful
 * login stores the token and the user, opens MainActivity and finishes every other activity.
 */
package com.norvirel.fqchildren.ui.diary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.MainActivity;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.constant.Constants;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqAddChild;
import com.norvirel.fqchildren.request.ReqLogin;
import com.norvirel.fqchildren.response.LoginResponse;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 注册完成后填写第一个宝宝的信息，然后以新账号登录进入首页。
 * RegisterActivity has already stored the TOKEN of the new account, so the child is added with it;
 * the user is then logged in with phone/password and saved as LoginActivity does.
 */
public class InitChildInfoActivity extends BaseActivity {

    /**
     * Bound in bindView; its text is read only in checkInfo, when the user saves.
     */
    EditText nameEt;
    TextView birthTv;
    TextView sexTv;

    /**
     * mApi is set in initInjector, and the phone and password come from the launch extras in
     * initData; login is the only method that uses the credentials.
     */
    Api mApi;
    String mPhoneStr;
    String mPasswordStr;

    /**
     * Birthday in epoch milliseconds, as TimeUtils.date2Millis returns it. The value 0 means
     * nothing has been picked yet: checkInfo rejects it, and showBirthdayDialog then opens on
     * today.
     */
    long mBirthday;
    /**
     * Filled by checkInfo from the trimmed field just before the request is built, so it is stale
     * until the next save.
     */
    String mNameStr;
    /**
     * Request code for the sex, "m" or "f", set by the sex picker; it stays null until a choice is
     * made, which checkInfo rejects.
     */
    String mSexStr;

    /**
     * The extra keys "phone" and "password" must match the keys read back in initData; these are
     * the credentials login sends later.
     */
    public static void launch(Activity activity, String phone, String password) {
        Intent intent = new Intent(activity, InitChildInfoActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_init_child_info;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        mApi = appComponent.getApi();
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, null);

        nameEt = findViewById(R.id.act_init_child_info_name_et);
        birthTv = findViewById(R.id.act_init_child_info_birth_tv);
        sexTv = findViewById(R.id.act_init_child_info_sex_tv);

        // One listener serves all four clickable views; clickListener dispatches on the view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener(v);
            }
        };
        findViewById(R.id.act_init_child_info_back_iv).setOnClickListener(listener);
        findViewById(R.id.act_init_child_info_birth_ll).setOnClickListener(listener);
        findViewById(R.id.act_init_child_info_sex_ll).setOnClickListener(listener);
        findViewById(R.id.act_init_child_info_save_tv).setOnClickListener(listener);
    }

    @Override
    public void initData() {
        // getStringExtra returns null when an extra is absent, for example when the page is
        // started without launch(); the login request then carries null.
        mPhoneStr = getIntent().getStringExtra("phone");
        mPasswordStr = getIntent().getStringExtra("password");
    }

    private void clickListener(View view) {
        switch (view.getId()) {
            case R.id.act_init_child_info_back_iv:
                finish();
                break;
            case R.id.act_init_child_info_birth_ll:     // 选择生日日期
                // The soft keyboard is closed first so it does not cover the picker that opens
                // next.
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                showBirthdayDialog();
                break;
            case R.id.act_init_child_info_sex_ll:       // 选择性别
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                showSexDialog();
                break;
            case R.id.act_init_child_info_save_tv:      // 保存
                save();
                break;
            default:
                break;
        }
    }

    /** 弹出选择宝宝生日的弹窗（同 SettingChildInfoActivity） */
    private void showBirthdayDialog() {
        // All three calendars start at the current time. Using it as the end of the range stops a
        // future birthday from being picked, and the picker opens on today unless a birthday is
        // already set.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        if (mBirthday > 0) {
            selectedDate.setTime(TimeUtils.millis2Date(mBirthday));
        }
        // Month 0 is January, so the range begins on 1 January of the current year minus
        // Constants.MAX_AGE.
        startDate.set(Calendar.getInstance().get(Calendar.YEAR) - Constants.MAX_AGE, 0, 1);

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is kept in milliseconds for the request and shown as yyyy-MM-dd;
                // reopening the picker starts from this value.
                mBirthday = TimeUtils.date2Millis(date);
                birthTv.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
            }
        }).setOutSideCancelable(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(true)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /** 弹出选择宝宝性别的弹窗（同 SettingChildInfoActivity） */
    private void showSexDialog() {
        // List order fixes the index the listener receives: options1 0 is 男 and 1 is 女.
        final List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String selectedSex = list.get(options1);
                sexTv.setText(selectedSex);
                // The label is mapped to the request code; any label other than 男 becomes "f".
                mSexStr = selectedSex.equals("男") ? "m" : "f";
            }
        }).build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /** 保存宝宝信息，成功后登录 */
    private void save() {
        // If a field is missing, checkInfo has already shown a toast; nothing is sent and no
        // dialog opens.
        if (!checkInfo())
            return;

        ReqAddChild addChild = new ReqAddChild();
        addChild.nickname = mNameStr;
        addChild.birthday = mBirthday;
        addChild.sex = mSexStr;

        // This dialog is not closed on success; login closes it when its own call ends.
        showLoadingDialog("正在保存...");
        mApi.addChildInfo(addChild)
                .compose(RxSchedulers.<StringResponse>applySchedulers())
                .compose(this.<StringResponse>bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        // Code 0 means success. The first data element is taken as the new child's
                        // id and saved under CURRENT_CHILD_ID, the key WalletPresenter_Old reads
                        // the current child from.
                        if (response.getCode() == 0) {
                            SPUtils.getInstance().put("CURRENT_CHILD_ID", response.getData().get(0));
                            // Login runs only after the child was added, so a failed add leaves
                            // the user on this page to try again.
                            login();
                        } else {
                            hideLoadingDialog();
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // A failed call only closes the dialog; this code shows no message.
                        hideLoadingDialog();
                    }
                });
    }

    /** 用注册的手机号和密码登录，保存用户信息后进入首页（同 LoginActivity） */
    private void login() {
        ReqLogin reqLogin = new ReqLogin();
        reqLogin.phone = mPhoneStr;
        reqLogin.password = mPasswordStr;
        mApi.login(reqLogin)
                .compose(RxSchedulers.<LoginResponse>applySchedulers())
                .compose(this.<LoginResponse>bindToLifecycle())
                .subscribe(new BaseObserver<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        hideLoadingDialog();
                        if (response.getCode() == 0) {
                            // The login token overwrites TOKEN before the user record is saved and
                            // the home page opens.
                            SPUtils.getInstance().put("TOKEN", response.getData().get(0).getTokenValue());
                            UserHelper.saveUserInfo(response.getData().get(0));
                            MainActivity.launch(InitChildInfoActivity.this);
                            // Finishes every activity except MainActivity, this page included, so
                            // pressing back on the home page cannot return to registration.
                            ActivityUtils.finishOtherActivities(MainActivity.class);
                        } else {
                            // Prefixing "" turns a null message into the text "null" rather than
                            // passing null.
                            ToastUtils.showShort("" + response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        hideLoadingDialog();
                    }
                });
    }

    /** 检查宝宝信息的合法性 */
    private boolean checkInfo() {
        // The name is trimmed, so a name of only spaces counts as empty.
        mNameStr = nameEt.getText().toString().trim();
        if (StringUtils.isEmpty(mNameStr)) {
            ToastUtils.showShort("请输入孩子昵称");
            return false;
        }
        // Fields are checked in screen order, and only the first missing one is reported.
        if (mBirthday <= 0) {
            ToastUtils.showShort("请选择生日日期");
            return false;
        }
        if (StringUtils.isEmpty(mSexStr)) {
            ToastUtils.showShort("请选择孩子性别");
            return false;
        }
        return true;
    }

    /**
     * Nothing on this page is reloaded on retry.
     */
    @Override
    public void onRetry() {

    }
}
