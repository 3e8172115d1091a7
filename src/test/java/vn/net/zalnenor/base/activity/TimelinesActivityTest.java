/*
 * Checks the milestones list and its detail page. The list has one row per DbQueries.listTimelines
 * entry, with names in stored order. Clicking a row starts TimelinesDetailActivity with the
 * Timelines object under EXTRA_ARTICLE, and that intent is used to build the detail, whose title
 * is the upper-cased name and whose page holds the name and content. The row, text and click
 * helpers come from ArticleActivityTest.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.net.zalnenor.base.activity.ArticleActivityTest.click;
import static vn.net.zalnenor.base.activity.ArticleActivityTest.row;
import static vn.net.zalnenor.base.activity.ArticleActivityTest.text;

import android.content.Intent;
import android.webkit.WebView;

import com.h2team.android.camnangbabau.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import db.query.DbQueries;
import vn.net.zalnenor.base.dbmanager.model.Timelines;

@RunWith(RobolectricTestRunner.class)
public class TimelinesActivityTest {

    @Test
    public void theMilestonesAreListedAndOneOpensItsPage() {
        TimelinesActivity screen = Robolectric.buildActivity(TimelinesActivity.class).setup().get();
        assertEquals("MỐC THỜI GIAN", text(screen.getWindow().getDecorView(), R.id.lblTitle));
        assertEquals(DbQueries.listTimelines().size(), screen.listView.getAdapter().getCount());
        assertEquals("Bé biết lẫy", text(row(screen.listView, 0), R.id.txtFoodName));
        assertEquals("Bé biết đi", text(row(screen.listView, 3), R.id.txtFoodName));

        // click returns the intent started by tapping position 2, the third milestone.
        Intent intent = click(screen, screen.listView, 2);
        assertEquals(TimelinesDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The milestone travels whole as a Serializable extra, and its fields are what the detail
        // page is compared with.
        Timelines milestone = (Timelines) intent.getSerializableExtra("EXTRA_ARTICLE");
        assertEquals("Bé biết bò", milestone.name);

        TimelinesDetailActivity detail = Robolectric.buildActivity(TimelinesDetailActivity.class, intent).setup().get();
        // The detail title is the milestone name in upper case.
        assertEquals("BÉ BIẾT BÒ", text(detail.getWindow().getDecorView(), R.id.lblTitle));
        String page = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains(">Bé biết bò</span>"));
        assertTrue(page.contains(milestone.content));
    }
}
