/*
 * Shows today's year, month and day, the stored child's nickname, age and number of days since
 * birth, and offers three kinds of record to create. All display work happens in bindView, using
 * the clock and the child saved under CHILD_INFO; nothing is fetched or injected. A tap on one of
 * the three type views opens DiaryActivity with a type constant, or opens BodyRecordActivity, and
 * then finishes this screen so back navigation skips it. The close view only finishes.
 */
package com.norvirel.fqchildren.ui.diary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.Child;
import com.norvirel.fqchildren.component.ApplicationComponent;
import com.norvirel.fqchildren.ui.base.BaseActivity;
import com.norvirel.fqchildren.utils.MyDateUtil;
import com.norvirel.fqchildren.utils.MySPUtils;
import com.norvirel.fqchildren.utils.StatusBarUtil;

import java.text.SimpleDateFormat;

/**
 * 创建学习记录/评论 首页
 */
public class CreateRecordActivity extends BaseActivity {
    @BindView(R.id.act_create_record_day_tv)
    TextView dayTv;
    @BindView(R.id.act_create_record_year_tv)
    TextView yearTv;
    @BindView(R.id.act_create_record_month_tv)
    TextView monthTv;
    @BindView(R.id.act_create_record_child_name_tv)
    TextView childNameTv;
    @BindView(R.id.act_create_record_child_age_tv)
    TextView childAgeTv;
    @BindView(R.id.act_create_record_total_day_tv)
    TextView totalDayTv;

    /**
     * Starts the screen with no extras; everything it shows comes from the clock and local
     * storage.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, CreateRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_create_record;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInjector(ApplicationComponent applicationComponent) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        yearTv.setText(TimeUtils.millis2String(TimeUtils.getNowMills(), new SimpleDateFormat("yyyy")));
        String month = TimeUtils.millis2String(TimeUtils.getNowMills(), new SimpleDateFormat("MM"));
        // The two-digit month, e.g. "07", is parsed to 7 and handed to MyDateUtil.getMonth for its
        // display text.
        monthTv.setText(MyDateUtil.getMonth(Integer.parseInt(month)));
        dayTv.setText(TimeUtils.millis2String(TimeUtils.getNowMills(), new SimpleDateFormat("dd")));

        // If nothing is stored, or the child has no nickname or birthday, the matching views keep
        // their layout text.
        Child child = (Child) MySPUtils.get("CHILD_INFO");
        if (!ObjectUtils.isEmpty(child)) {
            if (!StringUtils.isEmpty(child.getNickname())) {
                childNameTv.setText(child.getNickname());
            }
            if (!ObjectUtils.isEmpty(child.getBirthday())) {
                childAgeTv.setText(MyDateUtil.getAge(child.getBirthday()));
                //计算总天数
                long ageMillis = TimeUtils.getNowMills() - child.getBirthday();
                // Birthday is in epoch milliseconds, and each integer division truncates. So 1.5
                // days (129,600,000 ms) becomes 129,600 s, then 2,160 min, then 36 h, and finally
                // 1 day.
                long totalDay = ageMillis / 1000 / 60 / 60 / 24;
                totalDayTv.setText(totalDay + "");
            }
        }
    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.act_create_record_type1_tv, R.id.act_create_record_type2_tv,
            R.id.act_create_record_type3_tv})
    public void createRecord(View view) {
        // Each branch finishes after launching, so the new screen replaces this chooser; any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.act_create_record_type1_tv://创建学习心得
                DiaryActivity.launch(this, DiaryActivity.TYPE_CHILD_TALK);
                finish();
                break;
            case R.id.act_create_record_type2_tv://创建评论
                DiaryActivity.launch(this, DiaryActivity.TYPE_OF_DIARY);
                finish();
                break;
            case R.id.act_create_record_type3_tv://记录体重
                BodyRecordActivity.launch(this);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 创建记录活动 取消记录
     */
    @OnClick(R.id.act_create_record_close_iv)
    public void cancelRecord() {
        finish();
    }
}
