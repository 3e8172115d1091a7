/*
 * Robolectric test of the child illness list: four entries, a search box that filters by name with
 * or without Vietnamese accents, and a tap that opens an alert with the illness name and its
 * content.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BenhTreEmActivityTest {

    @Test
    public void illnessesAreSearchedByNameWithOrWithoutAccentsAndOneShowsItsContent() {
        BenhTreEmActivity screen = Robolectric.buildActivity(BenhTreEmActivity.class).setup().get();
        assertEquals(4, screen.listView.getAdapter().getCount());

        // The unaccented "tieu chay" still matches exactly one entry.
        screen.inputSearch.setText("tieu chay");
        assertEquals(1, screen.listView.getAdapter().getCount());
        screen.inputSearch.setText("Sốt");
        assertEquals(1, screen.listView.getAdapter().getCount());
        // After the "Sốt" filter, position 0 is the one remaining entry.
        screen.listView.performItemClick(null, 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sốt", shadowOf(dialog).getTitle().toString());
        assertEquals(true, shadowOf(dialog).getMessage().toString().startsWith("Trẻ sốt khi"));
    }
}
