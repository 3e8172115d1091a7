/*
 * Robolectric tests of the ad banner and the upgrade offer that screens get from BaseActivity,
 * using ThaigiaoActivity as the example. openThaigiao writes a due date into the Today row and
 * then builds the screen, so each call starts a new activity that reads the current store. The
 * second test first runs SplashActivity and waits on TestBackend until the payment status from the
 * server reaches Hawk; only after that does the upgrade button lead to PaymentActivity.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.h2team.android.camnangbabau.R;
import com.orhanobut.hawk.Hawk;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.TestBackend;
import app.util.DateUtils;
import app.util.PurchaseManager;
import db.query.DbQueries;
import vn.net.zalnenor.base.dbmanager.model.Today;

/** The banner and the upgrade offer that every screen shares through BaseActivity. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest extends TestBackend {

    /** The prenatal-education screen in its fifth month, where the upgrade offer shows. */
    private static ThaigiaoActivity openThaigiao() {
        Calendar due = Calendar.getInstance();
        // A due date 150 days ahead puts the pregnancy at day 130 of 280.
        due.add(Calendar.DAY_OF_MONTH, 280 - 130);
        Today today = DbQueries.findToday();
        today.dueDate = DateUtils.formatDateTime(due.getTime());
        // Status 1 marks the due date as set, which is the value CalculateActivity stores after a
        // confirmed date.
        today.status = 1;
        today.save();
        return Robolectric.buildActivity(ThaigiaoActivity.class).setup().get();
    }

    @Test
    public void unpaidUsersGetTheBannerAndTheUpgradeOfferPaidUsersNeither() {
        ThaigiaoActivity unpaid = openThaigiao();
        ViewGroup slot = unpaid.findViewById(R.id.layadDisplay);
        assertEquals(1, slot.getChildCount());
        // assertSame checks that the slot holds the application's own ad view object, not just
        // some view.
        assertSame(unpaid.application.getAdView(), slot.getChildAt(0));
        assertEquals(View.VISIBLE, unpaid.layoutUpgrade.getVisibility());

        // The purchase is recorded before a second screen is built, and that new screen is the one
        // checked; the unpaid screen is left as it was.
        PurchaseManager.getInstance(RuntimeEnvironment.getApplication()).setPurchased();
        ThaigiaoActivity paid = openThaigiao();
        assertEquals(0, ((ViewGroup) paid.findViewById(R.id.layadDisplay)).getChildCount());
        assertEquals(View.GONE, paid.findViewById(R.id.layad).getVisibility());
        assertEquals(View.GONE, paid.layoutUpgrade.getVisibility());
    }

    @Test
    public void onceTheServerAllowsPaymentTheUpgradeOpensTheProScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The test blocks until the splash screen's request has stored payment status 1 in Hawk.
        TestBackend.await(() -> Hawk.get("KEY_PAYMENT_STATUS", 0) == 1);
        assertEquals(1, (int) Hawk.get("KEY_PAYMENT_STATUS", 0));
        splash.finish();

        ThaigiaoActivity screen = openThaigiao();
        // The tap goes through PaymentActivityTest.click so the tap is followed through before the
        // started intent is read.
        PaymentActivityTest.click(screen.findViewById(R.id.doUpgrade));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("TAG_PAYMENT", next.getStringExtra("EXTRA_TAG"));
    }
}
