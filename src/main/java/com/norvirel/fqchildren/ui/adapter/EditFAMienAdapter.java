/*
 * Shows photos in an editable grid in which position 0 may hold an "add_icon" placeholder, and in
 * edit mode every other row shows a checkbox. A map from item id to 0 or 1 holds the selection.
 * updateToSelect toggles one item and moves mSelectedNum with it, delete removes the selected
 * items, and refreshData swaps the list. Both delete and refreshData rebuild the map and zero the
 * count. setEditing changes only the flag, so the checkboxes appear only once the rows are
 * redrawn.
 */
package com.norvirel.fqchildren.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.FAMien;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;

import java.util.HashMap;
import java.util.List;

/**
 *  fa编辑时风采
 */
public class EditFAMienAdapter extends BaseQuickAdapter<FAMien, BaseViewHolder> {

    private int mSelectedNum;
    protected boolean isEditing;
    protected HashMap<String, Integer> mMap = new HashMap<>();

    public EditFAMienAdapter(@Nullable List<FAMien> data) {
        super(R.layout.item_edit_fa_moment, data);
        initMap();
    }

    /**
     * Replaces the list, drops every selection and the count, then redraws all rows.
     */
    public void refreshData(List<FAMien> data) {
        this.mData.clear();
        this.mData = data;
        initMap();
        mSelectedNum = 0;
        notifyDataSetChanged();
    }

    public void initMap() {
        mMap.clear();
        for (int i = 0; i < mData.size(); i++) {
            mMap.put(mData.get(i).get_id(), 0);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FAMien item) {
        ImageView showIV = helper.getView(R.id.item_edit_fa_moment_iv);
        // The placeholder image is used only when an item with id "add_icon" is at position 0.
        // Every other item loads its media URL.
        if (helper.getAdapterPosition() == 0 & item.get_id().equals("add_icon")) {
            ImageLoaderUtils.displayRoundConner(mContext, showIV, "add_icon", R.mipmap.bg_add_child_info);
        } else {
            ImageLoaderUtils.displayRoundConner(mContext, showIV, item.getMediaUrl());
        }
        ImageView selectIV = helper.getView(R.id.item_edit_fa_moment_select_iv);
        // Position 0 never shows a checkbox, whether or not editing is on.
        if (helper.getAdapterPosition() != 0) {
            if (isEditing) {
                selectIV.setVisibility(View.VISIBLE);
            } else {
                selectIV.setVisibility(View.GONE);
            }
        } else {
            selectIV.setVisibility(View.GONE);
        }


        if (mMap.size() != 0 && mMap.get(item.get_id()) != null && mMap.get(item.get_id()) == 1) {
            helper.setImageResource(R.id.item_edit_fa_moment_select_iv, R.mipmap.icon_checked);
        } else {
            helper.setImageResource(R.id.item_edit_fa_moment_select_iv, R.mipmap.icon_uncheck);
        }
    }

    /**
     * Toggles the item between 0 and 1 and moves the count with it; e.g. selecting two items and
     * then unselecting one leaves the count at 1. An id missing from the map changes nothing, but
     * the row still rebinds.
     */
    public void updateToSelect(int position) {
        FAMien item = mData.get(position);
        String id = item.get_id();

        if (mMap.get(id) != null && mMap.get(id).equals(0)) {
            mSelectedNum++;
            mMap.put(id, 1);
        } else if (mMap.get(id) != null && mMap.get(id).equals(1)) {
            mMap.put(id, 0);
            mSelectedNum--;
        }
        notifyItemChanged(position);
    }

    public void delete() {
        // Walks backwards so that a removal doesn't shift the indices still to visit. It stops
        // before index 0, so the first item is never deleted.
        for (int i = mData.size() - 1; i > 0; i--) {
            FAMien item = mData.get(i);
            String id = item.get_id();
            if (1 == mMap.get(id)) {
                mData.remove(i);
            }
        }
        initMap();
        mSelectedNum = 0;
        notifyDataSetChanged();
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
    }

    public HashMap<String, Integer> getMap() {
        return mMap;
    }

    public void setMap(HashMap<String, Integer> mMap) {
        this.mMap = mMap;
    }

    public int getmSelectedNum() {
        return mSelectedNum;
    }

    public void setmSelectedNum(int mSelectedNum) {
        this.mSelectedNum = mSelectedNum;
    }
}
