// Stand-in for MPAndroidChart: a labelled list of entries with its line and circle styling.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LineDataSet {

    private final List<Entry> mEntries;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    /**
     * These defaults differ from MPAndroidChart, where the line is 2.5 dp wide and the circles are
     * 8 dp with a 4 dp hole.
     */
    private float mLineWidth = 1f;          // dp
    private int mCircleColor = Color.rgb(140, 234, 255);
    private float mCircleRadius = 4f;       // dp
    private int mCircleHoleColor = Color.WHITE;
    private float mCircleHoleRadius = 2f;   // dp
    private boolean mDrawCircleHole = true;
    private boolean mDrawValues = true;
    private Typeface mValueTypeface;

    public LineDataSet(List<Entry> yVals, String label) {
        // Copies the list and sorts it by x, whereas MPAndroidChart keeps the caller's list itself
        // and expects it to be sorted already.
        mEntries = yVals == null ? new ArrayList<Entry>() : new ArrayList<>(yVals);
        // Drawn left to right.
        Collections.sort(mEntries, new Comparator<Entry>() {
            @Override
            public int compare(Entry a, Entry b) {
                return Float.compare(a.getX(), b.getX());
            }
        });
        mLabel = label;
    }

    public List<Entry> getEntries() {
        return mEntries;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public int getCircleColor() {
        return mCircleColor;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setCircleHoleColor(int color) {
        mCircleHoleColor = color;
    }

    public int getCircleHoleColor() {
        return mCircleHoleColor;
    }

    public void setCircleHoleRadius(float radius) {
        mCircleHoleRadius = radius;
    }

    public float getCircleHoleRadius() {
        return mCircleHoleRadius;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setValueTypeface(Typeface tf) {
        mValueTypeface = tf;
    }

    public Typeface getValueTypeface() {
        return mValueTypeface;
    }
}
