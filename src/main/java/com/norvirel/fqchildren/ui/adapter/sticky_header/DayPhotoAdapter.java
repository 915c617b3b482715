/*
 * Feeds a sticky-header grid with one section per DayPhoto: each header shows that entry's day
 * string, and each cell shows one of its images. Images load from a fixed media host joined to
 * each image's stored path. Section and item counts are read straight from mDatas on every query,
 * so the grid reflects whatever list setmDatas last installed once the view is refreshed.
 * setmDatas only swaps the reference and does not copy the list.
 */
package com.norvirel.fqchildren.ui.adapter.sticky_header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.DayPhoto;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;

import java.util.List;

public class DayPhotoAdapter extends StickyHeaderGridAdapter {

    /**
     * Each element is one section, and its images list supplies that section's cells; null means
     * the grid has no sections.
     */
    private List<DayPhoto> mDatas;
    private Context mContext;

    public void setmDatas(List<DayPhoto> mDatas) {
        this.mDatas = mDatas;
    }

    public DayPhotoAdapter(Context context, List<DayPhoto> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getSectionCount() {
        // A null list reports zero sections, so no other method is asked to index into it.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        // A null image list counts as an empty section. The section index is used directly with
        // get, so it must lie within mDatas.
        return (mDatas == null || mDatas.get(section).getImages() == null) ? 0 : mDatas.get(section).getImages().size();
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_header, parent, false);
        return new MyHeaderViewHolder(view);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_photo, parent, false);
        return new MyItemViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder vh, int section) {
        final MyHeaderViewHolder headerViewHolder = (MyHeaderViewHolder) vh;
        String day = mDatas.get(section).getDay();
        headerViewHolder.header_date.setText(day);
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder vh, final int section, int position) {
        final MyItemViewHolder itemViewHolder = (MyItemViewHolder) vh;
        String image = mDatas.get(section).getImages().get(position).getImage();
        // The stored path is joined to the host prefix by plain concatenation, with no separator
        // added between them.
        ImageLoaderUtils.display(mContext, itemViewHolder.item_img, "http://media.example" +image);


        itemViewHolder.item_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Keeps the header's date text view, looked up once when the header is inflated.
     */
    public static class MyHeaderViewHolder extends HeaderViewHolder {
        TextView header_date;

        MyHeaderViewHolder(View view) {
            super(view);
            header_date = (TextView) view.findViewById(R.id.item_photo_header_month_tv);
        }
    }

    /**
     * Keeps the cell's image view, looked up once so binding does not search the layout again.
     */
    public static class MyItemViewHolder extends ItemViewHolder {
        ImageView item_img;

        MyItemViewHolder(View view) {
            super(view);
            item_img = (ImageView) view.findViewById(R.id.image);
        }
    }
}
