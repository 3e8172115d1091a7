/*
 * Stand-in for MPAndroidChart (v2 API; the library is not served here): only the members the app
 * calls. See charts/LineChart for what it draws.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** The entries of one line, its axis, colour and width; the other looks are ignored. */
public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private int color = 0xFF000000;
    private float lineWidth = 1f;

    /**
     * The label is dropped in this stub, whereas MPAndroidChart keeps it for the legend.
     */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * These styling setters, down to setDrawHorizontalHighlightIndicator, are ignored here,
     * whereas MPAndroidChart uses them to draw values, circles and the highlight.
     */
    public void setDrawValues(boolean enabled) {
    }

    public void setDrawCircles(boolean enabled) {
    }

    public void setCircleRadius(float radius) {
    }

    public void setCircleColor(int color) {
    }

    public void setHighLightColor(int color) {
    }

    public void setHighlightLineWidth(float width) {
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }
}
