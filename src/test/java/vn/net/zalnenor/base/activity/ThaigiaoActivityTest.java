package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.h2team.android.camnangbabau.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.DateUtils;
import db.query.DbQueries;
import vn.net.zalnenor.base.dbmanager.model.Today;

@RunWith(RobolectricTestRunner.class)
public class ThaigiaoActivityTest {

    /** 130 days of pregnancy: the fifth month. */
    private static ThaigiaoActivity openInMonth5() {
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_MONTH, 280 - 130);
        Today today = DbQueries.findToday();
        today.dueDate = DateUtils.formatDateTime(due.getTime());
        today.status = 1;
        today.save();
        return Robolectric.buildActivity(ThaigiaoActivity.class).setup().get();
    }

    private static void assertMonth(ThaigiaoActivity screen, int month) {
        assertEquals(month, screen.currentArticle.articleId);
        String page = shadowOf(screen.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("src=\"ArticleImages/16-Education/art_16_" + month + ".jpg\""));
        assertTrue(page.contains(DbQueries.findArticle(16, month).title.toUpperCase()));
        assertTrue(page.contains(DbQueries.findArticle(16, month).content));
    }

    private static void swipe(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 210, 0));
    }

    @Test
    public void theMonthsArticleShowsAndMovesByStripSwipeAndToday() {
        ThaigiaoActivity screen = openInMonth5();
        assertMonth(screen, 5);
        assertEquals(View.GONE, screen.lblRight.getVisibility());

        ((ViewGroup) screen.listviewSub.getChildAt(0)).getChildAt(1).performClick();
        assertMonth(screen, 2);
        assertEquals(View.VISIBLE, screen.lblRight.getVisibility());

        swipe(screen.webView, 400, 100);
        assertMonth(screen, 3);
        swipe(screen.webView, 100, 400);
        swipe(screen.webView, 100, 400);
        swipe(screen.webView, 100, 400);
        // month 1 is the first
        assertMonth(screen, 1);

        screen.lblRight.performClick();
        assertMonth(screen, 5);
    }

    @Test
    public void unpaidUsersSeeTheUpgradeBannerFromMonth4() {
        ThaigiaoActivity screen = openInMonth5();
        assertEquals(View.VISIBLE, screen.layoutUpgrade.getVisibility());
        ArticleActivityTest.boundClick(screen.findViewById(R.id.doUpgrade));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.dialogBtnClose).performClick();
        ArticleActivityTest.boundClick(screen.findViewById(R.id.doClose));
        assertEquals(View.GONE, screen.layoutUpgrade.getVisibility());

        ((ViewGroup) screen.listviewSub.getChildAt(0)).getChildAt(2).performClick();
        assertEquals(View.GONE, screen.layoutUpgrade.getVisibility());
        ((ViewGroup) screen.listviewSub.getChildAt(0)).getChildAt(3).performClick();
        assertEquals(View.VISIBLE, screen.layoutUpgrade.getVisibility());
    }
}
