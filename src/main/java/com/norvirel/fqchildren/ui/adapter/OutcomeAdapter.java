/*
 * Lists DayRecordBean spending records as cards: description, amount, date with weekday, and a
 * type label and background picked from the record's wallet type.
 */
package com.norvirel.fqchildren.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.ui.wallet.bean.DayRecordBean;
import com.norvirel.fqchildren.utils.NumberUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class OutcomeAdapter extends BaseQuickAdapter<DayRecordBean, BaseViewHolder> {
    public OutcomeAdapter(@Nullable List<DayRecordBean> data) {
        super(R.layout.item_outcome, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DayRecordBean item) {

        // money is divided by 100.0 before formatting, so a stored 1234 becomes 12.34; targetTime
        // is shown as a date followed by its weekday.
        helper.setText(R.id.item_outcome_remark_tv, item.depict)
                .setText(R.id.item_outcome_money_tv, NumberUtil.keepTwoPoint(item.money / 100.0))
                .setText(R.id.item_outcome_time_tv,
                        TimeUtils.millis2String(item.targetTime, new SimpleDateFormat("yyyy-MM-dd")) + " " + TimeUtils.getChineseWeek(item.targetTime));

        ImageView bgIv = helper.getView(R.id.item_outcome_bg_iv);
        TextView typeTv = helper.getView(R.id.item_outcome_type_tv);


        // Three wallet types each get their own label and card background; any other value,
        // including null, falls through to the large-spending card.
        if ("love".equals(item.walletType)) {
            typeTv.setText("爱心罐");
            bgIv.setBackgroundResource(R.mipmap.bg_card_love);

        } else if ("target".equals(item.walletType)) {
            typeTv.setText("长期目标罐");
            bgIv.setBackgroundResource(R.mipmap.bg_card_target);

        } else if ("free".equals(item.walletType)) {
            typeTv.setText("自由使用罐");
            bgIv.setBackgroundResource(R.mipmap.bg_card_free);

        } else {
            typeTv.setText("大额消费罐");
            bgIv.setBackgroundResource(R.mipmap.bg_card_large);

        }


    }

    /**
     * Item ids are just positions, so an item's id changes whenever rows shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
