package com.norvirel.fqchildren.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * X-axis labels for a line chart whose x values are indexes into labels.
 */
public class LabelFormatter implements IAxisValueFormatter {

    private final String[] labels;

    public LabelFormatter(String[] labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = (int) value;
        if (labels != null && index >= 0 && index < labels.length) {
            return labels[index];
        }
        return "";
    }
}
