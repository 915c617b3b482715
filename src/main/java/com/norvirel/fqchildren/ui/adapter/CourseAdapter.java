/*
 * Binds Course items to rows with a title, a cover image, an optional subtitle, coloured tag
 * chips, an enrolment count and a countdown. Every holder passed to convert is kept in
 * mViewHolder, so notifyText can later rewrite the countdown views from each course's
 * getCountDownTimes. The sign-up button sends a user who is not logged in to LoginActivity. A
 * logged-in user goes to AttendCourseActivity for the course id.
 */
package com.norvirel.fqchildren.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.Course;
import com.norvirel.fqchildren.helper.UserHelper;
import com.norvirel.fqchildren.ui.course.AttendCourseActivity;
import com.norvirel.fqchildren.ui.login.LoginActivity;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {

    /**
     * Holders collected by convert and walked by notifyText to update the countdowns.
     */
    private List<BaseViewHolder> mViewHolder = new ArrayList<>();


    public CourseAdapter(@Nullable List<Course> data) {
        super(R.layout.item_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Course item) {
        mViewHolder.add(helper);
        helper.setText(R.id.item_course_title_tv, item.getMainName())
                .addOnClickListener(R.id.item_course_see_detail_tv)
                .addOnClickListener(R.id.item_course_bm_tv);

        ImageView cover = helper.getView(R.id.item_course_iv);
        // When the image URL is empty, the default cover is shown.
        if (!StringUtils.isEmpty(item.getImage())) {
            // A non-empty URL loads a rounded image, with the default cover resource passed along.
            ImageLoaderUtils.displayRoundConner(mContext, cover, item.getImage(), R.mipmap.bg_default_course);
        } else {
            cover.setImageResource(R.mipmap.bg_default_course);
        }

        TextView desc = helper.getView(R.id.item_course_desc_tv);
        // The subtitle view is set to GONE when getMinName is empty, so the row takes no space for
        // it.
        if (!StringUtils.isEmpty(item.getMinName())) {
            desc.setVisibility(View.VISIBLE);
            desc.setText(item.getMinName());
        } else {
            desc.setVisibility(View.GONE);
        }

        LinearLayout ll = helper.getView(R.id.item_course_tab_ll);
        // Cleared first because recycled rows still hold the chips of the course they showed
        // before.
        ll.removeAllViews();
        if (!ObjectUtils.isEmpty(item.getTitleList()) && item.getTitleList().size() > 0) {
            ll.setVisibility(View.VISIBLE);

            List<Course.Title> titleList = item.getTitleList();
            // One LayoutParams object is shared by all chips, giving each an 8dp left margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(SizeUtils.dp2px(8), 0, 0, 0);
            for (int i = 0; i < titleList.size(); i++) {
                TextView tv = new TextView(mContext);
                tv.setTextSize(9);
                tv.setTextColor(mContext.getResources().getColor(R.color.white));
                int padding = SizeUtils.dp2px(6);
                tv.setLayoutParams(params);
                // The horizontal padding is 6dp converted to px; the vertical padding is a raw 2
                // px.
                tv.setPadding(padding, 2, padding, 2);
                tv.setText(titleList.get(i).getTitle());

                // Backgrounds cycle every four chips; for example index 5 gives 5 % 4 = 1, pink,
                // and index 6 gives 2, blue.
                int m = i % 4;
                if (m == 0) {
                    tv.setBackgroundResource(R.drawable.bg_conner_yellow);
                } else if (m == 1) {
                    tv.setBackgroundResource(R.drawable.bg_conner_pink);
                } else if (m == 2) {
                    tv.setBackgroundResource(R.drawable.bg_conner_blue1);
                } else {
                    tv.setBackgroundResource(R.drawable.bg_conner_green);

                }

                ll.addView(tv);
            }
        } else {
            ll.setVisibility(View.GONE);
        }

        TextView bm_count = helper.getView(R.id.item_course_bm_count_tv);
        // Builds one styled line: the two label parts in text_black_9a and the enrolment count
        // between them in text_blue_62.
        bm_count.setText(new SpanUtils()
                .append("已有").setForegroundColor(mContext.getResources().getColor(R.color.text_black_9a))
                .append("" + item.getBmConut()).setForegroundColor(mContext.getResources().getColor(R.color.text_blue_62))
                .append("人加入").setForegroundColor(mContext.getResources().getColor(R.color.text_black_9a))
                .create());

        TextView detail = helper.getView(R.id.item_course_see_detail_tv);

        TextView bm = helper.getView(R.id.item_course_bm_tv);
        // Login is checked at click time, not at bind time, so logging in later takes effect
        // without a rebind.
        bm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserHelper.isLogined()) {
                    LoginActivity.launch(mContext);
                    return;
                } else {
                    AttendCourseActivity.launch(mContext, item.getCourseId());
                }
            }
        });
    }

    /**
     * Redraws each recorded holder from the course at its current layout position, so the
     * countdown follows recycled rows. A holder that is no longer laid out reports a negative
     * position and is skipped.
     */
    public void notifyText() {


        for (int i = 0; i < mViewHolder.size(); i++) {
            if (mViewHolder.get(i).getLayoutPosition() < 0) {
                continue;
            }
            // The button is re-enabled at the start of each pass. Only a value under 1000 ms
            // disables it again, and that case shows 0天 and zeros.
            long time1 = mData.get(mViewHolder.get(i).getLayoutPosition()).getCountDownTimes();
            ((TextView) mViewHolder.get(i).getView(R.id.item_course_bm_tv)).setEnabled(true);
            // Over one day, whole days go to the day field and the remainder is formatted as
            // HH:mm:ss. For example, 90000000 ms gives 1天 and a 3600000 ms remainder. Exactly
            // 86400000 ms is not over the bound and takes the last branch.
            if (time1 > 24 * 60 * 60 * 1000) {
                long day = time1 / (24 * 60 * 60 * 1000);
                String hour = TimeUtils.millis2String(time1 % (24 * 60 * 60 * 1000), new SimpleDateFormat("HH:mm:ss"));
                ((TextView) mViewHolder.get(i).getView(R.id.item_course_countdown_day_tv)).setText(day + "天");
                ((TextView) mViewHolder.get(i).getView(R.id.item_course_countdown_time_tv)).setText(hour);

            } else if (time1 < 1000) {
                ((TextView) mViewHolder.get(i).getView(R.id.item_course_countdown_day_tv)).setText("0天");
                ((TextView) mViewHolder.get(i).getView(R.id.item_course_countdown_time_tv)).setText("00:00:00");
                ((TextView) mViewHolder.get(i).getView(R.id.item_course_bm_tv)).setEnabled(false);

            } else {
                // Between one second and one day, the whole value is formatted as the time and the
                // day field stays at 0天.
                String hour = TimeUtils.millis2String(time1, new SimpleDateFormat("HH:mm:ss"));
                ((TextView) mViewHolder.get(i).getView(R.id.item_course_countdown_day_tv)).setText("0天");
                ((TextView) mViewHolder.get(i).getView(R.id.item_course_countdown_time_tv)).setText(hour);
            }
        }
    }
}
