/*
 * Checks WebviewActivity, which picks what to show from EXTRA_TAG. Fixed pages load from assets by
 * URL, while the size table, fortune reports, shop product and ads unit are generated as HTML; the
 * ads unit data comes from TestBackend. The tests read pages back through ShadowWebView's last URL
 * or last loadDataWithBaseURL call, and call WebViewClient methods by hand to check link handling.
 * The ads tests start TestBackend, and it is stopped once after the whole class.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.net.zalnenor.base.activity.ArticleActivityTest.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.activeandroid.query.Select;
import com.h2team.android.camnangbabau.R;

import java.io.IOException;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import api.TestBackend;
import app.util.BabyFortune;
import app.util.DateUtils;
import db.query.DbQueries;
import models.AdsUnit;
import vn.net.zalnenor.base.dbmanager.model.ShopProducts;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    private static WebviewActivity open(Intent intent) {
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    /**
     * Runs once after all tests in the class.
     */
    @AfterClass
    public static void stopBackend() throws Exception {
        TestBackend.stop();
    }

    private static Intent tag(String tag) {
        return new Intent().putExtra("EXTRA_TAG", tag);
    }

    private static ShadowWebView web(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webView));
    }

    private static String title(Activity screen) {
        return text(screen.getWindow().getDecorView(), R.id.lblTitle);
    }

    @Test
    public void theAssetPagesLoadTheirShippedHtml() throws IOException {
        // Each row holds the tag, the expected title and the asset path.
        String[][] pages = {
                {"TAG_KICKS_COUNT", "CỬ ĐỘNG THAI NHI?", "HTML/kicks_count.html"},
                {"TAG_BABY_INDEX", "Ý NGHĨA CÁC KÝ HIỆU", "HTML/baby_index.html"},
                {"TAG_APP_CONYEU", "SỔ TIÊM CHỦNG", "HTML/app_conyeu.html"},
                {"TAG_VITAMIN", "BỔ SUNG VITAMIN", "HTML/vitamin_index.html"}};
        for (String[] page : pages) {
            WebviewActivity screen = open(tag(page[0]));
            assertEquals(page[1], title(screen));
            // Asset pages load by asset URL rather than as an HTML string.
            assertEquals("file:///android_asset/" + page[2], web(screen).getLastLoadedUrl());
            // Opening the asset throws IOException if the file is not shipped.
            screen.getAssets().open(page[2]).close();
        }

        // AssetWebviewActivity reads the same EXTRA_TAG key.
        AssetWebviewActivity detail = Robolectric.buildActivity(AssetWebviewActivity.class, tag("TAG_WONDER_WEEK")).setup().get();
        assertEquals("CHI TIẾT", title(detail));
        assertEquals("file:///android_asset/WonderWeek/detail.html", web(detail).getLastLoadedUrl());
        detail.getAssets().open("WonderWeek/detail.html").close();
    }

    @Test
    public void theVitaminPageLeadsToItsArticles() {
        WebviewActivity screen = open(tag("TAG_VITAMIN"));
        // The top-right label opens the vitamin articles.
        screen.findViewById(R.id.lblRight).performClick();
        Intent more = shadowOf(screen).getNextStartedActivity();
        assertEquals(ArticleWithSectionActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("EXTRA_ARTICLE_VITAMIN", more.getStringExtra("EXTRA_ARTICLE"));

        WebView webView = screen.findViewById(R.id.webView);
        // Robolectric's WebView fires no page callbacks, so onPageFinished is called here; btn_ref
        // only becomes visible after it.
        web(screen).getWebViewClient().onPageFinished(webView, "file:///android_asset/HTML/vitamin_index.html");
        View button = screen.findViewById(R.id.btn_ref);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals("EXTRA_ARTICLE_VITAMIN", shadowOf(screen).getNextStartedActivity().getStringExtra("EXTRA_ARTICLE"));
    }

    @Test
    public void theCompanionAppLinkOpensTheApp() {
        WebviewActivity screen = open(tag("TAG_APP_CONYEU"));
        WebView webView = screen.findViewById(R.id.webView);
        // Returning true shows the client handles this link itself; it starts an activity whose
        // data ends with the companion app's id.
        assertTrue(web(screen).getWebViewClient().shouldOverrideUrlLoading(webView, "http://app_conyeu/"));
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().endsWith("id=com.h2tech.conyeu"));
    }

    @Test
    public void theSizeTableMarksTheCurrentWeek() {
        // 14 days of pregnancy, which the table marks as week 2.
        FetusScreens.dueIn(280 - 14);
        WebviewActivity screen = open(tag("TAG_SIZE_GUIDE"));
        assertEquals("BẢNG KÍCH THƯỚC", title(screen));
        String page = web(screen).getLastLoadDataWithBaseURL().data;
        // Other weeks' cells are plain text, while the current week's name and height are in bold.
        assertTrue(page.contains(">Tuần thứ 1</td><td width=\"30%\" align=\"center\" style=\"border: 1px solid;\">" + DbQueries.findSizeGuide(1).heightMetric + "<"));
        assertTrue(page.contains("<b>Tuần thứ 2</b></td><td width=\"30%\" align=\"center\" style=\"border: 1px solid;\"><b>" + DbQueries.findSizeGuide(2).heightMetric + "</b>"));
        // The table runs through week 40.
        assertTrue(page.contains(DbQueries.findSizeGuide(40).weightMetric));
    }

    @Test
    public void theFortunePagesShowTheReportOfTheCallersData() {
        // The expected text comes from the same BabyFortune singleton, so these checks cover how
        // EXTRA_DATA reaches each report, not the report content.
        BabyFortune fortune = BabyFortune.getInstance();
        WebviewActivity screen = open(tag("TAG_NAMING_NUMEROLOGY").putExtra("EXTRA_DATA", "Nguyễn Minh An"));
        assertEquals("BÌNH GIẢI CHI TIẾT", title(screen));
        assertTrue(web(screen).getLastLoadDataWithBaseURL().data.contains(fortune.nameReport("Nguyễn Minh An")));

        // The two parent years are joined by a hyphen and split by the screen into ints.
        screen = open(tag("TAG_NAME_MATCHES_PARENTS").putExtra("EXTRA_DATA", "1990-1992"));
        assertTrue(web(screen).getLastLoadDataWithBaseURL().data.contains(fortune.nameSuggestions(1990, 1992)));

        // A third hyphen-joined value adds the child's year.
        screen = open(tag("TAG_YEAR_MATCHES_PARENTS").putExtra("EXTRA_DATA", "1990-1992-2026"));
        assertTrue(web(screen).getLastLoadDataWithBaseURL().data.contains(fortune.compareYears(1990, 1992, 2026)));

        Date date = DateUtils.parseDateTime("2026/05/20 00:00:00");
        // The date is passed as a Serializable extra.
        screen = open(tag("TAG_CAESAREAN_DATE").putExtra("EXTRA_DATA", date));
        assertTrue(web(screen).getLastLoadDataWithBaseURL().data.contains(fortune.dayReport(date)));

        // The int picks the element, and the title changes to match.
        screen = open(tag("TAG_NAMING_FENGSHUI").putExtra("EXTRA_DATA", 2));
        assertEquals("TÊN MỆNH THỦY", title(screen));
        assertTrue(web(screen).getLastLoadDataWithBaseURL().data.contains(fortune.elementReport(2)));
    }

    @Test
    public void aShopProductShowsItsNameImageAndPrice() throws IOException {
        // The product row with id 2 is read straight from the database.
        ShopProducts product = new Select().from(ShopProducts.class).where("Id = ?", 2).executeSingle();
        WebviewActivity screen = open(tag("TAG_SHOP_PRODUCTION").putExtra("TAG_SHOP_PRODUCTION", product));
        assertEquals("CHI TIẾT SẢN PHẨM", title(screen));
        ShadowWebView.LoadDataWithBaseURL page = web(screen).getLastLoadDataWithBaseURL();
        // The base URL points at the product image folder, so the page's relative image src
        // resolves there.
        assertEquals("file:///android_asset/BonBonImages/", page.baseUrl);
        assertTrue(page.data.contains("<b>" + product.pName + "</b>"));
        assertTrue(page.data.contains("src=\"shop_product_2.jpg\""));
        assertTrue(page.data.contains("Giá tham khảo: " + product.pPrice));
        assertTrue(page.data.contains(product.pDes));
        screen.getAssets().open("BonBonImages/shop_product_2.jpg").close();
    }

    private static WebviewActivity openAdsUnit(int adsId) throws Exception {
        // The backend is started before the activity, so the screen's request reaches it.
        TestBackend.start();
        AdsUnit unit = new AdsUnit();
        unit.ads_id = adsId;
        unit.ads_title = "Vitamin tổng hợp cho mẹ bầu";
        unit.ads_short_des = "Bổ sung sắt";
        // Only the path is given; the page prefixes it with the media host.
        unit.ads_image = "/ads/11.jpg";
        return open(tag("TAG_ADS_UNIT").putExtra("TAG_ADS_UNIT", unit));
    }

    @Test
    public void anAdsUnitShowsItsPartnerPageAndLogsAContactTap() throws Exception {
        WebviewActivity screen = openAdsUnit(11);
        // The partner data arrives asynchronously; await polls until the screen stores it.
        TestBackend.await(() -> screen.partnerInfo != null);
        assertEquals(View.GONE, screen.loadingIndicator.getVisibility());
        assertEquals("Nhà thuốc Thử Nghiệm", title(screen));
        String page = web(screen).getLastLoadDataWithBaseURL().data;
        // The image URL is the media host joined with the unit's image path.
        assertTrue(page.contains("src=\"http://media.example/ads/11.jpg\""));
        assertTrue(page.contains("VITAMIN TỔNG HỢP CHO MẸ BẦU"));
        assertTrue(page.contains("<p>Viên uống mỗi ngày một viên.</p>"));
        assertTrue(page.contains("<li>Hotline: <a href=\"http://open_partner_phone\">0900000001</a></li>"));
        assertFalse(page.contains("Zalo:"));

        WebView webView = screen.findViewById(R.id.webView);
        // The website link is intercepted and opened as a separate activity with the partner's
        // site.
        assertTrue(web(screen).getWebViewClient().shouldOverrideUrlLoading(webView, "http://open_partner_website"));
        assertEquals("http://nhathuoc.example", shadowOf(screen).getNextStartedActivity().getDataString());
        // Interaction logs are sent asynchronously, so both entries are awaited, and a failed read
        // counts as not yet.
        TestBackend.await(() -> {
            try {
                String kept = TestBackend.kept("/ads_api/ads_interaction");
                return kept.contains("Contact: Website") && kept.contains("Select Ads Unit");
            } catch (IOException e) {
                return false;
            }
        });
        // Both entries are re-read once the wait has passed.
        assertTrue(TestBackend.kept("/ads_api/ads_interaction").contains("Select Ads Unit"));
        assertTrue(TestBackend.kept("/ads_api/ads_interaction").contains("Contact: Website"));
    }

    @Test
    public void anAdsUnitThatFailsToLoadOffersAReload() throws Exception {
        // Id 99 makes the backend request fail, so the screen shows the reload button.
        WebviewActivity screen = openAdsUnit(99);
        View reload = screen.findViewById(R.id.doReload);
        TestBackend.await(() -> reload.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, reload.getVisibility());
        // The reload hides the button at once and retries; the retry fails again, so it reappears.
        reload.performClick();
        assertEquals(View.GONE, reload.getVisibility());
        TestBackend.await(() -> reload.getVisibility() == View.VISIBLE);
    }
}
