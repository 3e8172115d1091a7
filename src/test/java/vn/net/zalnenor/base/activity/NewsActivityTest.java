/*
 * Robolectric tests cover the news list and its detail screen against the HTTP server TestBackend
 * runs. Page one loads on open and page two on the first pull to refresh; a third refresh brings a
 * "no more" alert, and a tapped item opens the article. Loading is asynchronous, so each step
 * waits with TestBackend.await until a visible result appears. The last test stops the server
 * first to reach the offline path.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.h2team.android.camnangbabau.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import api.TestBackend;
import models.NewsItem;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest extends TestBackend {

    private static NewsActivity open() throws InterruptedException {
        NewsActivity screen = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // Waits for either outcome: the list shows after a load, or the screen finishes when
        // loading fails.
        TestBackend.await(() -> screen.listView.getVisibility() == View.VISIBLE || screen.isFinishing());
        return screen;
    }

    private static int count(ListView list) {
        // ListView counts header and footer rows too; subtracting them leaves only the news items.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String title(ListView list, int position) {
        // Positions include the header row, so position 1 is the first news item.
        return ((NewsItem) list.getItemAtPosition(position)).Title;
    }

    private static String lastAlert() {
        ShadowAlertDialog alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Returns null while no alert has been shown.
        return alert == null ? null : alert.getMessage().toString();
    }

    @Test
    public void pagesOneAndTwoListTheirNewsThenNoMoreAndATapOpensTheArticle() throws Exception {
        NewsActivity screen = open();
        ListView list = screen.listView.getRefreshableView();
        assertEquals(3, count(list));
        assertEquals("Mẹ bầu nên ăn gì trong ba tháng đầu", title(list, 1));

        // A refresh loads the next page: 3 items plus 2 makes 5.
        screen.listView.setRefreshing();
        TestBackend.await(() -> !screen.listView.isRefreshing());
        assertEquals(5, count(list));
        assertEquals("Chuẩn bị đồ đi sinh", title(list, 4));
        screen.listView.setRefreshing();
        TestBackend.await(() -> !screen.listView.isRefreshing());
        // A further refresh adds nothing: an alert appears and the count stays at 5.
        assertEquals("Không có thêm dữ liệu!", lastAlert());
        assertEquals(5, count(list));

        list.performItemClick(null, 1, list.getItemIdAtPosition(1));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        // The detail screen loads its HTML with loadDataWithBaseURL once the article arrives,
        // which is what the wait looks for.
        TestBackend.await(() -> shadowOf(detail.mWebView).getLastLoadDataWithBaseURL() != null);
        assertEquals("Mẹ bầu nên ăn gì trong ba tháng đầu", ((TextView) detail.findViewById(R.id.lblTitle)).getText().toString());
        assertTrue(shadowOf(detail.mWebView).getLastLoadDataWithBaseURL().data.contains("<p>Ăn đủ bữa, uống đủ nước và bổ sung axit folic.</p>"));
    }

    @Test
    public void withoutTheServerTheListSaysSoAndCloses() throws Exception {
        // With the server stopped before opening, the first request fails.
        TestBackend.stop();
        NewsActivity screen = open();
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.no_ineternet), lastAlert());
    }
}
