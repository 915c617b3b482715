/*
 * Lists BodyRecord growth entries with date, the child's age on that date, weight and height.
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

public class TutorCommentAdapter extends BaseQuickAdapter<BodyRecord, BaseViewHolder> {

    /**
     * Birth time in milliseconds used for every row's age; it is 0 until set, and the setter does
     * not redraw rows already bound.
     */
    private long birthTime;
    public void setBirthTime(long birthTime) {
        this.birthTime = birthTime;
    }

    public TutorCommentAdapter(@Nullable List<BodyRecord> data) {
        super(R.layout.item_tutor_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyRecord item) {

        helper.setText(R.id.item_child_talk_date_tv, TimeUtils.millis2String(item.getTagTime(), new SimpleDateFormat("yyyy年MM月dd日")))
                .setText(R.id.item_child_talk_age_tv, MyDateUtil.getAge(birthTime, item.getTagTime()))

                .setText(R.id.item_body_record_weight_tv, item.getWeight() + " kg")
                .setText(R.id.item_body_record_height_tv, item.getHeight() + " cm")
        ;


        TextView lineTv = ((TextView) helper.getView(R.id.line));
        // Only the first row hides its connector line, so the line starts below the top item.
        if(helper.getAdapterPosition() == 0){
            lineTv.setVisibility(View.GONE);
        }else {
            lineTv.setVisibility(View.VISIBLE);
        }


    }
}
