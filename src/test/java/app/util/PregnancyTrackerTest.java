/*
 * Checks that PregnancyTracker derives gestational days, weeks and months from the due date and
 * status stored in the Today record, using the app's database under Robolectric. Each case saves
 * the Today row first and only then fetches the tracker. The cases show the day count as 280 minus
 * the days left until the due date.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import db.query.DbQueries;
import vn.net.zalnenor.base.dbmanager.model.Today;

@RunWith(RobolectricTestRunner.class)
public class PregnancyTrackerTest {

    /**
     * Stores a due date that many days from now, together with the given status. For example, 80
     * days ahead gives 280 − 80 = 200 gestational days, and −10 gives 290.
     */
    private PregnancyTracker trackerWithDueDateIn(int days, int status) {
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_MONTH, days);
        Today today = DbQueries.findToday();
        today.dueDate = DateUtils.formatDateTime(due.getTime());
        today.status = status;
        today.save();
        return PregnancyTracker.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void countsGestationFromTheStoredDueDate() {
        PregnancyTracker tracker = trackerWithDueDateIn(80, 1);
        assertEquals(200, tracker.getGestationalDays());
        // 200 days are 28 weeks and 4 days: the partial week counts
        assertEquals(29, tracker.getGestationalWeeks());
        // 200 days map to month 7.
        assertEquals(7, tracker.getGestationalMonths());
        // The tracker's week number serves directly as the id of that week's record.
        assertEquals(29, DbQueries.findWeek(tracker.getGestationalWeeks()).id);
    }

    @Test
    public void wholeWeeksDoNotRoundUpAndLateDaysGoPastTerm() {
        // 70 days ahead gives 210 days, exactly 30 weeks, so no partial week is added.
        assertEquals(30, trackerWithDueDateIn(70, 1).getGestationalWeeks());
        assertEquals(290, trackerWithDueDateIn(-10, 1).getGestationalDays());
    }

    @Test
    public void nothingIsCountedBeforeTheDueDateIsSet() {
        // With status 0 every count stays 0, even though a due date is stored.
        PregnancyTracker tracker = trackerWithDueDateIn(80, 0);
        assertEquals(0, tracker.getGestationalDays());
        assertEquals(0, tracker.getGestationalWeeks());
    }
}
