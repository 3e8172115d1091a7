/*
 * Keeps one process-wide Room database with the medical DAO as its only DAO. getInstance builds it
 * lazily. A shared fixed pool of four threads is exposed for background work.
 */
package vn.net.zalnenor.base.dbmanager.roomdb;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.medical.MedicalDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract MedicalDao medicalDao();

    public static final ExecutorService executor = Executors.newFixedThreadPool(4);

    private static volatile AppDatabase instance;

    /**
     * The double check plus the volatile field lets the unlocked read return only a fully built
     * instance. The application context keeps the singleton from holding an activity.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, "Pregnancy_Medical.sqlite").allowMainThreadQueries().build();
                }

            }

        }

        return instance;
    }

}
