// Stand-in for MPAndroidChart: the chart description component (no text is ever set by the app).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
