/*
 * Lists Child items and highlights the one whose id is stored under CURRENT_CHILD_ID in SPUtils
 * preferences. mMap holds one entry per child id: 1 for the selected child and 0 for the others.
 * initMap builds the map from preferences when the adapter is constructed. refreshMap rebuilds it
 * for a given id and then redraws the list. convert reads the map to colour the name, the age and
 * the underline either with colorPrimary or with the fixed #9a9a9a colour. It also picks a girl or
 * a boy icon from the child's sex.
 */
package com.norvirel.fqchildren.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.Child;
import com.norvirel.fqchildren.utils.MyDateUtil;

import java.util.HashMap;
import java.util.List;

public class ChildAdapter extends BaseQuickAdapter<Child, BaseViewHolder> {
    /**
     * Selection flags keyed by child id; convert reads them on each bind.
     */
    HashMap<String, Integer> mMap = new HashMap<>();

    public ChildAdapter(int layoutResId, @Nullable List<Child> data) {
        super(layoutResId, data);
        initMap();
    }

    /**
     * Works on mData as it stands; an empty list returns early and leaves the map empty, so
     * convert greys every row.
     */
    public void initMap() {
        mMap.clear();

        if (mData.size() == 0) {
            return;
        }

        // A lone child is written to preferences as the current child, so it is always the
        // highlighted one.
        if (mData.size() == 1) {
            SPUtils.getInstance().put("CURRENT_CHILD_ID", mData.get(0).get_id());
        }
        // Read after the write above, so in the single-child case the id read back matches that
        // child.
        String current_child_id = SPUtils.getInstance().getString("CURRENT_CHILD_ID");
        if (!ObjectUtils.isEmpty(mData)) {
            if (mData.size() > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    if (current_child_id.equals(mData.get(i).get_id())) {
                        mMap.put(mData.get(i).get_id(), 1);
                    } else {
                        mMap.put(mData.get(i).get_id(), 0);
                    }

                }
            }
        }
    }

    /**
     * Marks only childId with 1 and every other loaded id with 0. It does not write childId to
     * preferences, so a later initMap goes back to whatever id is stored there.
     */
    public void refreshMap(String childId) {
        String key;
        for (int i = 0; i < mData.size(); i++) {
            key = mData.get(i).get_id();
            if (key.equals(childId)) {
                mMap.put(key, 1);
            } else {
                mMap.put(key, 0);
            }
        }
        // A full redraw, so every visible row re-reads its flag.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Child item) {

        helper.setText(R.id.item_child_info_name_tv, item.getNickname());
        TextView name = helper.getView(R.id.item_child_info_name_tv);
        TextView age = helper.getView(R.id.item_child_info_age_tv);
        TextView underLine = helper.getView(R.id.item_child_info_line_tv);

        age.setText(MyDateUtil.getAge(item.getBirthday()));

        ImageView icon = helper.getView(R.id.item_child_info_avatar_iv);
        // Only "f" gets the girl icon; any other value, null included, shows the boy icon.
        if ("f".equals(item.getSex())) {
            icon.setBackgroundResource(R.mipmap.icon_girl);
        } else {
            icon.setBackgroundResource(R.mipmap.icon_boy);
        }

        String key = item.get_id();
        // An empty map greys every row; otherwise a flag of 0 greys the row and any other value
        // uses colorPrimary.
        if (mMap.size() == 0 || mMap.get(key) == 0) {
            name.setTextColor(Color.parseColor("#9a9a9a"));
            age.setTextColor(Color.parseColor("#9a9a9a"));
            underLine.setBackgroundColor(Color.parseColor("#9a9a9a"));

        } else {
            name.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            age.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            underLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        }

    }


}
