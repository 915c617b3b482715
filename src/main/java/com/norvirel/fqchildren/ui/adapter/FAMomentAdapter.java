/*
 * Shows each moment as a rounded-corner image loaded from its resource URL, using the same item
 * layout as FAMienAdapter.
 */
package com.norvirel.fqchildren.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.FAMoment;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;

import java.util.List;

/**
 *  FA精彩瞬间
 */
public class FAMomentAdapter extends BaseQuickAdapter<FAMoment, BaseViewHolder> {

    public FAMomentAdapter(@Nullable List<FAMoment> data) {
        super(R.layout.item_fa_moment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FAMoment item) {
        ImageView showIV = helper.getView(R.id.item_fa_moment_iv);
        ImageLoaderUtils.displayRoundConner(mContext, showIV, item.getResUrl());
    }
}
