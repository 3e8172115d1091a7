/*
 * Checks the month-by-month baby development screen. BabyTabTestSupport.babyBorn sets the baby's
 * age, and the activity renders one HTML page into its WebView, which page reads back through
 * Robolectric's shadow. The month changes through the strip, WebView swipes or lblRight, which
 * returns to the current month and hides itself when that month is already shown. The
 * layoutUpgrade banner depends on both the month and the purchase state in PurchaseManager.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.net.zalnenor.base.activity.BabyTabTestSupport.click;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.PurchaseManager;

@RunWith(RobolectricTestRunner.class)
public class SuPhatTrienActivityTest {

    /**
     * Only the most recent loadDataWithBaseURL call is seen, so each check reflects the last
     * render.
     */
    private static String page(SuPhatTrienActivity screen) {
        return shadowOf(screen.webView).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Sends only a down and an up event 50 ms apart at y 100, with no move events, so the screen
     * must judge the swipe from its end points.
     */
    static void swipe(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void theBabysMonthShowsAndChangesByStripSwipeAndToday() throws Exception {
        // These arguments put the baby in month 3, as the page confirms.
        BabyTabTestSupport.babyBorn(3, 2, 1);
        SuPhatTrienActivity screen = Robolectric.buildActivity(SuPhatTrienActivity.class).setup().get();
        // The mother section is on the page in month 3 but gone in month 13.
        assertTrue(page(screen).contains("CON YÊU THÁNG THỨ 3</b>"));
        assertTrue(page(screen).contains("Bé tháng thứ 3:"));
        assertTrue(page(screen).contains("MẸ RA SAO"));
        assertEquals(View.GONE, screen.lblRight.getVisibility());
        assertEquals(View.GONE, screen.layoutUpgrade.getVisibility());

        // The strip's first child holds the month cells; cell 12 is month 13.
        click(((ViewGroup) screen.listviewSub.getChildAt(0)).getChildAt(12));
        assertTrue(page(screen).contains("Bé tháng thứ 13:"));
        assertFalse(page(screen).contains("MẸ RA SAO"));
        assertEquals(View.VISIBLE, screen.lblRight.getVisibility());
        // From month 10 the upgrade banner shows to unpaid users.
        assertEquals(View.VISIBLE, screen.layoutUpgrade.getVisibility());

        // A leftward swipe moves forward: 13 becomes 14, and two backward swipes then give 12.
        swipe(screen.webView, 600, 100);
        assertTrue(page(screen).contains("Bé tháng thứ 14:"));
        swipe(screen.webView, 100, 600);
        swipe(screen.webView, 100, 600);
        assertTrue(page(screen).contains("Bé tháng thứ 12:"));

        // lblRight goes back to the baby's own month and hides again.
        click(screen.lblRight);
        assertTrue(page(screen).contains("Bé tháng thứ 3:"));
        assertEquals(View.GONE, screen.lblRight.getVisibility());
    }

    @Test
    public void theMonthIsClampedTo1To30AndPaidUsersSeeNoBanner() throws Exception {
        // This age is past month 30, so the screen shows 30, and lblRight stays hidden because
        // that is also the current month.
        BabyTabTestSupport.babyBorn(40, 0, 1);
        SuPhatTrienActivity screen = Robolectric.buildActivity(SuPhatTrienActivity.class).setup().get();
        assertTrue(page(screen).contains("Bé tháng thứ 30:"));
        assertEquals(View.GONE, screen.lblRight.getVisibility());
        // A forward swipe at 30 stays at 30.
        swipe(screen.webView, 600, 100);
        assertTrue(page(screen).contains("Bé tháng thứ 30:"));

        // The purchase is recorded before the activity is built, so the new screen starts in the
        // paid state.
        PurchaseManager store = BabyTabTestSupport.babyBorn(0, 5, 1);
        store.setPurchased();
        screen = Robolectric.buildActivity(SuPhatTrienActivity.class).setup().get();
        assertTrue(page(screen).contains("Bé tháng thứ 1:"));
        assertEquals(View.GONE, screen.lblRight.getVisibility());
        // A backward swipe at month 1 stays at 1.
        swipe(screen.webView, 100, 600);
        assertTrue(page(screen).contains("Bé tháng thứ 1:"));
        // Cell 19 is month 20, a month that shows the banner to unpaid users; here it stays hidden
        // because of the purchase.
        click(((ViewGroup) screen.listviewSub.getChildAt(0)).getChildAt(19));
        assertTrue(page(screen).contains("Bé tháng thứ 20:"));
        assertEquals(View.GONE, screen.layoutUpgrade.getVisibility());
    }
}
