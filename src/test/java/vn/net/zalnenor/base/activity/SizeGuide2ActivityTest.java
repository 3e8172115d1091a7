/*
 * Robolectric checks of the size-guide screen. FetusScreens.dueIn sets a due date, and the screen
 * opens on the week derived from it, in the category chosen by the tile intent or in fruit when
 * there is none. assertShows compares the name, quote, length and weight labels with text built
 * from the week number, so a change to those formats breaks every case. The week then moves
 * through the strip, image swipes and the bounds 1..40, and the category moves through button2 and
 * button3.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.net.zalnenor.base.activity.FetusScreens.click;
import static vn.net.zalnenor.base.activity.FetusScreens.dueIn;
import static vn.net.zalnenor.base.activity.FetusScreens.swipe;
import static vn.net.zalnenor.base.activity.FetusScreens.tapStrip;
import static vn.net.zalnenor.base.activity.FetusScreens.tile;

import android.content.Intent;
import android.os.Looper;

import com.h2team.android.camnangbabau.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SizeGuide2ActivityTest {

    private static void assertShows(SizeGuide2Activity screen, String name, int week) {
        assertEquals(name, screen.size_name.getText().toString());
        assertEquals("Tuần " + week + ": bé lớn lên từng ngày.", screen.quote.getText().toString());
        assertEquals("Chiều dài tuần " + week, screen.height.getText().toString());
        assertEquals("Cân nặng tuần " + week, screen.weight.getText().toString());
    }

    @Test
    public void showsTheCurrentWeeksSizeAndChangesWeekAndCategory() {
        // dueIn takes the number of days left until the due date, not days of pregnancy.
        dueIn(80); // week 29
        SizeGuide2Activity screen = Robolectric.buildActivity(SizeGuide2Activity.class, tile(6)).setup().get();
        assertShows(screen, "Quả tuần 29", 29);

        // The memory cache is emptied before the category changes, so the later
        // getLoadingUriForView check sees a pending load for the new image.
        ImageLoader.getInstance().clearMemoryCache();
        click(screen.findViewById(R.id.button2));
        assertShows(screen, "Thú tuần 29", 29);
        screen.findViewById(R.id.button3).performClick();
        assertEquals("Bánh tuần 29", screen.size_name.getText().toString());
        // The loading URI carries extra text after the file name, so only its prefix is compared.
        assertTrue(ImageLoader.getInstance().getLoadingUriForView(screen.image).startsWith("assets://SizeGuide_new/sweets_29.jpg_"));
        // Running queued main-looper work lets the image load finish before the strip is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        // Strip positions are zero-based, so position 4 is week 5.
        tapStrip(screen.listviewSub, 4);
        assertShows(screen, "Bánh tuần 5", 5);
        // A leftward swipe (x 500 to 100) moves forward one week: 5 becomes 6, and the category
        // stays on sweets.
        swipe(screen.image, 500, 100);
        assertShows(screen, "Bánh tuần 6", 6);

        // The table opens in WebviewActivity with the same tag that WebviewActivityTest uses to
        // check the marked week.
        screen.findViewById(R.id.imageRight).performClick();
        Intent table = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), table.getComponent().getClassName());
        assertEquals("TAG_SIZE_GUIDE", table.getStringExtra("EXTRA_TAG"));
    }

    @Test
    public void weeksStayWithinTheTable() {
        // Twenty days past the due date gives a week above 40, which the screen shows as 40.
        dueIn(-20); // week 43
        // Without the tile intent the screen starts in the fruit category.
        SizeGuide2Activity screen = Robolectric.buildActivity(SizeGuide2Activity.class).setup().get();
        assertShows(screen, "Quả tuần 40", 40);
        // A forward swipe at week 40 stays at 40.
        swipe(screen.image, 500, 100);
        assertShows(screen, "Quả tuần 40", 40);
        // Position 0 is week 1, so the backward swipe that follows checks the lower bound.
        tapStrip(screen.listviewSub, 0);
        swipe(screen.image, 100, 500);
        assertShows(screen, "Quả tuần 1", 1);
    }
}
