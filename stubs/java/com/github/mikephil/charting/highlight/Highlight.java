/*
 * Stand-in for MPAndroidChart (v2 API; the library is not served here): only the members the app
 * calls. See charts/LineChart for what it draws.
 */
package com.github.mikephil.charting.highlight;

/** A highlighted x index of one data set. */
public class Highlight {
    private final int xIndex;

    /**
     * The data set index is dropped in this stub, unlike MPAndroidChart.
     */
    public Highlight(int xIndex, int dataSetIndex) {
        this.xIndex = xIndex;
    }

    public int getXIndex() {
        return xIndex;
    }
}
