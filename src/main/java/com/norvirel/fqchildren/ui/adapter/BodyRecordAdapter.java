/*
 * Binds BodyRecord items to list rows showing the record date, an age text, weight in kg and
 * height in cm. The age text comes from MyDateUtil.getAge, given the adapter-wide birthTime and
 * each record's tagTime. birthTime is set once through setBirthTime and stays 0 until then, so
 * rows bound earlier use 0. The top row hides its divider line.
 */
package com.norvirel.fqchildren.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.BodyRecord;
import com.norvirel.fqchildren.utils.MyDateUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class BodyRecordAdapter extends BaseQuickAdapter<BodyRecord, BaseViewHolder> {


    /**
     * Shared by every row; it is not taken from the items.
     */
    private long birthTime;

    public void setBirthTime(long birthTime) {
        this.birthTime = birthTime;
    }

    public BodyRecordAdapter(int layoutResId, @Nullable List<BodyRecord> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, BodyRecord item) {
        // A new formatter is built on each bind; the pattern writes year, month and day, each
        // followed by its Chinese unit character.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");

        helper.setText(R.id.item_body_record_date_tv, TimeUtils.millis2String(item.getTagTime(), sdf))
                .setText(R.id.item_body_record_age_tv, MyDateUtil.getAge(birthTime, item.getTagTime()))
                .setText(R.id.item_body_record_weight_tv, item.getWeight() + " kg")
                .setText(R.id.item_body_record_height_tv, item.getHeight() + " cm");

        TextView line = helper.getView(R.id.line);

        // Position 0 hides the divider, so lines appear only between rows.
        if (helper.getAdapterPosition() == 0) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

}
