/*
 * Shows a photo list as square tiles, with getItemCount and getItemViewType deciding whether a
 * trailing add tile exists and where it sits. onCreateViewHolder builds every tile the same way,
 * from a cropped image and a corner delete icon. onBindViewHolder then either wires the add tile
 * to the add-photo callback, or loads a photo with Glide and wires its delete and item clicks. A
 * delete removes the entry from the list given to setList in place, so the owner of that list sees
 * the change at once.
 */
package com.norvirel.fqchildren.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvirel.fqchildren.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picked photos. While fewer than selectMax are picked, an "add" tile follows them.
 * Each photo tile has a delete button in its corner that removes it from the list (the list is
 * the caller's, shared, so the caller sees the removal). Tiles are square and built in code.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_ADD = 2;
    private static final int DELETE_SIZE_DP = 20;

    private final Context mContext;
    private final onAddPicClickListener mOnAddPicClickListener;
    /**
     * Starts empty so the grid shows only the add tile; setList swaps in the caller's list by
     * reference.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on picked photos; once the list reaches it the add tile disappears.
     */
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Either listener may be null; each is checked only when a click happens.
     */
    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mContext = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With 3 photos and a cap of 9 there are 4 positions, the last being the add tile; with 9
        // photos there are exactly 9 and no add tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile sits at position list.size(); when the list is full, the count stops before
        // that position, so no tile gets this type.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SquareFrameLayout tile = new SquareFrameLayout(mContext);
        tile.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Converts 20 dp to pixels for the current screen, for example 60 px at density 3.
        int deleteSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DELETE_SIZE_DP,
                mContext.getResources().getDisplayMetrics());
        ImageView delete = new ImageView(mContext);
        delete.setImageResource(android.R.drawable.ic_delete);
        tile.addView(delete, new FrameLayout.LayoutParams(deleteSize, deleteSize, Gravity.TOP | Gravity.END));

        return new ViewHolder(tile, image, delete);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.mImg.setImageResource(R.mipmap.icon_add_photo);
            // The add tile has nothing to delete, so its icon is hidden but still takes its
            // corner.
            holder.mDelete.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // Uses the compressed file when one exists and falls back to the original path otherwise.
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        Glide.with(holder.itemView.getContext()).load(path)
                .apply(new RequestOptions().centerCrop())
                .into(holder.mImg);
        holder.mDelete.setVisibility(View.VISIBLE);
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, because earlier deletions shift tiles and the
                // position from bind time may be stale.
                int index = holder.getAdapterPosition();
                // Ignores clicks on a holder that is no longer laid out, and positions past the
                // list, such as the add tile.
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // The add tile may come back, so the whole grid is rebound.
                    notifyDataSetChanged();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time and can be RecyclerView.NO_POSITION (-1) if
                // the holder is being removed.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImg;
        final ImageView mDelete;

        ViewHolder(View itemView, ImageView img, ImageView delete) {
            super(itemView);
            mImg = img;
            mDelete = delete;
        }
    }

    /**
     * A tile as tall as it is wide.
     */
    private static class SquareFrameLayout extends FrameLayout {
        SquareFrameLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passes the width spec as the height spec as well, so the tile's height matches
            // whatever width the grid cell gives it.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
