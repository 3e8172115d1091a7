/*
 * Stand-in for MPAndroidChart (v2 API; the library is not served here): only the members the app
 * calls. See charts/LineChart for what it draws.
 */
package com.github.mikephil.charting.components;

/** The plain chart draws no legend. */
public class Legend {
    public void setEnabled(boolean enabled) {
    }
}
