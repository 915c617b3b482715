// Stand-in for MPAndroidChart: the chart legend (data set label and colour).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
