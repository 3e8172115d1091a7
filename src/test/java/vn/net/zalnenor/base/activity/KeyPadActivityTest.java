/*
 * Robolectric tests of KeyPadActivity. The screen is opened with a DATE extra and a FAT or WEIGHT
 * extra holding the starting value. press clicks keys in order and reads the text in lblValue. ok
 * clicks OK, checks RESULT_OK and reads the double under return_value. The tests cover the input
 * limits for fat (two decimals, at most 100) and weight (below 30000), an empty field giving 0,
 * and the weight unit set in PurchaseManager.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.h2team.android.camnangbabau.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.PurchaseManager;

@RunWith(RobolectricTestRunner.class)
public class KeyPadActivityTest {

    private static KeyPadActivity open(String key, String value) {
        // The DATE 2024/03/05 is shown in the title as 05/03/2024 with its weekday.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeyPadActivity.class)
                .putExtra("DATE", "2024/03/05").putExtra(key, value);
        return Robolectric.buildActivity(KeyPadActivity.class, intent).setup().get();
    }

    private static String press(KeyPadActivity keyPad, int... keys) {
        for (int key : keys) {
            keyPad.findViewById(key).performClick();
        }
        return ((TextView) keyPad.findViewById(R.id.lblValue)).getText().toString();
    }

    private static double ok(KeyPadActivity keyPad) {
        keyPad.findViewById(R.id.buttonOk).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(keyPad).getResultCode());
        return shadowOf(keyPad).getResultIntent().getDoubleExtra("return_value", -1);
    }

    @Test
    public void fatEntryKeepsOneDotTwoDecimalsAndAtMost100() {
        // A starting value of −1.0 shows as an empty field.
        KeyPadActivity keyPad = open("FAT", "-1.0");
        assertEquals("Fat", ((TextView) keyPad.findViewById(R.id.lblInput)).getText().toString());
        assertEquals("05/03/2024(Thứ ba)", ((TextView) keyPad.findViewById(R.id.lblTitle)).getText().toString());
        assertEquals("", press(keyPad));
        // A dot on an empty field becomes "0.".
        assertEquals("0.", press(keyPad, R.id.buttonDot));
        // "0." has two characters, so two deletes clear it.
        assertEquals("", press(keyPad, R.id.buttonDeleteBack, R.id.buttonDeleteBack));
        // A leading zero is dropped: 0 then 5 gives "5".
        assertEquals("5", press(keyPad, R.id.button0, R.id.button5));
        // 50 → 500 would exceed 100, so both zeros are refused.
        assertEquals("50", press(keyPad, R.id.button0, R.id.button0));
        // The second dot is ignored, and the 3 is dropped because two decimals are already there.
        assertEquals("50.12", press(keyPad, R.id.buttonDot, R.id.buttonDot, R.id.button1, R.id.button2, R.id.button3));
        assertEquals(50.12, ok(keyPad), 1e-9);
    }

    @Test
    public void weightIsShownInTheChosenUnitBelow30000AndEmptyGivesZero() {
        // Unit 0 shows and takes weight in pounds.
        PurchaseManager.getInstance(RuntimeEnvironment.getApplication()).setWeightUnit(0);
        KeyPadActivity pounds = open("WEIGHT", "150.0");
        assertEquals("Weight(Lbs)", ((TextView) pounds.findViewById(R.id.lblInput)).getText().toString());
        assertEquals("150.0", press(pounds));
        // Five deletes remove the five characters of "150.0".
        assertEquals("", press(pounds, R.id.buttonDeleteBack, R.id.buttonDeleteBack, R.id.buttonDeleteBack, R.id.buttonDeleteBack, R.id.buttonDeleteBack));
        // The fifth key is refused because 30000 is not below 30000.
        assertEquals("3000", press(pounds, R.id.button3, R.id.button0, R.id.button0, R.id.button0, R.id.button0));
        assertEquals("", press(pounds, R.id.buttonDeleteBack, R.id.buttonDeleteBack, R.id.buttonDeleteBack, R.id.buttonDeleteBack));
        // OK on an empty field returns 0.0.
        assertEquals(0.0, ok(pounds), 0);

        PurchaseManager.getInstance(RuntimeEnvironment.getApplication()).setWeightUnit(1);
        // In kilograms, 110.23 is shown as 50.0: the passed value is read as pounds and converted,
        // since 110.23 × 0.4536 ≈ 50.0.
        KeyPadActivity kilograms = open("WEIGHT", "110.23");
        assertEquals("Cân nặng(Kg)", ((TextView) kilograms.findViewById(R.id.lblInput)).getText().toString());
        assertEquals("50.0", press(kilograms));
    }
}
