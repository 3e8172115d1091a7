/*
 * Checks the weekly pregnancy screen under Robolectric: which week it opens on, how strip taps,
 * swipes and the right-hand label move between weeks, the 1-to-42 range, the upgrade bar and where
 * upgrading leads. Each test sets the pregnancy stage with dueIn, whose argument the existing
 * comments turn into day 280 minus it. It then reads the title label, the last page loaded into
 * the web view and the visibility of the side views.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.net.zalnenor.base.activity.FetusScreens.click;
import static vn.net.zalnenor.base.activity.FetusScreens.dueIn;
import static vn.net.zalnenor.base.activity.FetusScreens.leavesDragToView;
import static vn.net.zalnenor.base.activity.FetusScreens.swipe;
import static vn.net.zalnenor.base.activity.FetusScreens.tapStrip;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.h2team.android.camnangbabau.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.util.PurchaseManager;

@RunWith(RobolectricTestRunner.class)
public class WeeklyActivityTest {

    private static WeeklyActivity openFromToday() {
        return FetusScreens.fromToday(R.id.weekly, WeeklyActivity.class);
    }

    private static String title(WeeklyActivity screen) {
        return screen.lblTitle.getText().toString();
    }

    private static String page(WeeklyActivity screen) {
        // Only HTML passed to loadDataWithBaseURL shows up here, so each check sees the most
        // recent page the screen loaded that way.
        return shadowOf(screen.webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void opensOnTheCurrentWeekAndTheStripSwipesAndTodayMoveIt() {
        dueIn(80); // day 200: week 29
        WeeklyActivity screen = openFromToday();
        assertEquals("TUẦN 29", title(screen));
        assertTrue(page(screen).contains("Thai nhi tuần thứ 29."));
        assertTrue(page(screen).contains("0_week_image_29.jpg"));
        assertEquals(View.GONE, screen.lblRight.getVisibility());

        // Strip positions are zero-based: position 4 is week 5, 14 is week 15 and 20 is week 21.
        tapStrip(screen.listviewSub, 4);
        assertEquals("TUẦN 5", title(screen));
        assertTrue(page(screen).contains("Sức khỏe của mẹ tuần 5."));
        assertEquals(View.VISIBLE, screen.lblRight.getVisibility());

        // A drag from 500 to 100 moves one week forward and one from 100 to 500 one week back, so
        // week 5 goes to 6 and then back twice to 4.
        swipe(screen.webView, 500, 100);
        assertEquals("TUẦN 6", title(screen));
        swipe(screen.webView, 100, 500);
        swipe(screen.webView, 100, 500);
        assertEquals("TUẦN 4", title(screen));
        assertTrue(leavesDragToView(screen.webView));

        // The right-hand label shows only away from the current week, and clicking it brings the
        // screen back to that week.
        screen.lblRight.performClick();
        assertEquals("TUẦN 29", title(screen));
        assertEquals(View.GONE, screen.lblRight.getVisibility());
    }

    @Test
    public void weeksStayWithinOneToFortyTwo() {
        // No due date is set in this test, so the screen opens at week 1, which a backward swipe
        // cannot go below.
        WeeklyActivity unset = openFromToday();
        assertEquals("TUẦN 1", title(unset));
        swipe(unset.webView, 100, 500);
        assertEquals("TUẦN 1", title(unset));

        dueIn(-20); // day 300: week 43
        WeeklyActivity late = openFromToday();
        assertEquals("TUẦN 42", title(late));
        // Week 43 is held at 42, while the picture is still the one for week 40.
        assertTrue(page(late).contains("0_week_image_40.jpg"));
        swipe(late.webView, 500, 100);
        assertEquals("TUẦN 42", title(late));
    }

    @Test
    public void theUpgradeBarShowsFromWeekFifteenForUnpaidUsersOnly() {
        dueIn(182); // day 98: week 14
        WeeklyActivity screen = openFromToday();
        assertEquals("TUẦN 14", title(screen));
        assertEquals(View.GONE, screen.layoutUpgrade.getVisibility());
        // Week 14 is the last week without the bar; tapping position 14 (week 15) brings it up,
        // and doClose hides it again.
        tapStrip(screen.listviewSub, 14);
        assertEquals(View.VISIBLE, screen.layoutUpgrade.getVisibility());
        click(screen.findViewById(R.id.doClose));
        assertEquals(View.GONE, screen.layoutUpgrade.getVisibility());

        PurchaseManager.getInstance(screen).setPurchased();
        tapStrip(screen.listviewSub, 20);
        assertEquals(View.GONE, screen.layoutUpgrade.getVisibility());
    }

    @Test
    public void upgradingGoesToBillingOrToThePaymentScreen() {
        dueIn(80);
        WeeklyActivity screen = openFromToday();
        click(screen.findViewById(R.id.doUpgrade));
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.dialogBtnPurchase).performClick();
        // The purchase result comes through callbacks posted to the main looper (the billing stub
        // posts its ready and error callbacks there), so the looper is idled before the dialogs
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isShowing());
        assertEquals(screen.getString(R.string.iap_failse_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(PurchaseManager.getInstance(screen).isPurchased());
        assertEquals(View.VISIBLE, screen.layoutUpgrade.getVisibility());

        // With this stored payment status, the same upgrade button opens PaymentActivity instead
        // of the offer dialog.
        Hawk.put("KEY_PAYMENT_STATUS", 1);
        click(screen.findViewById(R.id.doUpgrade));
        assertEquals(PaymentActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
