/*
 * Checks that each box on ResetAppActivity clears only its own data. resetWith ticks the given
 * boxes and taps doReset, then confirms in the dialog that follows. The main looper is idled after
 * every tap so dialogs and posted work appear in order. The tests then read DbQueries,
 * ActiveAndroid selects and PurchaseManager to see what was cleared and what was kept.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;

import com.activeandroid.query.Select;
import com.h2team.android.camnangbabau.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.PurchaseManager;
import db.query.DbQueries;
import vn.net.zalnenor.base.dbmanager.model.DailyData;
import vn.net.zalnenor.base.dbmanager.model.ShopItems;
import vn.net.zalnenor.base.dbmanager.model.Today;

@RunWith(RobolectricTestRunner.class)
public class ResetAppActivityTest {

    /**
     * Each tick is followed by an idle so any dialog or posted change from that box settles before
     * the next box is clicked.
     */
    private void resetWith(int... boxes) {
        ResetAppActivity screen = Robolectric.buildActivity(ResetAppActivity.class).setup().get();
        for (int box : boxes) {
            screen.findViewById(box).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        screen.findViewById(R.id.doReset).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation only exists after the idle, and dialogBtnCloseApp on it performs the
        // reset.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialogBtnCloseApp).performClick();
    }

    @Test
    public void resettingTheWeightsClearsThemAndKeepsThePregnancy() {
        // Adds one weight entry so there is something for checkbox7 to clear.
        new DailyData("2026/12/01 00:00:00", 1, 120.0, 2.0).save();
        Today today = DbQueries.findToday();
        today.dueDate = "2027/03/01 00:00:00";
        today.status = 1;
        today.save();

        // checkbox7 alone empties DailyData and leaves Today's due date and status untouched.
        resetWith(R.id.checkbox7);

        assertTrue(DbQueries.listDailyData().isEmpty());
        assertEquals("2027/03/01 00:00:00", DbQueries.findToday().dueDate);
        assertEquals(1, DbQueries.findToday().status);
    }

    @Test
    public void eachChoiceClearsItsOwnData() {
        Today today = DbQueries.findToday();
        today.dueDate = "2027/03/01 00:00:00";
        today.name = "Bông";
        today.status = 1;
        today.save();
        ShopItems builtIn = new ShopItems();
        builtIn.name = "Tã";
        builtIn.toBuy = 1;
        builtIn.save();
        ShopItems own = new ShopItems();
        own.name = "Gối";
        own.isCustom = 1;
        own.save();
        PurchaseManager.getInstance(RuntimeEnvironment.getApplication()).setBabyName("Bi");

        // Boxes 1, 5 and 8 reset Today to status 0 with an emptied due date. They keep the
        // built-in shop item but clear its toBuy mark, delete the user's custom item, and empty
        // the stored baby name.
        resetWith(R.id.checkbox1, R.id.checkbox5, R.id.checkbox8);

        assertEquals(0, DbQueries.findToday().status);
        assertEquals("", DbQueries.findToday().dueDate);
        ShopItems kept = (ShopItems) new Select().from(ShopItems.class).where("name = ?", "Tã").executeSingle();
        assertNotNull(kept);
        assertEquals(0, kept.toBuy);
        assertEquals(null, new Select().from(ShopItems.class).where("name = ?", "Gối").executeSingle());
        assertEquals("", PurchaseManager.getInstance(RuntimeEnvironment.getApplication()).getBabyName());
    }
}
