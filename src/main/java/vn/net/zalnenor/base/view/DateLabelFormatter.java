/*
 * Maps chart x indexes to day labels taken from a list held by reference, so later changes to the
 * list change the labels.
 */
package vn.net.zalnenor.base.view;

import com.github.mikephil.charting.formatter.XAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/** X-axis labels of the weight chart: the label of x index i is the i-th given day label. */
public class DateLabelFormatter implements XAxisValueFormatter {
    private final List<String> labels;

    public DateLabelFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
        // original is ignored. An index outside the list throws IndexOutOfBoundsException, so the
        // list needs a label for every x index.
        return labels.get(index);
    }
}
