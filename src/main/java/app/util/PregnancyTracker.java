/*
 * Derives pregnancy and baby ages from stored data. Each gestational method reads the current
 * Today record and returns 0 when its status is 0. Otherwise it takes the due date (or the current
 * time when that is empty), steps back 280 days to a start date, and counts days to today or to a
 * given date; weeks and months are rounded up. getBabyAgeMonths instead counts whole months from
 * the birthday held by PurchaseManager.
 */
package app.util;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Period;
import org.threeten.bp.format.DateTimeFormatter;

import db.query.DbQueries;
import vn.net.zalnenor.base.dbmanager.model.Today;

public class PregnancyTracker {


    private Context context;
    private static PregnancyTracker instance;

    public PregnancyTracker(Context context) {
        this.context = context;
    }

    /**
     * Only the Context from the first call is kept; later calls return that same instance.
     */
    public static PregnancyTracker getInstance(Context context){
        if (instance == null) {
            instance = new PregnancyTracker(context);
        }
        return instance;
    }

    public int getGestationalDays(){
        final Calendar today = Calendar.getInstance();
        final Calendar estimationDate = Calendar.getInstance();

        Today t = DbQueries.findToday();
        // A status of 0 returns 0 before the due date is read.
        if (t.status == 0) return 0;

        String estimation = t.dueDate;

        // With no due date, the estimate stays at the current time, so the start lands 280 days
        // before now and the count comes out close to 280.
        if (!StringUtils.isEmpty(estimation)){
            Date d = DateUtils.parseDateTime(estimation);
            estimationDate.setTime(d);
        }

        // pregnancy start: 280 days before the estimated date
        estimationDate.add(Calendar.DAY_OF_MONTH, -280);

        // Whole days, truncated. A due date more than 280 days ahead makes the start later than
        // today and gives a negative value.
        return (int) DateUtils.daysBetween(estimationDate, today);
    }


    public int getGestationalDaysAt(final Calendar dateAt) {
        final Calendar estimationDate = Calendar.getInstance();

        Today t = DbQueries.findToday();
        if (t.status == 0) return 0;

        String estimation = t.dueDate;

        if (!StringUtils.isEmpty(estimation)){
            Date d = DateUtils.parseDateTime(estimation);
            estimationDate.setTime(d);
        }

        estimationDate.add(Calendar.DAY_OF_MONTH, -280);

        // Same steps as getGestationalDays, but counted up to dateAt instead of now, so a dateAt
        // before the start gives a negative count.
        return (int) DateUtils.daysBetween(estimationDate, dateAt);
    }

    public int getBabyAgeMonths() {
        String birthday = PurchaseManager.getInstance(context).getBirthday();

        // An empty birthday returns 0 before any parsing.
        if (StringUtils.isEmpty(birthday)) return 0;

        // The stored birthday must follow this exact pattern, or parsing here fails.
        LocalDate birthDate = LocalDate.parse(birthday, DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"));
        LocalDate now = LocalDate.now();

        Period age = Period.between(birthDate, now);
        // Period splits the gap into years, months and days. toTotalMonths keeps years and months
        // and drops the leftover days, so 1 year, 2 months and 20 days gives 14.
        return (int) (age.toTotalMonths());
    }

    public int getGestationalMonths(){
        final Calendar today = Calendar.getInstance();
        final Calendar estimationDate = Calendar.getInstance();

        Today t = DbQueries.findToday();
        if (t.status == 0) return 0;

        String estimation = t.dueDate;

        if (!StringUtils.isEmpty(estimation)){
            Date d = DateUtils.parseDateTime(estimation);
            estimationDate.setTime(d);
        }

        estimationDate.add(Calendar.DAY_OF_MONTH, -280);

        // Rounds up to whole 30-day blocks. 61 days gives 2 full blocks plus 1 for the remainder,
        // so 3; exactly 60 gives 2, and 0 gives 0.
        return (int) (DateUtils.daysBetween(estimationDate, today) / 30) + (0 == (DateUtils.daysBetween(estimationDate, today) % 30) ? 0 : 1);
    }

    public int getGestationalWeeks(){
        final Calendar today = Calendar.getInstance();
        final Calendar estimationDate = Calendar.getInstance();

        Today t = DbQueries.findToday();
        if (t.status == 0) return 0;

        String estimation = t.dueDate;

        if (!StringUtils.isEmpty(estimation)){
            Date d = DateUtils.parseDateTime(estimation);
            estimationDate.setTime(d);
        }

        estimationDate.add(Calendar.DAY_OF_MONTH, -280);

        // Same rounding with 7-day weeks: 15 days gives 2 + 1 = 3, and 14 gives 2.
        return (int) (DateUtils.daysBetween(estimationDate, today) / 7) + (0 == (DateUtils.daysBetween(estimationDate, today) % 7) ? 0 : 1);
    }
}
