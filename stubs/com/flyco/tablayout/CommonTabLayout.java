// Stand-in for FlycoTabLayout CommonTabLayout: a row of equal-width tabs (title and optional icon).
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends LinearLayout {

    private final List<TextView> mTabs = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        mTabEntities = tabEntities;
        removeAllViews();
        mTabs.clear();
        // An empty list leaves the row without tabs here; the library's setTabData throws
        // IllegalStateException for a null or empty list.
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            TextView tv = TabViews.newTab(getContext(), tabEntities.get(i).getTabTitle());
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            mTabs.add(tv);
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (mCurrentTab >= mTabs.size()) {
            mCurrentTab = 0;
        }
        updateTabs();
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabs();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public TextView getTitleView(int tab) {
        return mTabs.get(tab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void updateTabs() {
        TabViews.select(mTabs, mCurrentTab);
        for (int i = 0; i < mTabs.size(); i++) {
            CustomTabEntity entity = mTabEntities.get(i);
            int icon = i == mCurrentTab ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            mTabs.get(i).setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }
}
