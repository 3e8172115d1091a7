package vn.net.zalnenor.base.activity;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.robolectric.RuntimeEnvironment;

import app.util.DateUtils;
import app.util.PregnancyTracker;
import app.util.PurchaseManager;

/** The baby profile for the baby-tab tests, on the settings store of the running test's app. */
final class BabyTabTestSupport {
    private BabyTabTestSupport() {
    }

    /** The store and tracker singletons keep an earlier test's app; each test starts them anew. */
    static PurchaseManager freshStore() throws Exception {
        for (Class<?> type : new Class<?>[]{PurchaseManager.class, PregnancyTracker.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        return PurchaseManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** A baby born the given months and days ago. */
    static PurchaseManager babyBorn(int months, int days, int gender) throws Exception {
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.MONTH, -months);
        birthday.add(Calendar.DAY_OF_MONTH, -days);
        PurchaseManager store = freshStore();
        store.setBabyName("Bi");
        store.setGender(gender);
        store.setBirthday(DateUtils.formatDateTime(birthday.getTime()));
        return store;
    }
}
