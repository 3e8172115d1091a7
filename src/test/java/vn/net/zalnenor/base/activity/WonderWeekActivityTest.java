/*
 * Checks the wonder-week chart screen, whose page text depends on the stored baby name and
 * birthday. Each check stores both, builds the screen under Robolectric and reads the HTML last
 * loaded into its web view.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.h2team.android.camnangbabau.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.DateUtils;
import app.util.PurchaseManager;

@RunWith(RobolectricTestRunner.class)
public class WonderWeekActivityTest {

    private static String page(int babyAgeDays) {
        PurchaseManager store = PurchaseManager.getInstance(RuntimeEnvironment.getApplication());
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.DAY_OF_MONTH, -babyAgeDays);
        store.setBabyName("Bi");
        // Moving today back by the age gives the birthday; a negative age stores no birthday at
        // all instead of a future date.
        store.setBirthday(babyAgeDays < 0 ? "" : DateUtils.formatDateTime(birthday.getTime()));
        WonderWeekActivity screen = Robolectric.buildActivity(WonderWeekActivity.class).setup().get();
        return shadowOf(screen.webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theChartShowsTheBabysWeekAndTheDetailOpens() throws Exception {
        String page = page(45);
        // 45 days is 6 whole weeks and 3 days, so the line gives both numbers.
        assertTrue(page.contains("Bé Bi đang ở tuần 6 và 3 ngày."));
        assertTrue(page.contains("src=\"ww_0.png\""));
        assertTrue(page.contains("<table style=\"width:100%\">"));
        assertFalse(page.contains("%%"));
        // Opening the asset throws if WonderWeek/ww_0.png is missing, which fails the test, so the
        // image the page names must ship with the app.
        RuntimeEnvironment.getApplication().getAssets().open("WonderWeek/ww_0.png").close();

        // A second screen, built on the same stored data, carries the title and the detail button.
        WonderWeekActivity screen = Robolectric.buildActivity(WonderWeekActivity.class).setup().get();
        assertEquals("TUẦN KHỦNG HOẢNG", screen.lblTitle.getText().toString());
        FetusScreens.click(screen.findViewById(R.id.btn_detail));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(AssetWebviewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("TAG_WONDER_WEEK", detail.getStringExtra("EXTRA_TAG"));
    }

    @Test
    public void wholeWeeksHaveNoDaysAndNoBirthdayNoLine() {
        // 42 days is exactly 6 weeks, so no day count follows.
        assertTrue(page(42).contains("Bé Bi đang ở tuần 6."));
        assertFalse(page(-1).contains("đang ở tuần"));
    }
}
