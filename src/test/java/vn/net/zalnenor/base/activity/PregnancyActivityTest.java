/*
 * Tests PregnancyActivity's section grid and the screens its items lead to. The default section
 * and the ones picked by button1 and button3 each refill screen.items and the same grid, and
 * tapping an item starts a screen chosen by its itemId. open builds the activity and runs the main
 * looper until it is idle, so work posted during setup has run before any assertion. tap finds an
 * item by id rather than by slot, and returns whatever intent the tap started, or null if it
 * started none. Further tests cover the photo item's dialog, the one-second drop of tab taps, and
 * the first-run hint count.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.h2team.android.camnangbabau.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.PurchaseManager;
import db.query.DbQueries;
import vn.net.zalnenor.base.dbmanager.model.Articles;
import vn.net.zalnenor.base.dbmanager.model.Today;

@RunWith(RobolectricTestRunner.class)
public class PregnancyActivityTest {

    private PregnancyActivity open() {
        PregnancyActivity screen = Robolectric.buildActivity(PregnancyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Taps the grid cell of the item with this id and returns what it started. */
    private Intent tap(PregnancyActivity screen, int itemId) {
        // The index in items is used as both the grid position and the child index, so this relies
        // on the grid having laid out every item as a child.
        for (int i = 0; i < screen.items.size(); i++) {
            if (screen.items.get(i).itemId == itemId) {
                screen.gridView.performItemClick(screen.gridView.getChildAt(i), i, i);
                return shadowOf(screen).getNextStartedActivity();
            }
        }
        // An id that the current section does not list fails the test instead of returning null.
        throw new AssertionError("no item " + itemId);
    }

    private static void click(PregnancyActivity screen, int id) {
        FetusScreens.click(screen.findViewById(id));
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void eachSectionListsItsItemsAndEachItemOpensItsScreen() {
        PregnancyActivity screen = open();
        assertEquals("BÀ BẦU", ((TextView) screen.findViewById(R.id.lblTitle)).getText().toString());
        // The default section lists 21 items.
        assertEquals(21, screen.gridView.getAdapter().getCount());

        Intent articles = tap(screen, 14);
        assertEquals(ArticleActivity.class.getName(), target(articles));
        // Article items pass their own id as EXTRA_ARTICLE_ID, so 14 leads to 14 and 15 leads to
        // 15.
        assertEquals(14, articles.getIntExtra("EXTRA_ARTICLE_ID", 0));
        assertEquals(15, tap(screen, 15).getIntExtra("EXTRA_ARTICLE_ID", 0));
        assertEquals(QuotesActivity.class.getName(), target(tap(screen, -24)));
        Intent vitamin = tap(screen, 18);
        assertEquals(WebviewActivity.class.getName(), target(vitamin));
        assertEquals("TAG_VITAMIN", vitamin.getStringExtra("EXTRA_TAG"));
        assertEquals("EXTRA_ARTICLE_HUSBAND", tap(screen, 101).getStringExtra("EXTRA_ARTICLE"));

        // button1 swaps in another section, and the same grid now reports 8 items.
        click(screen, R.id.button1);
        assertEquals(8, screen.gridView.getAdapter().getCount());
        assertEquals(4, tap(screen, 4).getIntExtra("EXTRA_ARTICLE_ID", 0));
        assertEquals(WebviewActivity.class.getName(), target(tap(screen, 5)));

        click(screen, R.id.button3);
        assertEquals(8, screen.gridView.getAdapter().getCount());
        assertEquals(25, tap(screen, 25).getIntExtra("EXTRA_ARTICLE_ID", 0));
        assertEquals(ArticleWithSectionActivity.class.getName(), target(tap(screen, 21)));
    }

    @Test
    public void theArticleItemsOpenTheArticlesOfTheirIds() {
        PregnancyActivity screen = open();
        // Item -6 carries a serialized Articles whose title matches the database article with id
        // 10, and it does so in both sections.
        Articles article = (Articles) tap(screen, -6).getSerializableExtra("EXTRA_ARTICLE");
        assertEquals(DbQueries.findArticleById(10).title, article.title);

        click(screen, R.id.button1);
        assertEquals(DbQueries.findArticleById(10).title, ((Articles) tap(screen, -6).getSerializableExtra("EXTRA_ARTICLE")).title);

        click(screen, R.id.button3);
        // In the button3 section, item -29 opens ArticleDetailActivity with the content of article
        // 148.
        Intent detail = tap(screen, -29);
        assertEquals(ArticleDetailActivity.class.getName(), target(detail));
        assertEquals(DbQueries.findArticleById(148).content, ((Articles) detail.getSerializableExtra("EXTRA_ARTICLE")).content);
    }

    @Test
    public void thePhotoItemWaitsForTheDueDate() {
        PregnancyActivity screen = open();
        // While Today.status is not 1, this item starts nothing and shows a dialog instead.
        assertNull(tap(screen, -15));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Today today = DbQueries.findToday();
        today.status = 1;
        // Saving status 1 lets the same tap open MyPhotoActivity.
        today.save();
        assertEquals(MyPhotoActivity.class.getName(), target(tap(screen, -15)));
    }

    @Test
    public void theBottomTabsSwitchTabs() {
        // Moving the clock forward a second first puts the first tab tap outside the one-second
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PregnancyActivity screen = open();
        click(screen, R.id.btn1);
        assertEquals(TodayActivity.class.getName(), target(shadowOf(screen).getNextStartedActivity()));
        // A tab switch finishes the screen it leaves.
        assertTrue(screen.isFinishing());

        screen = open();
        // A tap within a second of the last tab tap, on any screen, is dropped.
        click(screen, R.id.btn5);
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Once a full second has passed, the same tap goes through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(screen, R.id.btn5);
        assertEquals(MoreActivity.class.getName(), target(shadowOf(screen).getNextStartedActivity()));
    }

    @Test
    public void theFirstRunHintIsCountedOnce() {
        // Opening the screen records the hint once under the key "PregnancyActivity", and a second
        // opening leaves the count at 1.
        PurchaseManager store = PurchaseManager.getInstance(open());
        assertEquals(1, store.getShownCount("PregnancyActivity"));
        open();
        assertEquals(1, store.getShownCount("PregnancyActivity"));
    }
}
