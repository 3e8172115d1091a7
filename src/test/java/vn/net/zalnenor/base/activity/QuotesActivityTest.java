/*
 * Tests QuotesActivity, which keeps the current Quotes in its quote field and mirrors it into
 * txtContent and txtTag. A new quote is loaded either by tapping the refresh icon, which is
 * dropped within a second of the last tap, or by a horizontal swipe on layoutQuotes. Copy and SMS
 * both take the text currently shown. The banner slot holds the application's shared AdView, and
 * DbQueries.randomQuote is checked to return a non-empty quote every time.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.h2team.android.camnangbabau.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import db.query.DbQueries;
import vn.net.zalnenor.base.dbmanager.model.Quotes;

@RunWith(RobolectricTestRunner.class)
public class QuotesActivityTest {

    private static QuotesActivity open() {
        return Robolectric.buildActivity(QuotesActivity.class).setup().get();
    }

    private static String shown(QuotesActivity screen) {
        return screen.txtContent.getText().toString();
    }

    @Test
    public void aRandomQuoteIsShownWithItsTag() {
        QuotesActivity screen = open();
        // The shown text and tag come straight from the loaded quote.
        assertEquals(screen.quote.content, shown(screen));
        assertEquals(screen.quote.tags, screen.txtTag.getText().toString());
        assertEquals("DANH NGÔN VỀ MẸ", screen.lblTitle.getText().toString());
    }

    @Test
    public void theRefreshIconAndASwipeLoadTheNextQuote() {
        QuotesActivity screen = open();
        // Moving the clock forward a second puts the first refresh tap outside the drop window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Quotes first = screen.quote;
        screen.findViewById(R.id.imageRight).performClick();
        Quotes second = screen.quote;
        // assertNotSame checks that a new Quotes object was loaded, not that its text differs.
        assertNotSame(first, second);
        assertEquals(second.content, shown(screen));
        // a second tap within a second is dropped
        screen.findViewById(R.id.imageRight).performClick();
        assertSame(second, screen.quote);

        long now = SystemClock.uptimeMillis();
        screen.layoutQuotes.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 100, 0));
        // A move from x 400 to x 100, 300 px across and 20 px down, counts as a swipe. It loads a
        // new quote even though it comes within a second of the dropped tap, so swipes skip the
        // tap window.
        screen.layoutQuotes.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 120, 0));
        assertNotSame(second, screen.quote);
        assertEquals(screen.quote.content, shown(screen));
        // a long quote can be dragged: the scroll view gets the drag too
        assertTrue(FetusScreens.leavesDragToView(screen.scrollViewMain));
    }

    @Test
    public void shareAndCopyUseTheShownText() {
        QuotesActivity screen = open();
        // Copy puts the shown text into the primary clip as its first item.
        screen.btnCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown(screen), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        screen.btnSms.performClick();
        // The SMS button passes the same text as the sms_body extra.
        assertEquals(shown(screen), shadowOf(screen).getNextStartedActivity().getStringExtra("sms_body"));
    }

    @Test
    public void unpaidUsersGetTheBannerSlot() {
        QuotesActivity screen = open();
        ViewGroup slot = screen.findViewById(R.id.layadDisplay);
        assertEquals(1, slot.getChildCount());
        // The slot holds exactly one child, the very AdView instance owned by the application.
        assertSame(screen.application.getAdView(), slot.getChildAt(0));
        // the stand-in loads no ad, so the frame stays hidden
        assertEquals(View.GONE, screen.findViewById(R.id.layad).getVisibility());
    }

    @Test
    public void aFilledTableAlwaysGivesAQuote() {
        // Twenty draws in a row must each return a quote with non-empty content.
        for (int i = 0; i < 20; i++) {
            Quotes quote = DbQueries.randomQuote();
            assertNotNull(quote);
            assertTrue(quote.content.length() > 0);
        }
    }
}
