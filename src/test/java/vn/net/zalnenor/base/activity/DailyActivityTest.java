/*
 * Robolectric tests of DailyActivity as opened from the Today tab. FetusScreens.dueIn writes the
 * due date before the screen is built, so the day shown on opening follows from that date. The
 * tests check how the day strip, swipes on the web view and lblRight move between days. They also
 * check that days are held within the term, and that layoutUpgrade shows from day 100 until
 * PurchaseManager records a purchase.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.net.zalnenor.base.activity.FetusScreens.dueIn;
import static vn.net.zalnenor.base.activity.FetusScreens.leavesDragToView;
import static vn.net.zalnenor.base.activity.FetusScreens.stripCell;
import static vn.net.zalnenor.base.activity.FetusScreens.swipe;
import static vn.net.zalnenor.base.activity.FetusScreens.tapStrip;

import android.view.View;
import android.widget.TextView;

import com.h2team.android.camnangbabau.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.DateUtils;
import app.util.PurchaseManager;

@RunWith(RobolectricTestRunner.class)
public class DailyActivityTest {

    private static DailyActivity openFromToday() {
        return FetusScreens.fromToday(R.id.daily, DailyActivity.class);
    }

    private static String title(DailyActivity screen) {
        return screen.lblTitle.getText().toString();
    }

    @Test
    public void todaysDailyButtonOpensTheCurrentDayAndTheStripSwipesAndTodayMoveIt() {
        // The term is 280 days long, so a due date 80 days from now puts today on day 280 − 80 =
        // 200.
        Calendar due = dueIn(80); // day 200
        DailyActivity screen = openFromToday();
        assertEquals("DAY 200", title(screen));
        assertTrue(shadowOf(screen.webView).getLastLoadDataWithBaseURL().data.contains("Thai kỳ ngày thứ 200:"));
        assertEquals(View.GONE, screen.lblRight.getVisibility());
        // the strip dates the days from the due date: day 280 falls on it
        assertEquals(DateUtils.formatDate(due.getTime(), "MMM d"),
                ((TextView) stripCell(screen.listviewSub, 279).findViewById(R.id.texviewDate)).getText().toString());

        // Strip positions are zero-based, so position 9 is day 10; once the screen leaves today,
        // lblRight shows as the way back.
        tapStrip(screen.listviewSub, 9);
        assertEquals("DAY 10", title(screen));
        assertEquals(View.VISIBLE, screen.lblRight.getVisibility());
        // Dragging from x 100 to x 500 is a swipe to the right, which steps back one day: 10
        // becomes 9, and the page is reloaded for that day.
        swipe(screen.webView, 100, 500);
        assertEquals("DAY 9", title(screen));
        assertTrue(shadowOf(screen.webView).getLastLoadDataWithBaseURL().data.contains("Thai kỳ ngày thứ 9:"));
        // Swipes change the day, but the web view's touch listener must not consume a move event,
        // or the page could no longer scroll.
        assertTrue(leavesDragToView(screen.webView));

        // lblRight returns to the current day (200), whichever day is shown.
        screen.lblRight.performClick();
        assertEquals("DAY 200", title(screen));
    }

    @Test
    public void daysStayWithinTheTermAndTheBannerStartsAtDayOneHundred() {
        // Twenty days past the due date would be day 300, but the screen opens on 294, and a left
        // swipe (next day) from there stays on 294.
        dueIn(-20); // day 300
        DailyActivity screen = openFromToday();
        assertEquals("DAY 294", title(screen));
        swipe(screen.webView, 500, 100);
        assertEquals("DAY 294", title(screen));
        assertEquals(View.VISIBLE, screen.layoutUpgrade.getVisibility());

        // Position 98 is day 99, the last day without the banner; position 99 is day 100, the
        // first with it.
        tapStrip(screen.listviewSub, 98);
        assertEquals(View.GONE, screen.layoutUpgrade.getVisibility());
        tapStrip(screen.listviewSub, 99);
        assertEquals(View.VISIBLE, screen.layoutUpgrade.getVisibility());

        // After a purchase, the banner stays hidden even on day 151.
        PurchaseManager.getInstance(screen).setPurchased();
        tapStrip(screen.listviewSub, 150);
        assertEquals(View.GONE, screen.layoutUpgrade.getVisibility());
    }
}
