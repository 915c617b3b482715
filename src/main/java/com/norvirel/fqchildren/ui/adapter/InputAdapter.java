/*
 * Lists income records. Each row shows a plus sign, the amount, the date with its Chinese weekday,
 * and a jar name and card background chosen from the wallet type. Item ids are positions, so they
 * follow the row's place rather than the record.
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

/**
 * 收入adapter
 */
public class InputAdapter extends BaseQuickAdapter<DayRecordBean, BaseViewHolder>{

    public InputAdapter(@Nullable List<DayRecordBean> data) {
        super(R.layout.item_outcome, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DayRecordBean item) {
        helper.setText(R.id.item_outcome_io_tv, "+")
                .setText(R.id.item_outcome_money_tv, NumberUtil.keepTwoPoint(item.money / 100.0))
                .setText(R.id.item_outcome_time_tv, TimeUtils.millis2String(item.targetTime,
                        new SimpleDateFormat("yyyy-MM-dd")) + " " + TimeUtils.getChineseWeek(item.targetTime));

        ImageView imageView = helper.getView(R.id.item_outcome_bg_iv);
        TextView textView = helper.getView(R.id.item_outcome_type_tv);
        // "love", "target" and "free" each select their own jar. Any other type, null included,
        // falls to the large-purchase jar, and the literal-first equals avoids a null dereference.
        if ("love".equals(item.walletType)) {
            textView.setText("爱心罐");
            imageView.setBackgroundResource(R.mipmap.bg_card_love);
        } else if ("target".equals(item.walletType)) {
            textView.setText("长期目标罐");
            imageView.setBackgroundResource(R.mipmap.bg_card_target);
        } else if ("free".equals(item.walletType)) {
            textView.setText("自由使用罐");
            imageView.setBackgroundResource(R.mipmap.bg_card_free);
        } else {
            textView.setText("大额消费罐");
            imageView.setBackgroundResource(R.mipmap.bg_card_large);
        }
    }

    /**
     * Ids equal positions, so an item's id changes whenever the list is reordered or items are
     * inserted before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
