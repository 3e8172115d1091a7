/*
 * Checks the article screens against the bundled database under Robolectric. ArticleActivity lists
 * the articles of the category id given in EXTRA_ARTICLE_ID. ArticleDetailActivity renders a
 * single Articles object into a WebView. ArticleWithSectionActivity groups several categories
 * under section headers chosen by a string key in EXTRA_ARTICLE. Taps are simulated on adapter
 * views, and each started intent is read back from Robolectric's shadow of the activity.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.h2team.android.camnangbabau.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import db.query.DbQueries;
import vn.net.zalnenor.base.dbmanager.model.Articles;

@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Builds a fresh row view from the adapter, with no recycled view. The row is not attached to
     * the list; it is only read for its texts or passed to a click.
     */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Returns the next intent the screen started, or null when the tap started nothing, as a
     * header tap does.
     */
    static Intent click(Activity screen, ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void aCategoryListsItsArticlesAndOpensThemAndTheFoodsLink() {
        Intent intent = new Intent().putExtra("EXTRA_ARTICLE_ID", 11);
        ArticleActivity screen = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        assertEquals("THỰC PHẨM", text(screen.getWindow().getDecorView(), R.id.lblTitle));
        // two articles and the footer of the foods category
        assertEquals(3, screen.listView.getAdapter().getCount());
        assertEquals("Thực phẩm tốt cho bà bầu", text(row(screen.listView, 0), R.id.txtFoodName));
        assertEquals("Hàng ngày nên ăn gì?", text(row(screen.listView, 1), R.id.txtFoodName));

        // Position 1 is the second article, and the detail screen receives it whole as a
        // serializable Articles under EXTRA_ARTICLE.
        Intent detail = click(screen, screen.listView, 1);
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Hàng ngày nên ăn gì?", ((Articles) detail.getSerializableExtra("EXTRA_ARTICLE")).title);

        // The footer's link opens through its own button, not an item click, as an ACTION_VIEW
        // intent carrying the link as its data.
        row(screen.listView, 2).findViewById(R.id.btn_open_web).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://recipes.example/mon_an", web.getDataString());
    }

    @Test
    public void otherCategoriesHaveNoFooter() {
        Intent intent = new Intent().putExtra("EXTRA_ARTICLE_ID", 24);
        ArticleActivity screen = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        // The row count equals the category's article count exactly, so no footer row is added.
        assertEquals(DbQueries.listArticlesByCate(24).size(), screen.listView.getAdapter().getCount());
        assertEquals("LÀM VIỆC SAU SINH", text(screen.getWindow().getDecorView(), R.id.lblTitle));
    }

    @Test
    public void anArticleShowsItsImageTitleAndContent() throws IOException {
        Articles article = DbQueries.findArticleById(15);
        // The detail screen is given the article object itself, not its id.
        Intent intent = new Intent().putExtra("EXTRA_ARTICLE", article);
        ArticleDetailActivity screen = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        assertEquals("CÁC TƯ THẾ KHI CHUYỂN DẠ", text(screen.getWindow().getDecorView(), R.id.lblTitle));

        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
        // Relative src paths in the page resolve against the app's assets folder through this base
        // URL.
        assertEquals("file:///android_asset/", page.baseUrl);
        assertTrue(page.data.contains("src=\"ArticleImages/14-Labor/art_14_1.jpg\""));
        assertTrue(page.data.contains("CÁC TƯ THẾ KHI CHUYỂN DẠ"));
        // the labour position pictures are pointed at their own folder
        assertTrue(page.data.contains("src=\"ArticleImages/14-Labor/Positions/Labour-Positions_1.jpg\""));
        // open throws IOException if an image path does not exist in assets, which fails the test.
        // Closing the stream releases it.
        screen.getAssets().open("ArticleImages/14-Labor/art_14_1.jpg").close();
        screen.getAssets().open("ArticleImages/14-Labor/Positions/Labour-Positions_1.jpg").close();
    }

    @Test
    public void theHusbandArticlesComeUnderTheirSectionHeaders() {
        // Here EXTRA_ARTICLE carries a string key choosing the section layout, while the detail
        // screen reads the same key as an Articles object.
        Intent intent = new Intent().putExtra("EXTRA_ARTICLE", "EXTRA_ARTICLE_HUSBAND");
        ArticleWithSectionActivity screen = Robolectric.buildActivity(ArticleWithSectionActivity.class, intent).setup().get();
        ListView list = screen.listView;
        assertEquals("NGƯỜI CHỒNG CẦN LÀM GÌ", text(screen.getWindow().getDecorView(), R.id.lblTitle));
        // Four rows: a header, the one article from category 8, a second header, and the one
        // article from category 21.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("KHI VỢ MANG THAI", text(row(list, 0), R.id.txtTitle));
        assertEquals(DbQueries.listArticlesByCate(8).get(0).title, text(row(list, 1), R.id.txtFoodName));
        assertEquals("SAU KHI VỢ SINH", text(row(list, 2), R.id.txtTitle));
        assertEquals(DbQueries.listArticlesByCate(21).get(0).title, text(row(list, 3), R.id.txtFoodName));

        // A header row starts nothing.
        assertNull(click(screen, list, 0));
        Intent detail = click(screen, list, 3);
        assertEquals(DbQueries.listArticlesByCate(21).get(0).title, ((Articles) detail.getSerializableExtra("EXTRA_ARTICLE")).title);
    }

    @Test
    public void theVitaminArticlesEndWithArticle120() {
        Intent intent = new Intent().putExtra("EXTRA_ARTICLE", "EXTRA_ARTICLE_VITAMIN");
        ArticleWithSectionActivity screen = Robolectric.buildActivity(ArticleWithSectionActivity.class, intent).setup().get();
        ListView list = screen.listView;
        assertEquals("BÀI VIẾT THAM KHẢO", text(screen.getWindow().getDecorView(), R.id.lblTitle));
        // Six rows. Positions 1 and 3 are the first articles of categories 5 and 18, and the list
        // ends with the SAU SINH header followed by article 120, which is looked up by id rather
        // than by category.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals(DbQueries.listArticlesByCate(5).get(0).title, text(row(list, 1), R.id.txtFoodName));
        assertEquals(DbQueries.listArticlesByCate(18).get(0).title, text(row(list, 3), R.id.txtFoodName));
        assertEquals("SAU SINH", text(row(list, 4), R.id.txtTitle));
        assertEquals(DbQueries.findArticleById(120).title, text(row(list, 5), R.id.txtFoodName));
    }
}
