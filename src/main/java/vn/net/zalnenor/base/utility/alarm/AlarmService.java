/*
 * Turns each alarm start into one notification. It reads the week id and text from the intent,
 * posts a big-text notification that opens NotificationActivity, vibrates for one second, then
 * ends that start. The week id is the notification id, so a second alert for the same week
 * replaces the first instead of stacking.
 */
package vn.net.zalnenor.base.utility.alarm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.h2team.android.camnangbabau.R;

import vn.net.zalnenor.base.activity.NotificationActivity;

public class AlarmService extends Service {

    /**
     * week is the notification id, and symp is both the short text and the expanded text.
     */
    private void showNotification(Context context, int week, String symp) {

        // Notification title
        String notificationTitle = context.getString(R.string.app_name);

        // Creates an explicit intent
        Intent resultIntent = new Intent(this, NotificationActivity.class);
        // Every notification shares request code 0. The intent carries no extras, so sharing one
        // PendingIntent changes nothing about where a tap leads.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The builder and the channel must use this same id, or the notification has no channel on
        // Android O and later.
        String CHANNEL_ID = "channel_id";

        // Create the notification
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.notify_icon)
                .setContentTitle(notificationTitle)
                .setContentText(symp)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(symp))
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setPriority(0)
                .setContentIntent(resultPendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created before notify, because on O and later a notification needs an
        // existing channel. Creating the same id again does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Channel Reminder", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // Send the notification
        notificationManager.notify(week, mBuilder.build());
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists only from O onward. Older versions use the millisecond overload,
        // so both paths vibrate for 1000 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(1000);
        }
    }

    /**
     * Binding is not supported; the service is only started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Missing extras, or the null intent of a sticky restart, throw inside the try and leave
        // week 0 with empty text. A missing "name" alone gives null text.
        int week = 0;
        String symp = "";
        try {
            Bundle bundle = intent.getExtras();
            week = bundle.getInt("id");
            symp = bundle.getString("name");
        } catch (Exception ignored) { }
        showNotification(this.getBaseContext(), week, symp);
        // The notification is posted, so this start's work is done.
        stopSelf(startId);
        // Returns the default start mode of Service.
        return super.onStartCommand(intent, flags, startId);
    }
}
