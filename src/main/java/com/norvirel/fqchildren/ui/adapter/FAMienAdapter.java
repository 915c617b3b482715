/*
 * Shows a grid of rounded photo thumbnails. An add-photo image replaces the first item when that
 * item's id is "add_icon".
 */
package com.norvirel.fqchildren.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.FAMien;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;

import java.util.List;

/**
 *  FA风采adapter
 */
public class FAMienAdapter extends BaseQuickAdapter<FAMien, BaseViewHolder> {

    public FAMienAdapter(@Nullable List<FAMien> data) {
        super(R.layout.item_fa_moment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FAMien item) {
        ImageView showIV = helper.getView(R.id.item_fa_moment_iv);

        // Both conditions must hold. An "add_icon" item at any other position falls through and
        // loads its media URL.
        if (helper.getAdapterPosition() == 0 && item.get_id().equals("add_icon")) {
            ImageLoaderUtils.displayRoundConner(mContext, showIV, "add_icon", R.mipmap.icon_add_photo);
        } else {
            ImageLoaderUtils.displayRoundConner(mContext, showIV, item.getMediaUrl());
        }
    }
}
