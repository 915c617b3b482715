/*
 * Shows a list of strings with one item highlighted in larger blue text. initMap marks the last
 * item and stores its index in pre_index; updateToSelect moves the mark from pre_index to a new
 * index. refreshData swaps the backing list and resets the mark to the last item.
 */
package com.norvirel.fqchildren.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirel.fqchildren.R;

import java.util.HashMap;
import java.util.List;

public class StringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StringAdapter(@Nullable List<String> data) {
        super(R.layout.item_string, data);
        initMap();
    }

    /**
     * The old list, unless it is the one passed in, is cleared before it is replaced, so a caller
     * still holding it sees it emptied.
     * The selection then resets to the new last item.
     */
    public void refreshData(List<String> data) {
        if (mData != data) {
            mData.clear();
        }
        mData = data;
        initMap();
        notifyDataSetChanged();
    }


    /**
     * Index of the highlighted item, read by updateToSelect to clear the old mark.
     */
    int pre_index = 0;
    protected HashMap<String, Integer> mMap = new HashMap<>();

    /**
     * Keys are the strings themselves, so equal strings share one entry: for ["a","b","a"] the
     * last "a" sets 1 over the first's 0, and both "a" rows show as selected.
     */
    public void initMap() {
        mMap.clear();

        for (int i = 0; i < mData.size(); i++) {
            if (i == mData.size() - 1) {
                pre_index = i;
                mMap.put(mData.get(i), 1);
            } else {
                mMap.put(mData.get(i), 0);
            }
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView contentTv = helper.getView(R.id.item_string_tv);
        contentTv.setText(item);
        if (mMap.size() != 0 && mMap.get(item) != null && mMap.get(item) == 1) {
            contentTv.setTextColor(mContext.getResources().getColor(R.color.text_blue_63));
            contentTv.setTextSize(18f);
        } else {
            contentTv.setTextColor(mContext.getResources().getColor(R.color.text_black_9a));
            contentTv.setTextSize(14f);
        }

    }

    /**
     * index must lie within the list. With pre_index 4 and index 1, item 4 goes to 0, item 1 to 1,
     * and pre_index becomes 1; when index equals pre_index, the mark stays.
     */
    public void updateToSelect(int index) {
        String currentTags = mData.get(index);

        String preTages = mData.get(pre_index);

        if (mMap.get(preTages) != null && pre_index != index) {
            mMap.put(preTages, 0);
        }

        if (mMap.get(currentTags) != null) {
            mMap.put(currentTags, 1);
        }
        notifyDataSetChanged();
        pre_index = index;
    }


}
