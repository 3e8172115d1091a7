/*
 * Converts between yyyy/MM/dd strings and Calendar. parse reads a string, the public methods shift
 * or inspect the date, and format writes it back, so every input must be in that form.
 */
package app.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Day strings in the form yyyy/MM/dd, as the weight screens key their days. */
public class DateStrings {
    private static final String[] DAY_NAMES = {"Chủ nhật", "Thứ hai", "Thứ ba", "Thứ tư", "Thứ năm", "Thứ sáu", "Thứ bảy"};

    /**
     * A new SimpleDateFormat is made on every call, so no formatter instance is shared between
     * threads.
     */
    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.UK);
    }

    private static Calendar parse(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format().parse(date));
        } catch (ParseException e) {
            // Unparseable input becomes an unchecked IllegalArgumentException that carries the bad
            // string.
            throw new IllegalArgumentException(date, e);
        }
        return calendar;
    }

    public static String today() {
        return format().format(Calendar.getInstance().getTime());
    }

    public static String addDays(String date, int days) {
        Calendar calendar = parse(date);
        // Calendar.add rolls the month and year over, e.g. 2024/02/28 plus 2 days gives
        // 2024/03/01.
        calendar.add(Calendar.DATE, days);
        return format().format(calendar.getTime());
    }

    public static String minusDays(String date, int days) {
        return addDays(date, -days);
    }

    /** Calendar.DAY_OF_WEEK of the day: 1 is Sunday. */
    public static int dayOfWeek(String date) {
        return parse(date).get(Calendar.DAY_OF_WEEK);
    }

    public static String getDayName(Context context, String date) {
        // dayOfWeek runs from 1 to 7, so Sunday (1) maps to index 0, Chủ nhật.
        return DAY_NAMES[dayOfWeek(date) - 1];
    }
}
