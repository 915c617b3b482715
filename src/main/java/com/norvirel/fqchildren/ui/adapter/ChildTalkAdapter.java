/*
 * Binds ChildTalk items to rows showing the entry date, an age text, a child name and the entry's
 * childContent. The age comes from MyDateUtil.getAge, given birthTime and the entry's tagTime.
 * birthTime and the name come from setters, not from the items, so they apply to every row. They
 * default to 0 and to an empty string. The first row hides its divider.
 */
package com.norvirel.fqchildren.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.ChildTalk;
import com.norvirel.fqchildren.utils.MyDateUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class ChildTalkAdapter extends BaseQuickAdapter<ChildTalk, BaseViewHolder> {


    private long birthTime;
    private String mChildNameStr = "";


    public void setBirthTime(long birthTime) {
        this.birthTime = birthTime;
    }

    public void setChildNameStr(String mChildNameStr) {
        this.mChildNameStr = mChildNameStr;
    }

    public ChildTalkAdapter(int layoutResId, @Nullable List<ChildTalk> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ChildTalk item) {
        // A new formatter is built on each bind; the pattern writes year, month and day, each
        // followed by its Chinese unit character.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");

        helper.setText(R.id.item_child_talk_date_tv, TimeUtils.millis2String(item.getTagTime(), sdf))
                .setText(R.id.item_child_talk_age_tv, MyDateUtil.getAge(birthTime, item.getTagTime()))
                .setText(R.id.item_child_talk_name_tv, mChildNameStr)
                .setText(R.id.item_child_talk_content_tv, item.getChildContent());

        TextView line = helper.getView(R.id.line);

        // Position 0 hides the line, so dividers sit only between rows.
        if (helper.getAdapterPosition() == 0) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

}
