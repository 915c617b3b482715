/*
 * A horizontal tab bar that keeps its tabs in insertion order and tracks one selected index. Tab
 * clicks and setCurrentItem both go through a single select step, which updates the tabs' selected
 * state first and then calls the listener.
 */
package com.norvirel.fqchildren.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of BottomBarTabs sharing the width equally. The first tab starts selected; a click on a
 * tab, or setCurrentItem, selects it and tells the listener.
 */
public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    private int mCurrentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(BottomBarTab tab) {
        // The index is fixed when the tab is added, so tabs must be added in display order and
        // never removed. The first tab added matches the starting index 0 and is shown selected.
        final int position = mTabs.size();
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(position);
            }
        });
        tab.setSelected(position == mCurrentPosition);
        mTabs.add(tab);
        // Zero width with weight 1 gives every tab an equal share of the bar.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Selects the tab at position as a click on it would.
     */
    public void setCurrentItem(int position) {
        select(position);
    }

    private void select(int position) {
        // Out-of-range indexes are ignored with no callback. This includes any index while the bar
        // has no tabs.
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        if (position == mCurrentPosition) {
            if (mListener != null) {
                mListener.onTabReselected(position);
            }
            return;
        }
        // Tab state and the index change before the listener hears of it. Moving from tab 0 to tab
        // 2 calls onTabSelected(2, 0) and then onTabUnselected(0).
        int prePosition = mCurrentPosition;
        mTabs.get(prePosition).setSelected(false);
        mTabs.get(position).setSelected(true);
        mCurrentPosition = position;
        if (mListener != null) {
            mListener.onTabSelected(position, prePosition);
            mListener.onTabUnselected(prePosition);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
