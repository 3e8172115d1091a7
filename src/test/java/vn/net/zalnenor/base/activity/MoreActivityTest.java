/*
 * Robolectric tests drive the "more" screen. An unpaid user gets the upgrade dialog from each of
 * the five pro buttons, a paid user starts the matching tool activity, and the menu grid and a
 * bottom tab start their own screens. Each test builds the activity with setup, drains the main
 * looper with idle so that posted work has run, and reads started screens through started.
 * Purchase state lives in the PurchaseManager singleton, so the paid test sets it before the
 * activity is built.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.h2team.android.camnangbabau.R;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import app.util.PurchaseManager;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
    /**
     * Order matters: the paid test pairs index i here with index i of its tools array, so both
     * lists must stay in the same order.
     */
    static final int[] PRO_TOOLS = {R.id.btn_pro0, R.id.btn_pro1, R.id.btn_pro2, R.id.btn_pro3, R.id.btn_pro4};

    /**
     * Runs everything queued on the paused main looper; without it, work posted during setup or a
     * click would not have happened yet when the assertions run.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call pops one intent off the shadow's queue of started activities, so a second call
     * only sees a later start; it returns null when nothing was started.
     */
    private static String started(MoreActivity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void anUnpaidUserIsOfferedTheUpgradeInsteadOfTheProTools() {
        MoreActivity screen = Robolectric.buildActivity(MoreActivity.class).setup().get();
        idle();
        // Every button must show the offer and start nothing; closing the dialog each time means
        // getLatestDialog on the next pass returns the newly opened one.
        for (int id : PRO_TOOLS) {
            screen.findViewById(id).performClick();
            Dialog offer = ShadowDialog.getLatestDialog();
            assertEquals("Mua phiên bản PRO", ((TextView) offer.findViewById(R.id.dialogTitle)).getText().toString());
            assertNull(started(screen));
            offer.findViewById(R.id.dialogBtnClose).performClick();
            assertFalse(offer.isShowing());
        }

        // buying leads to the purchase dialog, whose purchase fails with the stand-in: still unpaid
        screen.findViewById(R.id.btn_pro3).performClick();
        // The offer's purchase button opens a second dialog, and the next line clicks the purchase
        // button of that newer dialog, since getLatestDialog returns whichever was shown last.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogBtnPurchase).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogBtnPurchase).performClick();
        idle();
        // startsWith allows the toast to carry extra text after the failure string.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(screen.getString(R.string.iap_failse_content)));
        assertFalse(PurchaseManager.getInstance(screen).isPurchased());
        assertNull(started(screen));
    }

    @Test
    public void aPaidUserOpensEachProToolFromTheFirstOpenOn() {
        // Marked paid on the application context before the activity exists, so the very first
        // bind already routes the buttons to the tools.
        PurchaseManager.getInstance(RuntimeEnvironment.getApplication()).setPurchased();
        ActivityController<MoreActivity> controller = Robolectric.buildActivity(MoreActivity.class).setup();
        MoreActivity screen = controller.get();
        idle();
        Class<?>[] tools = {ChooseCaesareanDateActivity.class, ChooseYearBirthMatchesParentsActivity.class,
                ChooseNameMatchParentsActivity.class, ChooseNamingFengShuiActivity.class, ChooseNamingNumerologyActivity.class};
        for (int i = 0; i < tools.length; i++) {
            screen.findViewById(PRO_TOOLS[i]).performClick();
            assertEquals(tools[i].getName(), started(screen));
        }

        // coming back to the screen binds the tools again
        controller.pause().resume();
        for (int i = 0; i < tools.length; i++) {
            screen.findViewById(PRO_TOOLS[i]).performClick();
            assertEquals(tools[i].getName(), started(screen));
        }
    }

    @Test
    public void theMenuOpensItsScreensAndTheTabsSwitch() {
        MoreActivity screen = Robolectric.buildActivity(MoreActivity.class).setup().get();
        idle();
        assertEquals("THÔNG TIN KHÁC", ((TextView) screen.findViewById(R.id.lblTitle)).getText().toString());
        GridViewWithHeaderAndFooter grid = screen.findViewById(R.id.gridView);
        // Header cells come first in the grid's positions and fill whole rows, so the first menu
        // item sits at headers × columns; for example, one header in a three-column grid puts item
        // 0 at position 3.
        int first = grid.getHeaderViewCount() * grid.getNumColumns();
        grid.performItemClick(null, first, 0);
        assertEquals(ArticleDetailActivity.class.getName(), started(screen));
        grid.performItemClick(null, first + 1, 1);
        assertEquals(HoroscopeActivity.class.getName(), started(screen));
        grid.performItemClick(null, first + 2, 2);
        assertEquals(ResetAppActivity.class.getName(), started(screen));
        grid.performItemClick(null, first + 5, 5);
        // The share item starts a chooser, so the action is read from the intent wrapped in its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // The simulated clock is moved two seconds on before the tab tap, which is expected to
        // start FetusActivity and finish this screen.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        NamesActivityTest.tap(screen, R.id.btn2);
        assertEquals(FetusActivity.class.getName(), started(screen));
        assertTrue(screen.isFinishing());
    }
}
