/*
 * Drives the partner catalogue under Robolectric, with TestBackend answering its requests. Item
 * −12 on the pregnancy tab starts AdsActivity, and choosing a category in the dropdown loads that
 * category's units into the grid. Tapping a unit starts WebviewActivity with the unit as an extra,
 * and a category with no units shows an empty message that names it.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.h2team.android.camnangbabau.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.TestBackend;
import models.AdsUnit;

@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest extends TestBackend {

    /** Picks a category in the dropdown and waits for its units. */
    private static void choose(AdsActivity screen, int category, int units) throws InterruptedException {
        // Selecting the item starts the load. The wait needs the recorded category, the grid count
        // and a hidden loading view all to hold, so a grid still showing the previous category
        // cannot pass.
        screen.btn_order.setSelectedItem(category);
        TestBackend.await(() -> screen.currentType == category && screen.mGridView.getCount() == units
                && screen.loading.getVisibility() != View.VISIBLE);
    }

    /** The BÀ BẦU tab's item -12 opens the partner catalogue. */
    private static AdsActivity openFromPregnancyTab() {
        PregnancyActivity tab = Robolectric.buildActivity(PregnancyActivity.class).setup().get();
        // Lets the tab's posted work run so its items are filled before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < tab.items.size(); i++) {
            if (tab.items.get(i).itemId == -12) {
                tab.gridView.performItemClick(tab.gridView.getChildAt(i), i, i);
            }
        }
        // The intent the tab asked to start is also used to build AdsActivity, so the screen
        // receives the same extras.
        Intent next = shadowOf(tab).getNextStartedActivity();
        assertEquals(AdsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AdsActivity.class, next).setup().get();
    }

    @Test
    public void aCategoryListsItsUnitsATapOpensTheUnitsPageAndAnEmptyOneSaysSo() throws Exception {
        AdsActivity screen = openFromPregnancyTab();
        assertEquals("BÀ BẦU KHÁM PHÁ", ((TextView) screen.findViewById(R.id.lblTitle)).getText().toString());
        choose(screen, 2, 1);
        assertEquals(1, screen.mGridView.getCount());
        View cell = screen.mGridView.getAdapter().getView(0, null, screen.mGridView);
        assertEquals("Phòng khám sản phụ khoa", ((TextView) cell.findViewById(R.id.label)).getText().toString());

        screen.mGridView.performItemClick(cell, 0, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("TAG_ADS_UNIT", next.getStringExtra("EXTRA_TAG"));
        // EXTRA_TAG names the key under which the unit is passed, and the unit arrives as a
        // serializable AdsUnit with id 21.
        assertEquals(21, ((AdsUnit) next.getSerializableExtra("TAG_ADS_UNIT")).ads_id);

        // Category 3 has no units, so the grid empties and the empty message shows that category's
        // name.
        choose(screen, 3, 0);
        assertEquals(0, screen.mGridView.getCount());
        assertEquals(View.VISIBLE, screen.textviewEmpty.getVisibility());
        assertEquals("Không có dữ liệu ở chuyên mục 'Thai sản trọn gói'!", screen.textviewEmpty.getText().toString());
    }
}
