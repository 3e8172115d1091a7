/*
 * Robolectric tests of the weight screen. CanNangActivity pages through daily WeightFatFragment
 * pages, and today's page sits at pager position 29. A page button starts KeyPadActivity for a
 * result, and the typed value comes back to the screen and is stored in the DailyData row for the
 * day. The mother's weight is always stored in pounds, while the chart and text use the unit in
 * PurchaseManager: 1 shows kilograms and 0 shows pounds. The baby value is stored as typed, up to
 * a 99.9 limit. The settings button opens SelectUnitActivity.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.h2team.android.camnangbabau.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.util.DateStrings;
import app.util.PurchaseManager;
import app.weight.WeightFatFragment;
import db.query.DbQueries;
import vn.net.zalnenor.base.dbmanager.model.DailyData;

@RunWith(RobolectricTestRunner.class)
public class CanNangActivityTest {

    private static WeightFatFragment todaysPage(CanNangActivity screen) {
        // The looper is drained so the pager has added its fragments before one is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The pager adapter tags each page "android:switcher:<pager id>:<position>", and position
        // 29 is today's page.
        return (WeightFatFragment) screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.graph_act_vp_input + ":29");
    }

    /** Taps the page's button, types the keys on the keypad, presses OK and hands the result back. */
    private static void enter(CanNangActivity screen, int button, int... keys) {
        todaysPage(screen).getView().findViewById(button).performClick();
        // The page started the keypad for a result, so its intent is captured here rather than
        // through the plain started-activity queue.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(KeyPadActivity.class.getName(), started.intent.getComponent().getClassName());
        KeyPadActivity keyPad = Robolectric.buildActivity(KeyPadActivity.class, started.intent).setup().get();
        for (int key : keys) {
            keyPad.findViewById(key).performClick();
        }
        keyPad.findViewById(R.id.buttonOk).performClick();
        // The keypad's result code and data are handed back to the screen, which a real device
        // would do when the keypad finished.
        shadowOf(screen).receiveResult(started.intent, shadowOf(keyPad).getResultCode(), shadowOf(keyPad).getResultIntent());
    }

    @Test
    public void weightsTypedOnTheKeypadAreStoredInPoundsChartedAndShownInTheChosenUnit() {
        PurchaseManager store = PurchaseManager.getInstance(RuntimeEnvironment.getApplication());
        store.setWeightUnit(1);
        ActivityController<CanNangActivity> controller = Robolectric.buildActivity(CanNangActivity.class).setup();
        CanNangActivity screen = controller.get();

        // The keys type 6, 5, dot, 5, which is 65.5 in the kilogram unit set above.
        enter(screen, R.id.btnEditWeight, R.id.button6, R.id.button5, R.id.buttonDot, R.id.button5);
        enter(screen, R.id.btnEditFat, R.id.button2, R.id.buttonDot, R.id.button5);

        // stored in pounds: 65.5 kg / 0.45359236 = 144.4 lb
        DailyData row = DbQueries.findDailyDataByDate(DateStrings.today().replace("/", ""));
        assertEquals(144.4, row.mummyWeight, 0.01);
        assertEquals(2.5, row.babyWeight, 0.001);
        // the chart's mother line has today's point (x index 29), in kilograms
        ILineDataSet mother = screen.mChart.getData().getDataSetByIndex(0);
        assertEquals(1, mother.getEntryCount());
        Entry point = mother.getEntryForIndex(0);
        assertEquals(29, point.getXIndex());
        assertEquals(65.5, point.getVal(), 0.05);
        // The left axis tops out at 1.25 times the mother value: 65.5 × 1.25 = 81.875.
        assertEquals(65.5 * 1.25, screen.mChart.getAxisLeft().getAxisMaxValue(), 0.05);
        assertEquals(2.5, screen.mChart.getData().getDataSetByIndex(1).getEntryForIndex(0).getVal(), 0.01);
        assertEquals("65.5 KG", todaysPage(screen).weightText.getText().toString());

        // in pounds the stored value is shown and charted as it is
        store.setWeightUnit(0);
        // Resuming makes the screen read the unit again and redraw the text and chart.
        controller.pause().resume();
        assertEquals("144.4 LBS", todaysPage(screen).weightText.getText().toString());
        assertEquals(144.4, screen.mChart.getData().getDataSetByIndex(0).getEntryForIndex(0).getVal(), 0.01);
    }

    @Test
    public void aDaySavedEmptyTakesTheNextTypedWeightWhole() {
        PurchaseManager.getInstance(RuntimeEnvironment.getApplication()).setWeightUnit(1);
        CanNangActivity screen = Robolectric.buildActivity(CanNangActivity.class).setup().get();
        // Pressing OK with no keys saves the day as 0.
        enter(screen, R.id.btnEditWeight);
        assertEquals("0.0 KG", todaysPage(screen).weightText.getText().toString());

        // 65 kg is stored as 65 / 0.45359236 ≈ 143.3 lb, and it shows as 65.0 KG.
        enter(screen, R.id.btnEditWeight, R.id.button6, R.id.button5);
        assertEquals(65 / 0.45359236, DbQueries.findDailyDataByDate(DateStrings.today().replace("/", "")).mummyWeight, 0.05);
        assertEquals("65.0 KG", todaysPage(screen).weightText.getText().toString());
    }

    @Test
    public void aFatTypedAboveItsLimitIsStoredAtTheLimit() {
        CanNangActivity screen = Robolectric.buildActivity(CanNangActivity.class).setup().get();
        // The keys type 100, which is above the limit, so 99.9 is stored.
        enter(screen, R.id.btnEditFat, R.id.button1, R.id.button0, R.id.button0);
        assertEquals(99.9, DbQueries.findDailyDataByDate(DateStrings.today().replace("/", "")).babyWeight, 0.001);
    }

    @Test
    public void theSettingsButtonOpensTheUnitListWhoseTapStoresTheUnit() {
        PurchaseManager.getInstance(RuntimeEnvironment.getApplication()).setWeightUnit(0);
        CanNangActivity screen = Robolectric.buildActivity(CanNangActivity.class).setup().get();
        screen.findViewById(R.id.imageRight).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectUnitActivity.class.getName(), started.getComponent().getClassName());

        SelectUnitActivity units = Robolectric.buildActivity(SelectUnitActivity.class, started).setup().get();
        ListView list = units.mListView;
        // the stored unit (0, pounds) is ticked
        View row0 = list.getAdapter().getView(0, null, list);
        // The row of the stored unit shows the tick2 image.
        assertEquals(R.drawable.tick2, shadowOf(((ImageView) row0.findViewById(R.id.item_hightlight)).getDrawable()).getCreatedFromResId());
        // The row view is passed along so the list's click listener gets a real view for position
        // 1.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        // The tap stores unit 1 and closes the list.
        assertEquals(1, PurchaseManager.getInstance(units).getWeightUnit());
        assertTrue(units.isFinishing());
    }
}
