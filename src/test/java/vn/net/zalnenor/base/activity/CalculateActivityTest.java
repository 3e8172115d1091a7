/*
 * Robolectric tests of the due-date calculator, opened from the tile(1) intent. The picked date
 * plus 280 days is shown at once. The update button opens a confirm dialog. Accepting it writes
 * the date and status 1 into the Today row, starts TodayActivity with CLEAR_TOP and finishes the
 * calculator. Declining only closes the dialog.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.net.zalnenor.base.activity.FetusScreens.click;
import static vn.net.zalnenor.base.activity.FetusScreens.tile;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.h2team.android.camnangbabau.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import db.query.DbQueries;
import vn.net.zalnenor.base.dbmanager.model.Today;

@RunWith(RobolectricTestRunner.class)
public class CalculateActivityTest {

    private static CalculateActivity pickFirstOfMarch2025() {
        CalculateActivity screen = Robolectric.buildActivity(CalculateActivity.class, tile(1)).setup().get();
        // Calendar.MARCH is the zero-based month constant, so this picks 1 March 2025.
        screen.myDatePicker.updateDate(2025, Calendar.MARCH, 1);
        return screen;
    }

    @Test
    public void showsAndStoresTheDueDate280DaysAfterThePickedDate() {
        CalculateActivity screen = pickFirstOfMarch2025();
        // 1 March plus 280 days: 275 days reach 1 December, and 5 more give 6 December 2025.
        assertEquals("NGÀY DỰ SINH: 06/12/2025", screen.result.getText().toString());

        click(screen.findViewById(R.id.update));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.dialogTxt)).getText().toString().contains("06/12/2025"));
        // The dialogBtnCloseApp button is the one that accepts the date.
        confirm.findViewById(R.id.dialogBtnCloseApp).performClick();

        Today today = DbQueries.findToday();
        assertEquals("2025/12/06 00:00:00", today.dueDate);
        assertEquals(1, today.status);
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(TodayActivity.class.getName(), home.getComponent().getClassName());
        // The flag is tested by masking, since the intent may carry other flags too.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void decliningTheConfirmationKeepsTheStoredDate() {
        CalculateActivity screen = pickFirstOfMarch2025();
        click(screen.findViewById(R.id.update));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // dialogBtnDonotCloseApp declines.
        confirm.findViewById(R.id.dialogBtnDonotCloseApp).performClick();

        assertFalse(confirm.isShowing());
        assertEquals(0, DbQueries.findToday().status);
        // The Today row keeps its starting values, status 0 and no due date.
        assertEquals("", DbQueries.findToday().dueDate);
        assertFalse(screen.isFinishing());
    }
}
