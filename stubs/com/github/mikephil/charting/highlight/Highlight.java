// Stand-in for MPAndroidChart: the touched point of a chart, handed to its marker with the entry.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;
    private final float y;

    public Highlight(float x, float y) {
        this.x = x;
        this.y = y;
    }

}
