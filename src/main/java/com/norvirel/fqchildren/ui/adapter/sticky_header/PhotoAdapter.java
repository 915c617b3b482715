/*
 * Shows photo albums in a sticky-header grid, one section per Photo with one cell per month entry.
 * The header shows the section's year, and each cell shows the month, a photo count and the
 * month's first image as a rounded thumbnail. Tapping a cell opens PhotoListActivity2 with that
 * month's full image list. Counts and bindings all read mDatas directly, which setmDatas replaces
 * without copying.
 */
package com.norvirel.fqchildren.ui.adapter.sticky_header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.bean.Photo;
import com.norvirel.fqchildren.ui.diary.PhotoListActivity2;
import com.norvirel.fqchildren.utils.ImageLoaderUtils;

import java.util.List;

public class PhotoAdapter extends StickyHeaderGridAdapter {

    /**
     * One element per year section; its monthPhotos list supplies the cells, and null means no
     * sections.
     */
    private List<Photo> mDatas;
    private Context mContext;

    public void setmDatas(List<Photo> mDatas) {
        this.mDatas = mDatas;
    }

    public PhotoAdapter(Context context, List<Photo> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getSectionCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        // A null monthPhotos list counts as an empty section; section must be a valid index into
        // mDatas.
        return (mDatas == null || mDatas.get(section).getMonthPhotos() == null) ? 0 : mDatas.get(section).getMonthPhotos().size();
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_header, parent, false);
        return new MyHeaderViewHolder(view);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        return new MyItemViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder vh, int section) {
        final MyHeaderViewHolder headerViewHolder = (MyHeaderViewHolder) vh;
        String year = mDatas.get(section).getYear();
        headerViewHolder.header_date.setText(year);
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder vh, final int section, final int position) {
        final MyItemViewHolder itemViewHolder = (MyItemViewHolder) vh;
        String month = mDatas.get(section).getMonthPhotos().get(position).getMonth();
        // Only the first image serves as the cover, so each month entry needs at least one image
        // or get(0) throws.
        String image = mDatas.get(section).getMonthPhotos().get(position).getImages().get(0).getImage();
        // The count covers every image in the month: for example, three images give "共3张照片".
        int size = mDatas.get(section).getMonthPhotos().get(position).getImages().size();
        // Joining with an empty string turns month into text, so a null month would show as the
        // word null.
        itemViewHolder.item_month.setText("" + month);
        itemViewHolder.item_photo_num.setText("共" + size + "张照片");
        // The stored image path is appended directly to the fixed host prefix, with no separator
        // added.
        ImageLoaderUtils.displayRoundConner(mContext, itemViewHolder.item_img, "http://media.example" + image);

        itemViewHolder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // section and position are captured when the cell binds, but mDatas is read at tap
                // time. If the list is swapped without a rebind, these indices point into the new
                // list.
                PhotoListActivity2.launch(mContext, mDatas.get(section).getMonthPhotos().get(position).getImages());
            }
        });
    }

    /**
     * Keeps the year text view, which reuses the same header layout and id as the day-photo grid.
     */
    public static class MyHeaderViewHolder extends HeaderViewHolder {
        TextView header_date;

        MyHeaderViewHolder(View view) {
            super(view);
            header_date = (TextView) view.findViewById(R.id.item_photo_header_month_tv);
        }
    }

    /**
     * Caches the cell's thumbnail, month, count and clickable container, looked up once per
     * inflated cell.
     */
    public static class MyItemViewHolder extends ItemViewHolder {
        ImageView item_img;
        TextView item_month;
        TextView item_photo_num;
        RelativeLayout item_layout;

        MyItemViewHolder(View view) {
            super(view);
            item_img = (ImageView) view.findViewById(R.id.image);
            item_month = (TextView) view.findViewById(R.id.item_photo_month_tv);
            item_photo_num = (TextView) view.findViewById(R.id.item_photo_num_tv);
            item_layout = (RelativeLayout) view.findViewById(R.id.item_layout);
        }
    }
}
