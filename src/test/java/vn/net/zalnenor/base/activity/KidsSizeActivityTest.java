/*
 * Robolectric tests of KidsSizeActivity. The stored baby from BabyTabTestSupport.babyBorn sets the
 * table's gender and the month shown on opening. The month strip, swipes on the web view and
 * lblRight change the month, and button1 and button2 choose the gender. page reads the HTML last
 * loaded into the web view, so each assertion checks the title the current table renders.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.net.zalnenor.base.activity.BabyTabTestSupport.click;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KidsSizeActivityTest {

    private static String page(KidsSizeActivity screen) {
        return shadowOf(screen.webView).getLastLoadDataWithBaseURL().data;
    }

    private static void tapMonthCell(KidsSizeActivity screen, int index) {
        // The strip's first child holds the month cells, so the index picks a cell directly.
        click(((ViewGroup) screen.listviewSub.getChildAt(0)).getChildAt(index));
    }

    @Test
    public void theTableFollowsTheBabysAgeGenderAndTheChosenMonth() throws Exception {
        BabyTabTestSupport.babyBorn(5, 3, 2);
        KidsSizeActivity screen = Robolectric.buildActivity(KidsSizeActivity.class).setup().get();
        assertTrue(page(screen).contains("BÉ GÁI - 5 tháng tuổi"));
        // button2 is the girls' table, matching the stored baby.
        assertTrue(screen.button2.isChecked());
        assertEquals(View.GONE, screen.lblRight.getVisibility());

        // Past 24 months the cells step by six months, so cell 26 is 36 months (24, 30, 36).
        tapMonthCell(screen, 26);
        assertTrue(page(screen).contains("BÉ GÁI - 36 tháng tuổi"));
        assertEquals(View.VISIBLE, screen.lblRight.getVisibility());
        // The other gender keeps a month above 24.
        click(screen.button1);
        assertTrue(page(screen).contains("BÉ TRAI - 36 tháng tuổi"));
        // A left swipe moves to the next cell: 36 → 42; the two right swipes after it go back to
        // 30.
        SuPhatTrienActivityTest.swipe(screen.webView, 600, 100);
        assertTrue(page(screen).contains("BÉ TRAI - 42 tháng tuổi"));
        SuPhatTrienActivityTest.swipe(screen.webView, 100, 600);
        SuPhatTrienActivityTest.swipe(screen.webView, 100, 600);
        assertTrue(page(screen).contains("BÉ TRAI - 30 tháng tuổi"));

        // lblRight returns to the baby's own age but keeps the boys' table chosen above.
        click(screen.lblRight);
        assertTrue(page(screen).contains("BÉ TRAI - 5 tháng tuổi"));
    }

    @Test
    public void agesBetweenCellsUseTheCellBelowAndMonthsStopAt0And60() throws Exception {
        // A 26-month age falls between the 24 and 30 cells and opens on the lower one.
        BabyTabTestSupport.babyBorn(26, 0, 0);
        KidsSizeActivity screen = Robolectric.buildActivity(KidsSizeActivity.class).setup().get();
        // Unknown gender shows the boys' table.
        assertTrue(page(screen).contains("BÉ TRAI - 24 tháng tuổi"));
        assertEquals(View.GONE, screen.lblRight.getVisibility());

        tapMonthCell(screen, 30);
        // Cell 30 is 60 months, the last cell, so a left swipe stays on 60.
        SuPhatTrienActivityTest.swipe(screen.webView, 600, 100);
        assertTrue(page(screen).contains("BÉ TRAI - 60 tháng tuổi"));
        tapMonthCell(screen, 0);
        // Cell 0 is the newborn table, and a right swipe from it stays there.
        SuPhatTrienActivityTest.swipe(screen.webView, 100, 600);
        assertTrue(page(screen).contains("BÉ TRAI - Sơ sinh"));
    }
}
