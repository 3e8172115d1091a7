/*
 * Tests BabyFortune's HTML reports by searching them for exact fragments, markup included, so any
 * change to wording, tags or spacing fails these tests. The cases cover the parents' year elements
 * and the suggested element for the child, a day judged by its lunar date, a name reduced to one
 * digit, and an element report's notice.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class BabyFortuneTest {
    private final BabyFortune fortune = BabyFortune.getInstance();

    private static Date date(int day, int month, int year) {
        Calendar c = Calendar.getInstance();
        // clear zeroes the time fields, so every call gives local midnight of that day. The month
        // is 1-based here and 0-based in Calendar.
        c.clear();
        c.set(year, month - 1, day);
        return c.getTime();
    }

    @Test
    public void theElementOfAYearFollowsItsNapAm() {
        // Canh Ngọ: Thổ, Nhâm Thân: Kim
        String report = fortune.nameSuggestions(1990, 1992);
        // The father's year is the first argument and the mother's the second, as the two labelled
        // lines show.
        assertTrue(report.contains("Tuổi bố: <b>1990</b>, tức mệnh <b>Thổ</b>"));
        assertTrue(report.contains("Tuổi mẹ: <b>1992</b>, tức mệnh <b>Kim</b>"));
        // Thổ gives Kim, Kim gives Thủy
        assertTrue(report.contains("tuổi bố sẽ mang mệnh <b>Kim</b>"));
        assertTrue(report.contains("tuổi mẹ sẽ mang mệnh <b>Thuỷ</b>"));
        // Bính Dần: Hỏa, Mậu Thìn: Mộc, Bính Tý: Thủy
        assertTrue(fortune.nameSuggestions(1986, 1988).contains("tức mệnh <b>Hỏa</b></p><p>- Tuổi mẹ: <b>1988</b>, tức mệnh <b>Mộc</b>"));
        // both the same element: one list only
        String same = fortune.nameSuggestions(1996, 1996);
        assertTrue(same.contains("Do bố và mẹ cùng mệnh <b>Thuỷ</b>"));
        assertTrue(same.contains("nên đặt theo mệnh <b>Mộc</b>"));
    }

    @Test
    public void theDayElementIsJudgedAgainstTheLunarYearElement() {
        // 8/2/2020 is 15/1 Canh Tý, a Tân Tỵ (Kim) day of a Thổ year: Thổ gives Kim
        String good = fortune.dayReport(date(8, 2, 2020));
        // The report gives the lunar date with its year name, and the verdict line combines the
        // hoàng đạo check with the day-against-year element check.
        assertTrue(good.contains("Tức ngày: <b>15 tháng 1 năm Canh Tý 2020</b>"));
        assertTrue(good.contains("Đây là ngày hoàng đạo, có ngũ hành tốt với ngũ hành của năm <b>Canh Tý 2020</b>"));
        // 3/2/2020 is a Bính Tý (Thủy) day: a hoàng đạo day whose element does not pair with Thổ
        String bad = fortune.dayReport(date(3, 2, 2020));
        assertTrue(bad.contains("Đây là ngày hoàng đạo, nhưng ngũ hành không tốt với ngũ hành của năm <b>Canh Tý 2020</b>"));
        // 5/2/2020 (Mậu Dần) is no hoàng đạo day of the first month
        assertTrue(fortune.dayReport(date(5, 2, 2020)).contains("Đây không phải là ngày hoàng đạo"));
        // nearby days that pass both checks are listed
        assertTrue(bad.contains("Một số ngày giờ rất tốt") && bad.contains("<b>8/2/2020</b>"));
    }

    /**
     * A word's sum is reduced by adding its digits: 86 gives 8 + 6 = 14, then 1 + 4 = 5. The word
     * digits 5, 8 and 6 sum to 19, which reduces again to 1. The cases also show that diacritics
     * and letter case leave a word's value unchanged and that a double space adds no word.
     */
    @Test
    public void aNameIsReducedWordByWordToOneDigit() {
        // NGUYEN 86 -> 5, MINH 44 -> 8, AN 15 -> 6; 19 -> 1
        assertTrue(fortune.nameReport("Nguyễn Minh An").contains("tương ứng với số <font color=\"red\">1 (8 dương – 2 âm)</font>"));
        // BINH 33 -> 6, AN 6; 12 -> 3
        assertTrue(fortune.nameReport("Bình  An").contains("tương ứng với số <font color=\"red\">3 ("));
        assertTrue(fortune.nameReport("an").contains("tương ứng với số <font color=\"red\">6 ("));
    }

    @Test
    public void anElementsReportHasItsRedNotice() {
        String element = fortune.elementReport(1);
        assertTrue(element.contains("Đặt tên thuộc hành Kim"));
        assertTrue(element.contains("<p style=\"color:red\"><i><b>Lưu ý:</b>"));
        // The report must not contain a backslash before a quote, which would appear as literal
        // text in the HTML.
        assertFalse(element.contains("\\\""));
    }
}
