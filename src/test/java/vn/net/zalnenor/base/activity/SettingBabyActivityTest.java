/*
 * Checks that SettingBabyActivity loads the baby profile from a fresh PurchaseManager into its
 * fields and writes edits back on save. Gender 2 is shown as radio3, radio1 is saved as gender 0,
 * and the birthday comes back unchanged when the picker is left alone.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.net.zalnenor.base.activity.BabyTabTestSupport.click;

import com.h2team.android.camnangbabau.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.PurchaseManager;

@RunWith(RobolectricTestRunner.class)
public class SettingBabyActivityTest {

    @Test
    public void theStoredProfileIsShownAndSavedBackWithTheGenderReturnedToUnknown() throws Exception {
        PurchaseManager store = BabyTabTestSupport.freshStore();
        store.setBabyName("Bi");
        store.setGender(2);
        store.setBirthday("2024/03/09 00:00:00");
        SettingBabyActivity screen = Robolectric.buildActivity(SettingBabyActivity.class).setup().get();
        assertEquals("Bi", screen.inputName.getText().toString());
        assertEquals(R.id.radio3, screen.radio.getCheckedRadioButtonId());
        assertEquals(2024, screen.myDatePicker.getYear());
        // DatePicker months are zero-based, so the stored month 03 appears as 2.
        assertEquals(2, screen.myDatePicker.getMonth());
        assertEquals(9, screen.myDatePicker.getDayOfMonth());

        screen.radio.check(R.id.radio1);
        screen.inputName.setText("Na");
        // The click goes through BabyTabTestSupport.click, not performClick.
        click(screen.save);
        assertEquals(0, store.getGender());
        assertEquals("Na", store.getBabyName());
        // The picker was never moved, so the birthday is written back exactly as loaded, midnight
        // time included.
        assertEquals("2024/03/09 00:00:00", store.getBirthday());
        assertTrue(screen.isFinishing());
    }
}
