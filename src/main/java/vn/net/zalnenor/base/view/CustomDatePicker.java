/*
 * A DatePicker from the net.simonvt.datepicker library, inflatable from layout XML through its
 * only constructor, with no behaviour of its own.
 */
package vn.net.zalnenor.base.view;

import android.content.Context;
import android.util.AttributeSet;

import net.simonvt.datepicker.DatePicker;

/**
 * The app's date picker (settings and due-date screens).
 */
public class CustomDatePicker extends DatePicker {

    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
