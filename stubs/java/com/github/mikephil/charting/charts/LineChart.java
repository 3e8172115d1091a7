/*
 * Stand-in for MPAndroidChart's LineChart (v2 API; the library is not served here): keeps the
 * data, axes and listener it is given, draws each data set as a plain line against its axis and
 * reports a tap on an entry to the listener. Only the members the app calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private Highlight highlight;
    private OnChartValueSelectedListener listener;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * This and the setters down to setDoubleTapToZoomEnabled do nothing in this stub, whereas
     * MPAndroidChart uses them to change dragging, scaling, the description, the no-data text, the
     * grid background and what taps and double taps do.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setDescription(String description) {
    }

    public void setNoDataText(String text) {
    }

    public void setNoDataTextDescription(String text) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void highlightValue(Highlight highlight) {
        this.highlight = highlight;
        invalidate();
    }

    private float xOf(int xIndex) {
        return getWidth() * xIndex / (float) Math.max(1, data.getXValCount() - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub draws nothing, whereas MPAndroidChart draws its no-data text.
        if (data == null) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            YAxis axis = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
            float range = Math.max(1e-6f, axis.getAxisMaxValue() - axis.getAxisMinValue());
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float y = getHeight() * (1 - (e.getVal() - axis.getAxisMinValue()) / range);
                if (i == 0) {
                    path.moveTo(xOf(e.getXIndex()), y);
                } else {
                    path.lineTo(xOf(e.getXIndex()), y);
                }
            }
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(path, paint);
        }
        if (highlight != null) {
            canvas.drawLine(xOf(highlight.getXIndex()), 0, xOf(highlight.getXIndex()), getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lifted finger is handled here, and only an entry at exactly the nearest x index
        // is picked, whereas MPAndroidChart also handles drags, pinch zoom and double taps.
        if (event.getAction() == MotionEvent.ACTION_UP && data != null && listener != null && getWidth() > 0) {
            int xIndex = Math.round(event.getX() / getWidth() * (data.getXValCount() - 1));
            for (int s = 0; s < data.getDataSetCount(); s++) {
                ILineDataSet set = data.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    if (set.getEntryForIndex(i).getXIndex() == xIndex) {
                        Highlight h = new Highlight(xIndex, s);
                        highlightValue(h);
                        listener.onValueSelected(set.getEntryForIndex(i), s, h);
                        return true;
                    }
                }
            }
            listener.onNothingSelected();
        }
        return true;
    }
}
