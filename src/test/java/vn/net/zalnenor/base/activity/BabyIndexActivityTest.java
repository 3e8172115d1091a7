/*
 * Robolectric test of the fetal index table screen, opened from the tile(11) intent. The screen
 * adds a header row and one row per week into llContener. A tap on a header cell opens an alert
 * that explains that column. A tap on a week row opens an alert with that week's measurements, and
 * the imageRight button opens a web page tagged TAG_BABY_INDEX.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.net.zalnenor.base.activity.FetusScreens.tile;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.h2team.android.camnangbabau.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BabyIndexActivityTest {

    private static String latestTitle() {
        // The dialog's title and message are read through its Robolectric shadow, which records
        // what the builder set.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    private static String latestMessage() {
        // Returns the full message text, so callers check only its opening with startsWith.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void theTableExplainsItsColumnsAndWeeksAndLinksToMoreInfo() {
        BabyIndexActivity screen = Robolectric.buildActivity(BabyIndexActivity.class, tile(11)).setup().get();
        assertEquals("CHỈ SỐ THAI NHI", screen.lblTitle.getText().toString());
        // the header row, then weeks 6 to 40
        assertEquals(36, screen.llContener.getChildCount());

        // The header's txt_3 cell is the BPD column; one header row plus weeks 6 to 40 make the 36
        // children.
        screen.llContener.getChildAt(0).findViewById(R.id.txt_3).performClick();
        assertEquals("BPD", latestTitle());
        assertTrue(latestMessage().startsWith("Đường kính lưỡng đỉnh"));

        // Child i holds week i + 5, because child 1 is week 6, so child 7 is week 12.
        View week12 = screen.llContener.getChildAt(7);
        assertEquals("12", ((TextView) week12.findViewById(R.id.txt_1)).getText().toString());
        week12.performClick();
        assertEquals("Tuần Thai 12", latestTitle());
        assertTrue(latestMessage().startsWith("Chiều dài đầu - chân: 53 mm\nĐường kinh lưỡng đỉnh: 21 mm"));
        // from week 21 the length is in centimetres
        screen.llContener.getChildAt(16).performClick();
        assertTrue(latestMessage().startsWith("Chiều dài đầu - chân: 26,7 cm\nĐường kinh lưỡng đỉnh: 52 mm"));

        screen.findViewById(R.id.imageRight).performClick();
        Intent info = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("TAG_BABY_INDEX", info.getStringExtra("EXTRA_TAG"));
    }
}
