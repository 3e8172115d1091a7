/*
 * Checks the prenatal education screen, which shows one article from category 16 for each
 * pregnancy month, picked from the due date. assertMonth checks both currentArticle's id and the
 * rendered WebView HTML: image path, upper-cased title and content taken from
 * DbQueries.findArticle(16, month). The first test moves the month through the strip, swipes and
 * lblRight; the second covers the upgrade banner, its offer dialog and its dismissal.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.net.zalnenor.base.activity.FetusScreens.click;
import static vn.net.zalnenor.base.activity.FetusScreens.dueIn;
import static vn.net.zalnenor.base.activity.FetusScreens.swipe;
import static vn.net.zalnenor.base.activity.FetusScreens.tapStrip;

import android.app.Dialog;
import android.view.View;

import com.h2team.android.camnangbabau.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import db.query.DbQueries;

@RunWith(RobolectricTestRunner.class)
public class ThaigiaoActivityTest {

    /** 130 days of pregnancy: the fifth month. */
    private static ThaigiaoActivity openInMonth5() {
        // dueIn takes the days left, so 280 - 130 leaves 150 to go.
        dueIn(280 - 130);
        return Robolectric.buildActivity(ThaigiaoActivity.class).setup().get();
    }

    private static void assertMonth(ThaigiaoActivity screen, int month) {
        // The article id equals the month number, so month m's article is looked up as id m.
        assertEquals(month, screen.currentArticle.articleId);
        String page = shadowOf(screen.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("src=\"ArticleImages/16-Education/art_16_" + month + ".jpg\""));
        assertTrue(page.contains(DbQueries.findArticle(16, month).title.toUpperCase()));
        assertTrue(page.contains(DbQueries.findArticle(16, month).content));
    }

    @Test
    public void theMonthsArticleShowsAndMovesByStripSwipeAndToday() {
        ThaigiaoActivity screen = openInMonth5();
        assertMonth(screen, 5);
        assertEquals(View.GONE, screen.lblRight.getVisibility());

        // Strip position 1 is month 2; lblRight appears once the shown month differs from the
        // current one.
        tapStrip(screen.listviewSub, 1);
        assertMonth(screen, 2);
        assertEquals(View.VISIBLE, screen.lblRight.getVisibility());

        // A leftward swipe moves forward, 2 to 3; three backward swipes would reach 0 but stop at
        // 1.
        swipe(screen.webView, 400, 100);
        assertMonth(screen, 3);
        swipe(screen.webView, 100, 400);
        swipe(screen.webView, 100, 400);
        swipe(screen.webView, 100, 400);
        // month 1 is the first
        assertMonth(screen, 1);

        // lblRight jumps back to month 5 from wherever the reader is.
        screen.lblRight.performClick();
        assertMonth(screen, 5);
    }

    @Test
    public void unpaidUsersSeeTheUpgradeBannerFromMonth4() {
        ThaigiaoActivity screen = openInMonth5();
        assertEquals(View.VISIBLE, screen.layoutUpgrade.getVisibility());
        // doUpgrade shows the offer dialog, the latest one Robolectric saw opened.
        click(screen.findViewById(R.id.doUpgrade));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.dialogBtnClose).performClick();
        // doClose hides the banner on this screen.
        click(screen.findViewById(R.id.doClose));
        assertEquals(View.GONE, screen.layoutUpgrade.getVisibility());

        // Position 2 is month 3, below the banner range, so it stays hidden.
        tapStrip(screen.listviewSub, 2);
        assertEquals(View.GONE, screen.layoutUpgrade.getVisibility());
        // Position 3 is month 4, and the banner returns even though it was closed earlier.
        tapStrip(screen.listviewSub, 3);
        assertEquals(View.VISIBLE, screen.layoutUpgrade.getVisibility());
    }
}
