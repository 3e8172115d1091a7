/*
 * Stand-in for MPAndroidChart (v2 API; the library is not served here): only the members the app
 * calls. See charts/LineChart for what it draws.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<ILineDataSet> {
    public LineData(List<String> xVals, List<ILineDataSet> dataSets) {
        super(xVals, dataSets);
    }
}
