/*
 * Checks LunarCalendar's solar-to-lunar conversion against known dates, then the names and indices
 * it derives from a single solar date: Can Chi, weekday, zodiac, good hours, solar term and
 * mansion. Every call takes day, month and year in that order. toLunar returns {lunar day, lunar
 * month, lunar year, leap flag}, where a flag of 1 marks a leap month.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LunarCalendarTest {

    @Test
    public void solarDatesTurnIntoTheirKnownLunarDates() {
        // Tết Giáp Thìn, Tết Canh Tý, 2/9/1945 and the first day of 2000
        assertArrayEquals(new int[]{1, 1, 2024, 0}, LunarCalendar.toLunar(10, 2, 2024));
        assertArrayEquals(new int[]{1, 1, 2020, 0}, LunarCalendar.toLunar(25, 1, 2020));
        assertArrayEquals(new int[]{26, 7, 1945, 0}, LunarCalendar.toLunar(2, 9, 1945));
        // 1/1/2000 comes before that lunar new year, so the lunar year is still 1999 even though
        // the solar year is 2000.
        assertArrayEquals(new int[]{25, 11, 1999, 0}, LunarCalendar.toLunar(1, 1, 2000));
        // the eve of Tết still belongs to the old lunar year
        assertArrayEquals(new int[]{30, 12, 2023, 0}, LunarCalendar.toLunar(9, 2, 2024));
    }

    @Test
    public void leapMonthsAreFoundAndMarked() {
        // 2023 has a leap 2nd month, 2020 a leap 4th month
        assertArrayEquals(new int[]{1, 2, 2023, 1}, LunarCalendar.toLunar(22, 3, 2023));
        assertArrayEquals(new int[]{2, 3, 2023, 0}, LunarCalendar.toLunar(21, 4, 2023));
        assertArrayEquals(new int[]{1, 4, 2020, 1}, LunarCalendar.toLunar(23, 5, 2020));
        assertArrayEquals(new int[]{1, 5, 2020, 0}, LunarCalendar.toLunar(21, 6, 2020));
    }

    @Test
    public void canChiWeekdayAndZodiacOfADay() {
        assertEquals("Mậu Ngọ", LunarCalendar.getDayCanChi(1, 1, 2000));
        // dayStem and dayBranch return arrays whose first element is the index, counting Giáp and
        // Tý as 0. Stem 4 and branch 6 therefore match the Mậu Ngọ name on the line above.
        assertEquals(4, LunarCalendar.dayStem(1, 1, 2000)[0]);
        assertEquals(6, LunarCalendar.dayBranch(1, 1, 2000)[0]);
        assertEquals("Giáp Thìn", LunarCalendar.getDayCanChi(10, 2, 2024));
        assertEquals("Bính Dần", LunarCalendar.getMonthCanChi(10, 2, 2024));
        assertEquals("Giáp Thìn", LunarCalendar.getYearCanChi(10, 2, 2024));
        // The year name follows the lunar year, not the solar one: 9/2/2024 is still lunar 2023.
        assertEquals("Quý Mão", LunarCalendar.getYearCanChi(9, 2, 2024));
        assertEquals("Thứ bảy", LunarCalendar.getWeekdayName(10, 2, 2024));
        // day Thìn, month Dần, year Thìn; the day before: year Mão
        assertArrayEquals(new int[]{4, 2, 4}, LunarCalendar.getZodiacIndices(10, 2, 2024));
        assertEquals(3, LunarCalendar.getZodiacIndices(9, 2, 2024)[2]);
        assertEquals(1, LunarCalendar.getLunarDay(10, 2, 2024));
        assertEquals(1, LunarCalendar.getLunarMonth(10, 2, 2024));
        assertEquals(2024, LunarCalendar.getLunarYear(10, 2, 2024));
    }

    @Test
    public void goodHoursSolarTermAndMansion() {
        // a Ngọ day (1/1/2000) has the hours of a Tý day
        assertEquals("Tý (23-1), Sửu (1-3), Mão (5-7), Ngọ (11-13), Thân (15-17), Dậu (17-19)",
                LunarCalendar.getGoodHours(1, 1, 2000));
        assertEquals("Hạ chí", LunarCalendar.getSolarTerm(21, 6, 2020));
        assertEquals("Lập xuân", LunarCalendar.getSolarTerm(10, 2, 2024));
        assertEquals("Đông chí", LunarCalendar.getSolarTerm(1, 1, 2000));
        // the mansion keeps to its weekday: Đê (Thổ) on a Saturday, and 28 days later again
        assertEquals("3.Đê Thổ Lạc", LunarCalendar.getStarInfo(10, 2, 2024));
        assertEquals("3.Đê Thổ Lạc", LunarCalendar.getStarInfo(9, 3, 2024));
        // One day later the number moves on from 3 to 4.
        assertEquals("4.Phòng Nhật Thố", LunarCalendar.getStarInfo(11, 2, 2024));
    }
}
