/*
 * Lists Baidu location Poi entries, one row per point of interest, showing only each Poi's name.
 */
package com.norvirel.fqchildren.ui.adapter;

import android.support.annotation.Nullable;

import com.baidu.location.Poi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirel.fqchildren.R;

import java.util.List;

public class LocateAdapter extends BaseQuickAdapter<Poi, BaseViewHolder> {
    /**
     * The caller chooses the row layout, and it needs a view with id item_locate_tv for convert to
     * fill.
     */
    public LocateAdapter(int layoutResId, @Nullable List<Poi> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Poi item) {
        helper.setText(R.id.item_locate_tv, item.getName());
    }
}
