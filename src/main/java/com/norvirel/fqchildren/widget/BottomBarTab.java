/*
 * A vertical tab cell with a 24dp icon above an 11sp title. Its colour follows the selected state,
 * and setSelected recolours the icon tint and the title text together.
 */
package com.norvirel.fqchildren.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirel.fqchildren.R;

/**
 * One BottomBar tab: an icon above a title. The selected tab is drawn in colorPrimary, the others
 * in text_black_9a.
 */
public class BottomBarTab extends LinearLayout {

    private static final int ICON_SIZE_DP = 24;
    private static final int TITLE_SIZE_SP = 11;

    private final ImageView mIcon;
    private final TextView mTitle;

    public BottomBarTab(Context context, @DrawableRes int icon, String title) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        // The dp size is converted to pixels by the display density, so 24dp becomes 72px at
        // density 3.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ICON_SIZE_DP,
                getResources().getDisplayMetrics());
        mIcon = new ImageView(context);
        mIcon.setImageResource(icon);
        addView(mIcon, new LayoutParams(iconSize, iconSize));

        mTitle = new TextView(context);
        mTitle.setText(title);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_SIZE_SP);
        mTitle.setGravity(Gravity.CENTER);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Each tab starts in the unselected colour. BottomBar calls setSelected afterwards for the
        // active one.
        applyColor(false);
    }

    @Override
    public void setSelected(boolean selected) {
        // The view's own selected state is kept as well, so isSelected and state-based drawables
        // agree with the tint.
        super.setSelected(selected);
        applyColor(selected);
    }

    private void applyColor(boolean selected) {
        int color = ContextCompat.getColor(getContext(), selected ? R.color.colorPrimary : R.color.text_black_9a);
        mIcon.setColorFilter(color);
        mTitle.setTextColor(color);
    }
}
