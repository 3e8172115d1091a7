/*
 * Robolectric tests of FetusActivity, the THAI NHI tab. The first test checks that the grid holds
 * one tile per screen in the listed order and that each tile starts its screen. The second checks
 * that the bottom tabs start the other tab screens and finish this one, but only when the last tap
 * was more than a second earlier, and that back finishes the screen.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.net.zalnenor.base.activity.FetusScreens.click;

import android.content.Intent;
import android.os.Looper;

import com.h2team.android.camnangbabau.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FetusActivityTest {

    @Test
    public void eachTileOpensItsScreen() {
        // The array order must match the grid adapter's positions, because tile i is expected to
        // start screens[i].
        Class<?>[] screens = {SettingActivity.class, CalculateActivity.class, WeeklyActivity.class,
                BabyImageActivity.class, VideoActivity.class, NamesActivity.class, SizeGuide2Activity.class,
                ThaigiaoActivity.class, TuviActivity.class, BabyPhotoActivity.class, KicksCountActivity.class,
                BabyIndexActivity.class};
        FetusActivity fetus = Robolectric.buildActivity(FetusActivity.class).setup().get();
        assertEquals("THAI NHI", fetus.lblTitle.getText().toString());
        // The tile count must equal the array length, so a new tile also needs a new entry here.
        assertEquals(screens.length, fetus.gridView.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            fetus.gridView.performItemClick(null, i, i);
            Intent started = shadowOf(fetus).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Position 4 (VideoActivity) must also carry EXTRA_ARTICLE_ID 1.
            if (i == 4) {
                assertEquals(1, started.getIntExtra("EXTRA_ARTICLE_ID", 0));
            }
        }
        // Tiles open their screens on top without finishing the tab.
        assertFalse(fetus.isFinishing());
    }

    @Test
    public void theBottomTabsSwitchTabOnceASecondAndBackLeaves() {
        int[] tabs = {R.id.btn1, R.id.btn3, R.id.btn4, R.id.btn5};
        Class<?>[] screens = {TodayActivity.class, PregnancyActivity.class, BabyActivity.class, MoreActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            FetusActivity fetus = Robolectric.buildActivity(FetusActivity.class).setup().get();
            // Moving the main looper's clock ahead two seconds puts this tap more than a second
            // after the previous iteration's tap; without it, the tap would be dropped as in the
            // case below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            click(fetus.findViewById(tabs[i]));
            assertEquals(screens[i].getName(), shadowOf(fetus).getNextStartedActivity().getComponent().getClassName());
            assertTrue(fetus.isFinishing());
        }

        // a tab tap within a second of the last one is dropped
        FetusActivity fetus = Robolectric.buildActivity(FetusActivity.class).setup().get();
        // No idle happens after the loop's last tap, so this tap falls within the second and
        // starts nothing.
        click(fetus.findViewById(R.id.btn3));
        assertNull(shadowOf(fetus).getNextStartedActivity());
        assertFalse(fetus.isFinishing());

        fetus.onBackPressed();
        assertTrue(fetus.isFinishing());
    }
}
