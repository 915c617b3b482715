package com.norvirel.fqchildren.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid for the picked-photo list, which sits in a scrolling page. RecyclerView's auto-measure
 * already sizes a wrap_content grid to all of its rows, so nothing is overridden.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
