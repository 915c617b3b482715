/*
 * Binds a list of InviteStatistics into rows of the item_invite_statistics layout, one text view
 * per value.
 */
package com.norvirel.fqchildren.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.InviteStatistics;

import java.util.List;

public class InviteStatisticsAdapter extends BaseQuickAdapter<InviteStatistics, BaseViewHolder> {
    public InviteStatisticsAdapter(@Nullable List<InviteStatistics> data) {
        super(R.layout.item_invite_statistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteStatistics item) {
        // The casts truncate toward zero, so a fractional reg such as 3.9 shows as "3";
        // concatenating with "" turns each value into its decimal string.
        helper.setText(R.id.item_is_total_tv, item.getYear() + "")
                .setText(R.id.item_is_reg_tv, (int)item.getReg() + "")
                .setText(R.id.item_is_fa_tv, (int)item.getFa() + "");
    }
}
