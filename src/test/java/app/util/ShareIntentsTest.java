/*
 * Checks that ShareIntents starts a link from the activity given to its latest getInstance call,
 * not from an earlier one that has since been destroyed. Screen records intents instead of
 * launching them, so the test can count what each activity was asked to start.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShareIntentsTest {

    /** A screen that keeps what it was asked to start. */
    public static class Screen extends Activity {
        /**
         * Intents passed to startActivity, in call order; nothing is launched.
         */
        final List<Intent> started = new ArrayList<>();

        @Override
        public void startActivity(Intent intent) {
            started.add(intent);
        }
    }

    @Test
    public void aLinkOpensFromTheScreenThatAsksNotFromAClosedOne() {
        ActivityController<Screen> closed = Robolectric.buildActivity(Screen.class).setup();
        ShareIntents.getInstance(closed.get()).openFacebookPage("1", "https://facebook.com/a");
        // The first screen is paused, stopped and destroyed before the second getInstance call. A
        // link sent to it afterwards would therefore go to a closed activity.
        closed.pause().stop().destroy();

        Screen shown = Robolectric.buildActivity(Screen.class).setup().get();
        ShareIntents.getInstance(shown).openFacebookPage("1", "https://facebook.com/a");
        // The closed screen holds only its own earlier intent, so its count stays 1.
        assertEquals(1, closed.get().started.size());
        assertEquals("https://facebook.com/a", shown.started.get(0).getDataString());
    }
}
