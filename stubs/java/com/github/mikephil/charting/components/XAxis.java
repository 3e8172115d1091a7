/*
 * Stand-in for MPAndroidChart (v2 API; the library is not served here): only the members the app
 * calls. See charts/LineChart for what it draws.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.XAxisValueFormatter;

/** The x axis: the plain chart draws no labels. */
public class XAxis extends AxisBase {
    /**
     * Only BOTTOM exists in this stub; MPAndroidChart also has TOP, BOTH_SIDED and inside
     * positions.
     */
    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition position) {
    }

    public void setSpaceBetweenLabels(int characters) {
    }

    public void setValueFormatter(XAxisValueFormatter formatter) {
    }
}
