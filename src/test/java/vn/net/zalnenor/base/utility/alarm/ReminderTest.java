/*
 * Checks the weekly reminders: saving a due date in the settings screen schedules alarms, a fired
 * alarm makes AlarmService post a notification, and tapping that notification is routed through
 * NotificationActivity. Alarms and notifications are read back from Robolectric's shadows of the
 * system services, through the Robolectric application held in app.
 */
package vn.net.zalnenor.base.utility.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.DatePicker;

import com.h2team.android.camnangbabau.R;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import db.query.DbQueries;
import vn.net.zalnenor.base.activity.NotificationActivity;
import vn.net.zalnenor.base.activity.ResetAppActivity;
import vn.net.zalnenor.base.activity.SettingActivity;
import vn.net.zalnenor.base.activity.SplashActivity;
import vn.net.zalnenor.base.activity.TodayActivity;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void savingADueDateSchedulesEachComingWeekAtTenAndTheAlarmPostsItsNotification() {
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_MONTH, 100);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((DatePicker) settings.findViewById(R.id.datePicker)).updateDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        settings.findViewById(R.id.save).performClick();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // 180 days pregnant: weeks 26..42 start after today
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // Weeks 26 through 42 inclusive make 42 − 26 + 1 = 17 alarms.
        assertEquals(17, scheduled.size());
        Calendar week40 = (Calendar) due.clone();
        // One alarm must fire at 10:00:00.000 on the due date; zeroing the smaller fields lets the
        // trigger times be compared exactly.
        week40.set(Calendar.HOUR_OF_DAY, 10);
        week40.set(Calendar.MINUTE, 0);
        week40.set(Calendar.SECOND, 0);
        week40.set(Calendar.MILLISECOND, 0);
        boolean found = false;
        // The order of the alarms is not relied on, so every one of them is checked.
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            found |= alarm.getTriggerAtMs() == week40.getTimeInMillis();
        }
        assertTrue(found);

        // The first alarm's pending intent is handed to a new AlarmService as if that alarm had
        // fired.
        Intent fired = shadowOf(scheduled.get(0).operation).getSavedIntent();
        Robolectric.buildService(AlarmService.class, fired).create().startCommand(0, 1);
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        // Push ids count from 1, so id n is the nth entry of DbQueries.listPushes(), at index n −
        // 1.
        assertEquals(DbQueries.listPushes().get(fired.getIntExtra("id", 0) - 1).message,
                shadowOf(posted.get(0)).getContentText().toString());
    }

    @Test
    public void aStickyRestartWithNoIntentDoesNotCrashTheService() {
        // A restarted sticky service can be given a null intent; the test passes as long as
        // onStartCommand handles it without throwing.
        Robolectric.buildService(AlarmService.class).create().get().onStartCommand(null, 0, 1);
    }

    @Test
    public void withoutADueDateNothingIsScheduled() {
        AlarmManagerHelper.scheduleAllAlarms(app);
        assertTrue(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());
    }

    @Test
    public void tappingTheNotificationStartsTheAppOnlyWhenNoScreenIsRunning() {
        // With no other screen alive, the tap starts the app from SplashActivity.
        NotificationActivity cold = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(cold).getNextStartedActivity().getComponent().getClassName());

        // This screen is left running, so the next NotificationActivity sees the app alive, starts
        // nothing and finishes.
        Robolectric.buildActivity(ResetAppActivity.class).setup();
        NotificationActivity warm = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertEquals(null, shadowOf(warm).getNextStartedActivity());
        assertTrue(warm.isFinishing());
    }

    @Test
    public void afterTodayIsClosedWithBackATapStartsTheAppAgain() {
        ActivityController<TodayActivity> today = Robolectric.buildActivity(TodayActivity.class).setup();
        today.get().onBackPressed();
        // After a back press and a full pause, stop and destroy, TodayActivity no longer counts as
        // running, so the tap starts the app again.
        today.pause().stop().destroy();
        NotificationActivity tapped = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(tapped).getNextStartedActivity().getComponent().getClassName());
    }
}
