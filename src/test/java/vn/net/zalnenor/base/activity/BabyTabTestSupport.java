/*
 * Helpers for the screen tests. click taps a view and then drains the main looper. freshStore
 * turns ButterKnife's static click flag back on and returns the PurchaseManager for the test
 * application. babyBorn writes a baby profile through that store; it calls freshStore first, so
 * clicks are enabled before any test that seeds a baby starts tapping.
 */
package vn.net.zalnenor.base.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.robolectric.RuntimeEnvironment;

import app.util.DateUtils;
import app.util.PurchaseManager;

/** Clicks for the screen tests, and the baby profile for the baby-tab tests. */
final class BabyTabTestSupport {
    private BabyTabTestSupport() {
    }

    /**
     * A tap, then the queued work: ButterKnife's click debounce turns clicks back on through the
     * main looper, and a test that ends before that would leave every later click ignored.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The settings store, with ButterKnife's clicks turned back on in case an earlier test left them off. */
    static PurchaseManager freshStore() throws Exception {
        // The flag is a private static field inside ButterKnife, so it is reached by reflection,
        // and set is given null because no instance is involved.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // Only the click flag is reset here; this method does not clear any values in the store.
        return PurchaseManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** A baby born the given months and days ago. */
    static PurchaseManager babyBorn(int months, int days, int gender) throws Exception {
        // The months are taken off first and then the days; babyBorn(3, 0, 1) gives today's date
        // three months back.
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.MONTH, -months);
        birthday.add(Calendar.DAY_OF_MONTH, -days);
        PurchaseManager store = freshStore();
        store.setBabyName("Bi");
        store.setGender(gender);
        // The birthday is stored as text in the format DateUtils.formatDateTime produces.
        store.setBirthday(DateUtils.formatDateTime(birthday.getTime()));
        return store;
    }
}
