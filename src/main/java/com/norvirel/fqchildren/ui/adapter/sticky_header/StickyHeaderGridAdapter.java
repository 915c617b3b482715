/*
 * Maps a flat adapter position to a section and an offset inside it, and uses that mapping for
 * view types, holder creation and binding. getItemCount and locate both walk the sections in order
 * and ask subclasses for each section's item count. Subclasses supply the counts and the two
 * create and bind pairs. locate marks headers with offset -1.
 */
package com.norvirel.fqchildren.ui.adapter.sticky_header;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter over sections: each section is a header followed by getSectionItemCount(section) items.
 * Adapter positions run header 0, items of section 0, header 1, items of section 1, and so on.
 * Subclasses call notifyAllSectionsDataSetChanged after their sections change.
 */
public abstract class StickyHeaderGridAdapter extends RecyclerView.Adapter<StickyHeaderGridAdapter.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int section);

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType);

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int section);

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int section, int offset);

    /**
     * Rebinds everything after the sections or their items changed.
     */
    public void notifyAllSectionsDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int sections = getSectionCount();
        for (int section = 0; section < sections; section++) {
            // Each section adds its header plus its items, for example item counts 2 and 0 give 3
            // + 1 = 4 positions.
            count += 1 + getSectionItemCount(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Both create hooks always receive 0 as their type.
            return onCreateHeaderViewHolder(parent, 0);
        }
        return onCreateItemViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int[] location = locate(position);
        if (location[1] < 0) {
            // The casts hold only while the create hooks return holders of the matching header or
            // item class.
            onBindHeaderViewHolder((HeaderViewHolder) holder, location[0]);
        } else {
            onBindItemViewHolder((ItemViewHolder) holder, location[0], location[1]);
        }
    }

    /**
     * {section, offset} of an adapter position; offset is -1 for the section's header.
     */
    private int[] locate(int position) {
        int sections = getSectionCount();
        int start = 0;
        // Each lookup walks the sections from the start, so its cost grows with the number of
        // sections.
        for (int section = 0; section < sections; section++) {
            int size = 1 + getSectionItemCount(section);
            if (position < start + size) {
                // With item counts 2 and 3, section 0 covers positions 0 to 2; position 3 gives
                // {1, -1}, the header of section 1, and position 4 gives {1, 0}.
                return new int[]{section, position - start - 1};
            }
            start += size;
        }
        // Positions at or beyond the total count reach here and throw.
        throw new IndexOutOfBoundsException("No item at position " + position);
    }
}
