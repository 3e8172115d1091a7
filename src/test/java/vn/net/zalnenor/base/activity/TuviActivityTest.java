/*
 * Checks the baby horoscope screens, which read the due date from the Today row. TuviActivity has
 * three tabs. button1 renders an overview page into the WebView: solar and lunar dates, day, month
 * and year names, good hours, solar term, star and mansion. button2 lists the 12 western signs and
 * button3 the 12 zodiac animals. In both lists the baby's entry has a white row background, and a
 * click opens a detail activity with the entry under EXTRA_ARTICLE. HoroscopeActivity is a
 * stand-alone sign list with the same marking.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.net.zalnenor.base.activity.ArticleActivityTest.click;
import static vn.net.zalnenor.base.activity.ArticleActivityTest.row;
import static vn.net.zalnenor.base.activity.ArticleActivityTest.text;
import static vn.net.zalnenor.base.activity.NamesActivityTest.tap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.activeandroid.query.Delete;
import com.h2team.android.camnangbabau.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import db.query.DbQueries;
import vn.net.zalnenor.base.dbmanager.model.Horoscope;
import vn.net.zalnenor.base.dbmanager.model.ThapNhiTinhBatTu;
import vn.net.zalnenor.base.dbmanager.model.Today;
import vn.net.zalnenor.base.dbmanager.model.TuVi;

@RunWith(RobolectricTestRunner.class)
public class TuviActivityTest {

    /** The due date as the settings screen stores it: Tết Giáp Thìn, 10/2/2024. */
    private static void setDueDate() {
        Today today = DbQueries.findToday();
        // The stored text uses the year/month/day hour:minute:second form.
        today.dueDate = "2024/02/10 00:00:00";
        today.status = 1;
        today.save();
    }

    /**
     * Works for any activity whose layout has a WebView with this id, so it serves TuviActivity
     * and both detail screens.
     */
    private static String page(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    private static boolean highlighted(ListView list, int position) {
        // The row background must be a ColorDrawable, or the cast throws; a white colour counts as
        // marked.
        return ((ColorDrawable) row(list, position).getBackground()).getColor() == Color.WHITE;
    }

    @Test
    public void theOverviewShowsTheLunarDayOfTheDueDate() {
        TuviActivity screen = Robolectric.buildActivity(TuviActivity.class).setup().get();
        // The fresh database has no due date yet, so the overview shows a prompt instead of the
        // report.
        assertTrue(page(screen).contains("Nội dung này chỉ được hiển thị khi bạn đã chọn ngày dự sinh cho bé!"));

        setDueDate();
        // A new activity is built after saving, so the page is rendered from the stored date.
        screen = Robolectric.buildActivity(TuviActivity.class).setup().get();
        assertEquals("TỬ VI CHO BÉ", text(screen.getWindow().getDecorView(), R.id.lblTitle));
        String page = page(screen);
        // These strings pin the solar-to-lunar conversion and the day, month and year names for
        // the stored date.
        assertTrue(page.contains("Dương lịch: 10/2/2024 (Thứ bảy)<br>Âm lịch: 1/1/2024<br>Ngày Giáp Thìn - Tháng Bính Dần - Năm Giáp Thìn"));
        assertTrue(page.contains("Giờ Hoàng Đạo:</b><br>Dần (3-5), Thìn (7-9), Tỵ (9-11), Thân (15-17), Dậu (17-19), Hợi (21-23)"));
        assertTrue(page.contains("Tiết Khí:</b><br>Lập xuân"));
        assertTrue(page.contains("Sao:</b><br>Đê Thổ Lạc"));
        assertTrue(page.contains("Nhị Thập Bát Tú:</b><br>Sao Đê."));

        // without the mansion's row the text stays empty instead of crashing the screen
        new Delete().from(ThapNhiTinhBatTu.class).execute();
        // The screen is rebuilt after all mansion rows are deleted, and the mansion line ends with
        // an empty value.
        screen = Robolectric.buildActivity(TuviActivity.class).setup().get();
        assertTrue(page(screen).contains("Nhị Thập Bát Tú:</b><br><br>"));
    }

    @Test
    public void theConstellationTabMarksTheBabysSignAndOpensIt() {
        setDueDate();
        TuviActivity screen = Robolectric.buildActivity(TuviActivity.class).setup().get();
        tap(screen, R.id.button2);
        ListView list = screen.findViewById(R.id.listView);
        // The list shown by the sign tab is the same ListView the overview tab hides again.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(12, list.getAdapter().getCount());
        // 10/2 is in Bảo Bình (20/1 - 18/2), the 11th sign
        assertTrue(highlighted(list, 10));
        // Only the baby's sign is marked, checked here against the first row.
        assertTrue(!highlighted(list, 0));
        Intent detail = click(screen, list, 10);
        assertEquals(HoroscopeDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The detail is built from the intent the list click fired.
        HoroscopeDetailActivity sign = Robolectric.buildActivity(HoroscopeDetailActivity.class, detail).setup().get();
        assertEquals("BẢO BÌNH", text(sign.getWindow().getDecorView(), R.id.lblTitle));
        String page = page(sign);
        // The image number is the list position plus one: position 10 gives image 11.
        assertTrue(page.contains("Horoscope/zodiac_11.png"));
        // The symbol and lucky number appear as adjacent styled paragraphs.
        assertTrue(page.contains("Ký hiệu: Người mang nước</p><p style=\"color:#022410;\">Con số may mắn: 4"));
        assertTrue(page.contains(((Horoscope) detail.getSerializableExtra("EXTRA_ARTICLE")).content));
    }

    @Test
    public void theZodiacTabMarksTheYearsAnimalAndOpensIt() {
        setDueDate();
        TuviActivity screen = Robolectric.buildActivity(TuviActivity.class).setup().get();
        tap(screen, R.id.button3);
        ListView list = screen.findViewById(R.id.listView);
        assertEquals(12, list.getAdapter().getCount());
        // Giáp Thìn: the dragon, 5th animal
        assertTrue(highlighted(list, 4));
        assertTrue(!highlighted(list, 3));
        Intent detail = click(screen, list, 4);
        assertEquals(ConGiapDetailActivity.class.getName(), detail.getComponent().getClassName());

        ConGiapDetailActivity animal = Robolectric.buildActivity(ConGiapDetailActivity.class, detail).setup().get();
        assertEquals("TUỔI THÌN", text(animal.getWindow().getDecorView(), R.id.lblTitle));
        String page = page(animal);
        // Again position plus one: position 4 gives image 5.
        assertTrue(page.contains("12ConGiap/congiap_5.png"));
        assertTrue(page.contains("Con vật: Rồng</p><p style=\"color:#022410;\">Đặc trưng: Mạnh mẽ"));
        assertTrue(page.contains(((TuVi) detail.getSerializableExtra("EXTRA_ARTICLE")).content));

        tap(screen, R.id.button1);
        // Going back to the overview hides the list rather than removing it.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void theHoroscopeListMarksTheSignAndOpensIt() {
        setDueDate();
        HoroscopeActivity screen = Robolectric.buildActivity(HoroscopeActivity.class).setup().get();
        // HoroscopeActivity uses the same title as TuviActivity.
        assertEquals("TỬ VI CHO BÉ", text(screen.getWindow().getDecorView(), R.id.lblTitle));
        ListView list = screen.findViewById(R.id.listView);
        assertEquals("Bạch Dương", text(row(list, 0), R.id.text_row_title));
        assertEquals("21/3 - 19/4", text(row(list, 0), R.id.text_row_time));
        // The stand-alone list marks the same sign as the tab, at position 10.
        assertTrue(highlighted(list, 10));
        // Clicking a row that is not the baby's sign still opens its detail, carrying that row's
        // Horoscope.
        Intent detail = click(screen, list, 0);
        assertEquals(HoroscopeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Bạch Dương", ((Horoscope) detail.getSerializableExtra("EXTRA_ARTICLE")).name);
    }
}
