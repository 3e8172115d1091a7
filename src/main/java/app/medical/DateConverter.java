/*
 * Converts Date to epoch milliseconds and back, mapping null to null in both directions.
 */
package app.medical;

import java.util.Date;

public class DateConverter {
    public static Long toTimestamp(Date date) {
        // For example, new Date(1000L) gives 1000, and a null Date gives a null column value.
        return date == null ? null : date.getTime();
    }

    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }
}
