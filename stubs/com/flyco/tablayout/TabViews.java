// Stand-in helper for FlycoTabLayout: builds the tab TextViews and marks the selected one.
package com.flyco.tablayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.util.List;

final class TabViews {

    private TabViews() {
    }

    static TextView newTab(Context context, CharSequence title) {
        TextView tv = new TextView(context);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setText(title);
        tv.setClickable(true);
        return tv;
    }

    /** The selected tab is marked selected and fully opaque, the others dimmed. */
    static void select(List<TextView> tabs, int current) {
        for (int i = 0; i < tabs.size(); i++) {
            TextView tv = tabs.get(i);
            boolean selected = i == current;
            tv.setSelected(selected);
            tv.setAlpha(selected ? 1f : 0.6f);
        }
    }
}
