/*
 * Drives the launch path end to end. A Today row is saved with a due date and status 1, and the
 * app's launcher intent starts SplashActivity. Idling the main looper releases the splash's
 * delayed hand-off, and the intent the splash fires is then used to build TodayActivity, whose
 * labels are read back. The second test skips the splash and checks how the count reads past term.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.h2team.android.camnangbabau.R;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.DateUtils;
import db.query.DbQueries;
import vn.net.zalnenor.base.dbmanager.model.Today;

@RunWith(RobolectricTestRunner.class)
public class SplashToTodayTest {

    @Test
    public void theLauncherSplashHandsOverToTodayWithTheStoredDueDate() {
        Calendar due = Calendar.getInstance();
        // 80 days ahead means 280 - 80 = 200 days of pregnancy, which is 28 weeks 4 days, and it
        // is the 29th week the height and weight rows come from.
        due.add(Calendar.DAY_OF_MONTH, 80);
        Today today = DbQueries.findToday();
        // The date is written in DateUtils.formatDateTime form, the form the app reads back.
        today.dueDate = DateUtils.formatDateTime(due.getTime());
        today.status = 1;
        today.save();

        // The intent is resolved from the package manager, so this also checks that SplashActivity
        // is the launch entry.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Delayed messages due within two seconds run here; the next-started-activity check
        // depends on the splash's hand-off falling inside that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TodayActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once it hands over.
        assertTrue(splash.isFinishing());

        TodayActivity screen = Robolectric.buildActivity(TodayActivity.class, next).setup().get();
        // The screen shows the stored date in day/month/year form.
        assertEquals(DateUtils.formatDate(due.getTime(), "dd/MM/yyyy"), text(screen, R.id.txtDuadate));
        assertEquals("28 Tuần 4 Ngày", text(screen, R.id.textviewDays));
        assertEquals("Còn 80 ngày", text(screen, R.id.textviewDaysRemanent));
        assertEquals(DbQueries.findWeek(29).lengthMetric, text(screen, R.id.textviewHeight));
        assertEquals(DbQueries.findWeek(29).weightMetric, text(screen, R.id.textviewWeight));
    }

    @Test
    public void pastTheTermTodayCountsTheDaysLate() {
        Calendar due = Calendar.getInstance();
        // Three days past the due date is 283 days, which is 40 weeks 3 days, and the
        // remaining-days label switches to the late wording with a count of 3.
        due.add(Calendar.DAY_OF_MONTH, -3);
        Today today = DbQueries.findToday();
        today.dueDate = DateUtils.formatDateTime(due.getTime());
        today.status = 1;
        today.save();

        TodayActivity screen = Robolectric.buildActivity(TodayActivity.class).setup().get();
        assertEquals("40 Tuần 3 Ngày", text(screen, R.id.textviewDays));
        assertEquals("Trễ 3 ngày", text(screen, R.id.textviewDaysRemanent));
    }

    /**
     * Every id read through text must belong to a TextView, or the cast throws.
     */
    private static String text(TodayActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
