/*
 * Stand-in for MPAndroidChart (v2 API; the library is not served here): only the members the app
 * calls. See charts/LineChart for what it draws.
 */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/** Axis look: the plain chart ignores it. */
public class AxisBase {
    public void setTextColor(int color) {
    }

    public void setTypeface(Typeface typeface) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }
}
