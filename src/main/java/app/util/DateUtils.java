/*
 * Static date helpers built on Calendar and SimpleDateFormat. They format and parse the fixed
 * "yyyy/MM/dd HH:mm:ss" text form, reformat between patterns, convert Unix seconds, add days and
 * measure spans between two Calendars. Parse failures print a stack trace and return null instead
 * of throwing. For calendar-sized units, timeBetween first passes both ends through
 * applyDstOffset. It then counts whole years or months by comparing fields, or divides the
 * millisecond gap for smaller units.
 */
package app.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {
    public static enum DateUnit{
        YEARS, MONTHS, WEEKS, DAYS, HOURS, MINUTES, SECONDS, MILLISECONDS
    }

    /**
     * Returns a new Calendar in the default time zone, leaving the input unchanged. When the given
     * date falls in daylight time, its instant is moved forward by the zone's DST savings; for
     * example, a zone with a one-hour shift moves a summer instant ahead by 3,600,000 ms.
     */
    public static Calendar applyDstOffset(Calendar date){
        TimeZone tz = date.getTimeZone();
        Calendar dstDate = GregorianCalendar.getInstance();

        long offset = 0;
        if (tz.inDaylightTime(date.getTime())){
            offset = tz.getDSTSavings();
        }

        dstDate.setTimeInMillis(date.getTimeInMillis() + offset);

        return dstDate;
    }

    public static String formatDateTime(Date date){
        // A formatter is built on each call, so no SimpleDateFormat, which is not thread-safe, is
        // shared between threads. The UK locale keeps the output independent of the device locale.
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.UK);
        dateFormat.setLenient(false);
        return dateFormat.format(date);
    }

    public static Date parseDateTime(String dateStr) {
        DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.UK);
        Date date = null;
        try {
            // Text that does not match the pattern leaves date null, so callers must handle a null
            // result.
            date = formatter.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String reformatDate(String dateStr, String oldPattern, String newPattern){
        // Both formatters use the device's default locale and time zone. A parse failure returns
        // null.
        SimpleDateFormat sdf = new SimpleDateFormat(oldPattern);
        SimpleDateFormat desSDF = new SimpleDateFormat(newPattern);
        String rs = null;
        try {
            rs = desSDF.format(sdf.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return rs;
    }

    static public long daysBetween(Calendar startDate, Calendar endDate) {
        long end = endDate.getTimeInMillis();
        long start = startDate.getTimeInMillis();
        // Truncates toward zero: 47 hours gives 1 day, and an end before the start gives a
        // negative count.
        return TimeUnit.MILLISECONDS.toDays(end - start);
    }

    public static String formatDate(Date date, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        return sdf.format(date);
    }

    public static String formatUnixTime(String date, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        // The string holds seconds since the epoch, so it is multiplied by 1000 for Date. A
        // non-numeric string throws NumberFormatException.
        return sdf.format(new Date(Long.parseLong(date) * 1000));
    }

    public static String addDaysToDate(String baseDate, int days) {
        Date date = parseDateTime(baseDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.add carries into later fields, so adding 3 days to the last day of a month
        // lands in the next month.
        cal.add(Calendar.DATE, days);
        return formatDateTime(new Date(cal.getTimeInMillis()));
    }

    public static long timeBetween(Calendar startDate, Calendar endDate, DateUnit dateUnit){

        Calendar start = startDate;
        Calendar end = endDate;

        // YEARS, MONTHS, WEEKS, DAYS and MILLISECONDS go through applyDstOffset. HOURS, MINUTES
        // and SECONDS use the raw instants.
        if (dateUnit != DateUnit.HOURS && dateUnit != DateUnit.MINUTES && dateUnit != DateUnit.SECONDS){
            start = applyDstOffset(startDate);
            end = applyDstOffset(endDate);
        }

        if (dateUnit == DateUnit.YEARS || dateUnit == DateUnit.MONTHS){
            // To count whole years, a copy of the start is moved forward by the raw year
            // difference, and one year is taken back if that overshoots the end. For example, a
            // start in March and an end in February of the next year give years = 1, but diffDate
            // is after end, so fullYears is 0.
            Calendar diffDate = (Calendar) start.clone();
            int years = end.get(Calendar.YEAR) - start.get(Calendar.YEAR);
            diffDate.add(Calendar.YEAR, years);
            int fullYears = years;
            if (years > 0 && diffDate.after(end)) {
                fullYears--;
            } else if (years < 0 && diffDate.before(end)) {
                fullYears++;
            }

            if (dateUnit == DateUnit.YEARS) return fullYears;

            // months are counted from the raw year difference, then corrected by day of month
            diffDate = (Calendar) end.clone();
            // Puts the start's day of month into the end's month, so the check below can tell
            // whether the last month is complete. For example, starting on the 20th and ending on
            // the 10th two months later gives months = 2, but diffDate is after end, so the result
            // drops to 1.
            diffDate.set(Calendar.DAY_OF_MONTH, start.get(Calendar.DAY_OF_MONTH));
            int months = years * 12 + end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
            if (diffDate.after(end) && months > 0){
                months--;
            }else if (diffDate.before(end) && months < 0){
                months++;
            }
            return months;
        }else {

            // Gap in milliseconds. The switch falls through on purpose, so each unit applies its
            // own divisor and every one below it. For example, DAYS on 172,800,000 ms divides by
            // 24, 60, 60 and 1000 to give 2. MILLISECONDS has no case and returns the raw gap.
            long diff = end.getTime().getTime() - start.getTime().getTime();

            switch (dateUnit){
                case WEEKS:
                    diff = diff / 7;
                case DAYS:
                    diff = diff / 24;
                case HOURS:
                    diff = diff / 60;
                case MINUTES:
                    diff = diff / 60;
                case SECONDS:
                    diff = diff / 1000;
                    break;
            }

            return diff;
        }
    }
}
