/*
 * Stand-in for MPAndroidChart (v2 API; the library is not served here): only the members the app
 * calls. See charts/LineChart for what it draws.
 */
package com.github.mikephil.charting.utils;

/** The chart's drawing area; the plain chart passes none. */
public class ViewPortHandler {
}
