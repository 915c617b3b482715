// Stand-in for MPAndroidChart: the data sets of a line chart and their value ranges.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {

    private final List<LineDataSet> mDataSets;

    public LineData(LineDataSet... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<LineDataSet> getDataSets() {
        return mDataSets;
    }

    public int getEntryCount() {
        int n = 0;
        for (LineDataSet set : mDataSets) {
            n += set.getEntries().size();
        }
        return n;
    }

    /**
     * All four bounds are rescanned on each call, so later-added entries count at once; the
     * library caches them until notifyDataChanged.
     */
    public float getXMin() {
        float v = Float.MAX_VALUE;
        for (LineDataSet set : mDataSets) for (Entry e : set.getEntries()) v = Math.min(v, e.getX());
        return v;
    }

    public float getXMax() {
        float v = -Float.MAX_VALUE;
        for (LineDataSet set : mDataSets) for (Entry e : set.getEntries()) v = Math.max(v, e.getX());
        return v;
    }

    public float getYMin() {
        float v = Float.MAX_VALUE;
        for (LineDataSet set : mDataSets) for (Entry e : set.getEntries()) v = Math.min(v, e.getY());
        return v;
    }

    public float getYMax() {
        float v = -Float.MAX_VALUE;
        for (LineDataSet set : mDataSets) for (Entry e : set.getEntries()) v = Math.max(v, e.getY());
        return v;
    }
}
