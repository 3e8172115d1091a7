/*
 * Stand-in for MPAndroidChart (v2 API; the library is not served here): only the members the app
 * calls. See charts/LineChart for what it draws.
 */
package com.github.mikephil.charting.components;

/** A value axis: the range the chart plots its data sets against. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private float minValue;
    /**
     * The range stays 0 to 100 unless set, whereas MPAndroidChart fits it to the data.
     */
    private float maxValue = 100f;

    public void setAxisMaxValue(float max) {
        maxValue = max;
    }

    public void setAxisMinValue(float min) {
        minValue = min;
    }

    public float getAxisMaxValue() {
        return maxValue;
    }

    public float getAxisMinValue() {
        return minValue;
    }
}
