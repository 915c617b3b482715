package com.norvirel.fqchildren.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.norvirel.fqchildren.R;
import com.norvirel.fqchildren.utils.NumberUtil;

/**
 * The line chart's marker: shows the touched point's label (the entry's data) and its amount in
 * the layout's tvContent.
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String amount = NumberUtil.keepTwoPoint(e.getY());
        tvContent.setText(e.getData() == null ? amount : e.getData() + "  " + amount);
        super.refreshContent(e, highlight);
    }
}
