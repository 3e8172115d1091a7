package vn.net.zalnenor.base.dbmanager.roomdb;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.medical.MedicalDao;

import u0.j0_2;
import u0.k0_2;

public abstract class AppDatabase extends k0_2 {
    public abstract MedicalDao medicalDao();

    public static final ExecutorService executor = Executors.newFixedThreadPool(4);

    private static volatile AppDatabase instance;

    /**
     * Double-checked locking: instance is volatile, so a thread that skips the lock still sees a
     * fully built database. The application context keeps the singleton from holding an activity.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = j0_2.a(context.getApplicationContext(),
                            AppDatabase.class, "Pregnancy_Medical.sqlite").e("Pregnancy_Medical.sqlite").c().d();
                }

            }

        }

        return instance;
    }

}
