/*
 * Stand-in for the simonvt android-datepicker (a back-port of the platform date picker, not
 * served): the platform DatePicker under the library's name, with the library's change listener.
 */
package net.simonvt.datepicker;

import android.content.Context;
import android.util.AttributeSet;

public class DatePicker extends android.widget.DatePicker {

    public interface OnDateChangedListener {
        void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(int year, int monthOfYear, int dayOfMonth, final OnDateChangedListener listener) {
        super.init(year, monthOfYear, dayOfMonth, (view, y, m, d) -> {
            if (listener != null) {
                listener.onDateChanged(DatePicker.this, y, m, d);
            }
        });
    }
}
