/*
 * Robolectric tests of the fetal week image screen. The screen works out the current week from the
 * stored due date. It loads that week's picture through Universal Image Loader in one of three
 * styles, chosen by button1 to button3. It can move to another week by a strip tap, a swipe or the
 * lblRight button that returns to the current week. On the current week the upgrade layout shows
 * and lblRight hides; on any other week the two swap.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.net.zalnenor.base.activity.FetusScreens.dueIn;
import static vn.net.zalnenor.base.activity.FetusScreens.swipe;
import static vn.net.zalnenor.base.activity.FetusScreens.tapStrip;
import static vn.net.zalnenor.base.activity.FetusScreens.tile;

import android.os.Looper;
import android.view.View;

import com.h2team.android.camnangbabau.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BabyImageActivityTest {

    /** Taps a style button and returns the image that the screen starts loading. */
    private static String styleImage(BabyImageActivity screen, int button) {
        // Clearing the memory cache makes the tap start a new load, so the loader has a loading
        // URI registered for the image view.
        ImageLoader.getInstance().clearMemoryCache();
        screen.findViewById(button).performClick();
        // The loader reports its cache key: the asset URI followed by an underscore and the target
        // size.
        String loading = ImageLoader.getInstance().getLoadingUriForView(screen.image);
        // The load runs to completion here, so it cannot leak into the next style tap.
        shadowOf(Looper.getMainLooper()).idle();
        // Cutting at the last underscore drops only the size suffix, so
        // "…/week_image_29.jpg_480x800" becomes "…/week_image_29.jpg" even though the file name
        // has underscores of its own.
        return loading.substring(0, loading.lastIndexOf('_'));
    }

    private static String title(BabyImageActivity screen) {
        return screen.lblTitle.getText().toString();
    }

    @Test
    public void showsTheWeeksImageInEachStyleAndMovesByStripSwipeAndToday() {
        // Eighty days before the due date is day 200 of 280, which the screen shows as week 29.
        dueIn(80); // week 29
        BabyImageActivity screen = Robolectric.buildActivity(BabyImageActivity.class, tile(3)).setup().get();
        assertEquals("TUẦN 29", title(screen));
        assertEquals(View.GONE, screen.lblRight.getVisibility());
        assertEquals(View.VISIBLE, screen.layoutUpgrade.getVisibility());
        assertEquals("assets://40Weeks/Images/week_image_29.jpg", styleImage(screen, R.id.button2));
        assertEquals("assets://40Weeks/3D/week_3d_29.jpg", styleImage(screen, R.id.button3));

        // Strip position 2 is week 3, so the strip counts from week 1 at position 0.
        tapStrip(screen.listviewSub, 2);
        assertEquals("TUẦN 3", title(screen));
        assertEquals(View.GONE, screen.layoutUpgrade.getVisibility());
        assertEquals(View.VISIBLE, screen.lblRight.getVisibility());
        // A swipe with these arguments moves one week forward, from week 3 to week 4.
        swipe(screen.image, 500, 100);
        assertEquals("TUẦN 4", title(screen));
        assertEquals("assets://40Weeks/2D/week_2d_4.jpg", styleImage(screen, R.id.button1));

        // lblRight jumps back to the week worked out from the due date.
        screen.lblRight.performClick();
        assertEquals("TUẦN 29", title(screen));
    }

    @Test
    public void weeksPastFortyShowTheWeekFortyImage() {
        dueIn(-10); // day 290: week 42
        BabyImageActivity screen = Robolectric.buildActivity(BabyImageActivity.class).setup().get();
        assertEquals("TUẦN 42", title(screen));
        // Weeks beyond 40 reuse the week-40 picture while the title keeps the real week.
        assertEquals("assets://40Weeks/Images/week_image_40.jpg", styleImage(screen, R.id.button2));
        // At week 42 the forward swipe leaves the title unchanged.
        swipe(screen.image, 500, 100);
        assertEquals("TUẦN 42", title(screen));
    }
}
