/*
 * Screen for entering a body record of height, weight, measurement day and visibility, and sending
 * it as a diary entry. initInjector takes the Api from the application component. initData stamps
 * the current time and shows today's date. The date and privacy pickers update the two fields
 * mTagTime and mPrivacyStr. publish validates the two inputs, builds a ReqAddDiary from the fields
 * plus the stored current child id, and posts it. On a zero response code it broadcasts a
 * MainEvent and closes the screen.
 */
package com.norvirel.fqchildren.ui.diary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.event.MainEvent;
import com.norvirel.fqchildren.net.Api;
import com.norvirel.fqchildren.net.BaseObserver;
import com.norvirel.fqchildren.net.RxSchedulers;
import com.norvirel.fqchildren.request.ReqAddDiary;
import com.norvirel.fqchildren.response.StringResponse;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的-体征记录页
 */
public class BodyRecordActivity extends BaseActivity {

    @BindView(R.id.act_body_record_height_et)
    EditText heightEt;
    @BindView(R.id.act_body_record_weight_et)
    EditText weightEt;
    @BindView(R.id.act_body_record_time_tv)
    TextView timeTv;
    @BindView(R.id.act_body_record_privacy_tv)
    TextView privacyTv;

    Api mApi;

    /**
     * Sent as-is in the request. Only the privacy picker changes it, to "public" for the first
     * option and "private" for the other.
     */
    private String mPrivacyStr = "public";  //隐私（公开public/私密private）
    /**
     * Milliseconds since the epoch. Set to the current time by initData, then replaced by the date
     * picker's choice.
     */
    long mTagTime; //测量时间戳

    /**
     * Starts this screen from any context with no extras, since all state is built in initData.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, BodyRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onRetry() {
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_body_record;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        // Used only by publish to send the diary request.
        mApi = appComponent.getApi();
    }

    @Override
    public void bindView(View v, Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public void initData() {
        // The timestamp starts at now, so a user who never opens the date picker submits the
        // current time.
        mTagTime = TimeUtils.getNowMills();

        // Display text only, with no time of day. The request uses mTagTime.
        String timeStr = TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd"));
        timeTv.setText(timeStr);
    }

    @OnClick({R.id.act_body_record_cancel_tv, R.id.act_body_record_publish_tv,
            R.id.act_body_record_time_ll, R.id.act_body_record_privacy_ll})
    public void clickListener(View view) {

        switch (view.getId()) {
            case R.id.act_body_record_cancel_tv:
                finish();
                break;

            case R.id.act_body_record_privacy_ll://隐私（公开public/私密private）
                // Both picker branches close the soft keyboard first so the picker is not opened
                // beneath it.
                if (KeyboardUtils.isSoftInputVisible(BodyRecordActivity.this)) {
                    KeyboardUtils.hideSoftInput(BodyRecordActivity.this);
                }

                showPrivacyDialog();
                break;

            case R.id.act_body_record_publish_tv:
                publish();
                break;

            case R.id.act_body_record_time_ll:
                if (KeyboardUtils.isSoftInputVisible(BodyRecordActivity.this)) {
                    KeyboardUtils.hideSoftInput(BodyRecordActivity.this);
                }
                showDateDialog();
                break;
        }
    }

    public void publish() {
        String heightStr = heightEt.getText().toString().trim();
        String weightStr = weightEt.getText().toString().trim();

        // An empty field, text that does not parse (for example "abc", giving 0) or a value of 0
        // or below shows the prompt. Height is checked first, so with both fields empty only the
        // height prompt appears.
        if (StringUtils.isEmpty(heightStr) || parseOrZero(heightStr) <= 0) {
            ToastUtils.showShort("请输入身高");
            return;
        }

        if (StringUtils.isEmpty(weightStr) || parseOrZero(weightStr) <= 0) {
            ToastUtils.showShort("请输入体重");
            return;
        }

        ReqAddDiary diary = new ReqAddDiary();
        // The child id comes from shared preferences under the key CURRENT_CHILD_ID and is not
        // checked here.
        diary.childId = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        // Parsing again cannot throw here, because the same strings passed parseOrZero above.
        diary.height = Double.parseDouble(heightStr);
        diary.weight = Double.parseDouble(weightStr);
        diary.tagTime = mTagTime;
        diary.privacy = mPrivacyStr;

        mApi.addDiary(diary)
                .compose(RxSchedulers.<StringResponse>applySchedulers())
                .compose(this.<StringResponse>bindToLifecycle())
                .subscribe(new BaseObserver<StringResponse>() {
                    @Override
                    public void onSuccess(StringResponse response) {
                        // Only code 0 counts as success. The event lets other screens react to the
                        // new record before this screen finishes. Any other code shows the
                        // server's message and keeps the user's input.
                        if (response.getCode() == 0) {
                            EventBus.getDefault().post(new MainEvent(MainEvent.ADD_BODY_RECORD));
                            finish();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

    /**
     * Turns a NumberFormatException into 0 so the caller can reject bad text with the same "<= 0"
     * check used for non-positive numbers.
     */
    private double parseOrZero(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * `selectedDate` is the preselected day, `startDate` the earliest allowed and `endDate` the
     * latest. In year Y, selectable days run from 1 January of Y-1 through today.
     */
    private void showDateDialog() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // After initData the stamp is positive, so the picker opens on the previously chosen or
        // current day. The first-of-January branch runs only for a non-positive stamp.
        if (mTagTime > 0) {
            selectedDate.setTime(TimeUtils.millis2Date(mTagTime));
        } else {
            selectedDate.set(Calendar.getInstance().get(Calendar.YEAR), 0, 1);  //设置选中的日期（如果不设置默认为当前日期）
        }
        // Month index 0 is January in Calendar. The hours and minutes of these calendars stay at
        // the current time, because set(year, month, day) changes only the date fields.
        startDate.set(Calendar.getInstance().get(Calendar.YEAR) - 1, 0, 1); //设置最小日期
        endDate.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH)); //设置最大日期

        TimePickerView timePickerView = new TimePickerBuilder(BodyRecordActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date replaces both the stored timestamp and the displayed text,
                // keeping the two in step.
                mTagTime = TimeUtils.date2Millis(date);
                String timeStr = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                timeTv.setText(timeStr);
            }
        })
                .setOutSideCancelable(true)  //点击外部是否能取消 true  false
                .setDate(selectedDate)  //默认选中时间
                .setRangDate(startDate, endDate) //可选日期范围
                .isCenterLabel(true)
                .isDialog(false) //是否显示为对话框样式
                .build();

        timePickerView.show();
    }

    private void showPrivacyDialog() {
        final List<String> list = new ArrayList<>();
        list.add("公开");
        list.add("仅自己可见");

        OptionsPickerView typeDialog = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the list built above, so index 0 is the public option and index
                // 1 the private one.
                String content = list.get(options1);
                privacyTv.setText(content);

                // Any choice other than the first option maps to private.
                if (content.equals("公开")) {
                    mPrivacyStr = "public";
                } else {
                    mPrivacyStr = "private";
                }
            }
        }).build();

        typeDialog.setPicker(list);
        typeDialog.show();
    }
}
