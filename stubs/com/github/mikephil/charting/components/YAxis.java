// Stand-in for MPAndroidChart: a vertical (left or right) axis of a chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
