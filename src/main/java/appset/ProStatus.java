/*
 * A lazily created singleton tied to the application context, so holding it does not keep an
 * activity alive. getAppSetIdInfo runs its work on a single-thread executor, so stored-id reads
 * and writes happen one at a time. Each call makes a new UUID when none is stored or the stored
 * one has expired, then stamps the last-used time and completes the task. A separate scheduled
 * thread, started in the constructor, runs the expiry check at once and then every 86400 seconds.
 */
package appset;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * App-scoped App Set id made on the device when Play services can't give one: a random UUID kept
 * in preferences. It expires 390 days after its last use; ExpiryCheckTask clears it once a day.
 */
final class ProStatus implements AppSetIdClient {
    /**
     * 390 days × 86,400,000 ms per day = 33,696,000,000 ms.
     */
    private static final long EXPIRY_MILLIS = 33696000000L;
    private static ProStatus instance;
    private final Context context;
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ProStatus(Context context) {
        this.context = context;
        // Initial delay 0 runs the first check as soon as the instance exists; 86400 seconds is
        // one day.
        scheduler.scheduleAtFixedRate(new ExpiryCheckTask(this, null), 0, 86400, TimeUnit.SECONDS);
    }

    static synchronized ProStatus getInstance(Context context) {
        if (instance == null) {
            instance = new ProStatus(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Gives static callers the instance's application context.
     */
    static Context stateOf(ProStatus owner) {
        return owner.context;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    /** When the stored id expires, or -1 when none has been used yet. */
    long getExpiryTime() {
        long lastUsed = prefs(context).getLong("app_set_id_last_used_time", -1L);
        // E.g. an id last used at t ms expires at t + 33,696,000,000 ms.
        return lastUsed != -1L ? lastUsed + EXPIRY_MILLIS : -1L;
    }

    static void resetExpired(Context context) {
        // commit writes synchronously, so both keys are gone from disk before this returns.
        prefs(context).edit().remove("app_set_id").remove("app_set_id_last_used_time").commit();
    }

    @Override
    public Task<AppSetIdInfo> getAppSetIdInfo() {
        TaskCompletionSource<AppSetIdInfo> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            String id = prefs(context).getString("app_set_id", null);
            long now = DefaultClock.getInstance().currentTimeMillis();
            // When no last-used time exists, getExpiryTime gives -1, so any now exceeds it and a
            // fresh id is made even if an id string is stored.
            if (id == null || now > getExpiryTime()) {
                id = UUID.randomUUID().toString();
                prefs(context).edit().putString("app_set_id", id).putLong("app_set_id_creation_time", now).commit();
            }
            // Runs on every call, reused id or not, which moves the expiry 390 days past this use.
            prefs(context).edit().putLong("app_set_id_last_used_time", now).commit();
            source.setResult(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
        });
        // The task completes on the executor thread, after the preference writes.
        return source.getTask();
    }
}
