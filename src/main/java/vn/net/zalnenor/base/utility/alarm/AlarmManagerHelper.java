/*
 * Schedules weekly reminder notifications from stored push rows, each timed relative to the stored
 * due date. scheduleAllAlarms, which also runs whenever this receiver gets a broadcast, first
 * cancels the alarms for all current pushes. It then sets one exact wake-up alarm for each push
 * whose time is still ahead. Each alarm starts AlarmService with the push id and message.
 */
package vn.net.zalnenor.base.utility.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.List;

import db.query.DbQueries;

import app.util.DateUtils;

import vn.net.zalnenor.base.dbmanager.model.Push;
import vn.net.zalnenor.base.dbmanager.model.Today;

public class AlarmManagerHelper extends BroadcastReceiver {
    public static void cancelAlarms(Context context) {
        List<Push> alarmList;
        alarmList = DbQueries.listPushes();
        for (Push push: alarmList) {
            PendingIntent pendingIntent = createPendingIntent(context, push );
            AlarmManager alarmManager =
                    (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (pendingIntent != null && alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }
        }
    }

    /**
     * push.id is the request code, giving each push its own pending intent. cancel matches it, and
     * FLAG_UPDATE_CURRENT refreshes its extras on reuse.
     */
    private static PendingIntent createPendingIntent(Context context, Push push) {
        Intent intent = new Intent(context, AlarmService.class);
        intent.putExtra("id", push.id);
        intent.putExtra("name", push.message);
        return PendingIntent.getService(context, push.id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * RTC_WAKEUP fires at wall-clock time and wakes the device if it is asleep.
     */
    private static void scheduleAlarm(Context context, Calendar calendar, PendingIntent pendingIntent) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

    }

    public static void scheduleAllAlarms(Context context) {
        Today today = DbQueries.findToday();
        // Returning before cancelAlarms leaves any earlier alarms in place.
        if (today.status == 0) {
            return;
        }

        // Cancelling first matters when the due date has changed: a push whose new time has
        // already passed is then left with no alarm, rather than keeping its old one.
        cancelAlarms(context);

        List<Push> alarmList;
        PendingIntent pendingIntent = null;
        alarmList = DbQueries.listPushes();
        Calendar alarmTime = Calendar.getInstance();
        // now is read once and serves for every push.
        Calendar now = Calendar.getInstance();
        for (Push push: alarmList) {
            pendingIntent = createPendingIntent(context, push );

            // Shift the stored date to the push's week, firing at 10:00
            alarmTime.setTime(DateUtils.parseDateTime(today.dueDate));
            // The offset is 7*id - 280 days: id 40 gives 0, id 41 gives +7, id 38 gives -14.
            // setTime resets alarmTime on each pass, so offsets never accumulate.
            alarmTime.add(Calendar.DAY_OF_MONTH, push.id * 7 - 294 + 14);

            // Fixing every field down to the millisecond makes the time exactly 10:00. For
            // example, id 39 fires 7 days before the due date at 10:00:00.000.
            alarmTime.set(Calendar.HOUR_OF_DAY, 10);
            alarmTime.set(Calendar.MINUTE, 0);
            alarmTime.set(Calendar.SECOND, 0);
            alarmTime.set(Calendar.MILLISECOND, 0);

            // Alarms at or before now are skipped, not fired late.
            if (alarmTime.getTimeInMillis() > now.getTimeInMillis()) {
                scheduleAlarm(context, alarmTime, pendingIntent);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmManagerHelper.scheduleAllAlarms(context);
    }
}
