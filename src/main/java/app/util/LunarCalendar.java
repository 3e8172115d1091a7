/*
 * Turns a solar date into a Julian day number with jdFromDate, and every other result derives from
 * that number. toLunar finds the new moon that starts the date's lunar month and locates month 11
 * (the month holding the winter solstice) in the surrounding years. It counts months from month 11
 * and, in a 13-month year, shifts the numbers after the first month that has no major term. The
 * can-chi, weekday and mansion methods are modular arithmetic on the day number or on the lunar
 * year and month, and the solar term reads the sun's longitude. All methods are static and
 * stateless, and each lunar accessor recomputes toLunar.
 */
package app.util;

/**
 * The Vietnamese lunar calendar (time zone +7): solar-to-lunar conversion from the new moons and the
 * sun's longitude (Hồ Ngọc Đức's public-domain algorithm), and the can-chi, hours, solar term and
 * mansion of a day. Every method takes a solar date (day, month 1..12, year).
 */
public class LunarCalendar {
    /**
     * Hours east of UT, used to turn astronomical instants into local days.
     */
    private static final double TIME_ZONE = 7.0;

    /**
     * Indexed by the stem numbers that dayStem and the can-chi methods compute, 0..9.
     */
    private static final String[] CAN = {"Giáp", "Ất", "Bính", "Đinh", "Mậu", "Kỷ", "Canh", "Tân", "Nhâm", "Quý"};
    /**
     * Indexed by branch numbers 0..11, which are also the hour branches in getGoodHours.
     */
    private static final String[] CHI = {"Tý", "Sửu", "Dần", "Mão", "Thìn", "Tỵ", "Ngọ", "Mùi", "Thân", "Dậu", "Tuất", "Hợi"};
    private static final String[] WEEKDAYS = {"Chủ nhật", "Thứ hai", "Thứ ba", "Thứ tư", "Thứ năm", "Thứ sáu", "Thứ bảy"};
    /** Hoàng đạo hours by day branch % 6, in hour-branch order from Tý. */
    private static final String[] GOOD_HOURS = {"110100101100", "001101001011", "110011010010", "101100110100", "001011001101", "010010110011"};
    /** The 24 solar terms, from the spring equinox (sun longitude 0). */
    private static final String[] SOLAR_TERMS = {"Xuân phân", "Thanh minh", "Cốc vũ", "Lập hạ", "Tiểu mãn", "Mang chủng",
            "Hạ chí", "Tiểu thử", "Đại thử", "Lập thu", "Xử thử", "Bạch lộ", "Thu phân", "Hàn lộ", "Sương giáng", "Lập đông",
            "Tiểu tuyết", "Đại tuyết", "Đông chí", "Tiểu hàn", "Đại hàn", "Lập xuân", "Vũ thủy", "Kinh trập"};
    /** The 28 mansions (Nhị Thập Bát Tú), from Giác; the day's mansion is (jd + 11) % 28. */
    private static final String[] MANSIONS = {"Giác Mộc Giao", "Cang Kim Long", "Đê Thổ Lạc", "Phòng Nhật Thố", "Tâm Nguyệt Hồ",
            "Vĩ Hỏa Hổ", "Cơ Thủy Báo", "Đẩu Mộc Giải", "Ngưu Kim Ngưu", "Nữ Thổ Bức", "Hư Nhật Thử", "Nguy Nguyệt Yến",
            "Thất Hỏa Trư", "Bích Thủy Du", "Khuê Mộc Lang", "Lâu Kim Cẩu", "Vị Thổ Trĩ", "Mão Nhật Kê", "Tất Nguyệt Ô",
            "Chủy Hỏa Hầu", "Sâm Thủy Viên", "Tỉnh Mộc Hãn", "Quỷ Kim Dương", "Liễu Thổ Chướng", "Tinh Nhật Mã",
            "Trương Nguyệt Lộc", "Dực Hỏa Xà", "Chẩn Thủy Dẫn"};

    private LunarCalendar() {
    }

    /** Julian day number of a Gregorian (or, before 15/10/1582, Julian) date. */
    static int jdFromDate(int dd, int mm, int yy) {
        // a is 1 for January and February, which the formula counts as months 10 and 11 of the
        // previous year so that the leap day falls at the end. Worked: 1/1/2000 gives a = 1, y =
        // 6799, m = 10, and jd = 1 + 306 + 2481635 + 1699 − 67 + 16 − 32045 = 2451545.
        int a = (14 - mm) / 12;
        int y = yy + 4800 - a;
        int m = mm + 12 * a - 3;
        int jd = dd + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
        // Days before 2299161 are recomputed with the Julian leap rule, which drops the century
        // corrections.
        if (jd < 2299161) {
            jd = dd + (153 * m + 2) / 5 + 365 * y + y / 4 - 32083;
        }
        return jd;
    }

    /** Julian day (fractional, UT) of the k-th new moon after the one of 1/1/1900. */
    private static double newMoon(int k) {
        // k / 1236.85 turns lunations into Julian centuries, since a century holds about 1236.85
        // mean months.
        double t = k / 1236.85;
        double t2 = t * t;
        double t3 = t2 * t;
        double dr = Math.PI / 180;
        // The mean new moon is the epoch plus k mean synodic months of 29.53058868 days; c1 then
        // adds periodic corrections built from the sun's anomaly m, the moon's anomaly mpr and the
        // moon's argument of latitude f.
        double jd1 = 2415020.75933 + 29.53058868 * k + 0.0001178 * t2 - 0.000000155 * t3;
        jd1 = jd1 + 0.00033 * Math.sin((166.56 + 132.87 * t - 0.009173 * t2) * dr);
        double m = 359.2242 + 29.10535608 * k - 0.0000333 * t2 - 0.00000347 * t3;
        double mpr = 306.0253 + 385.81691806 * k + 0.0107306 * t2 + 0.00001236 * t3;
        double f = 21.2964 + 390.67050646 * k - 0.0016528 * t2 - 0.00000239 * t3;
        double c1 = (0.1734 - 0.000393 * t) * Math.sin(m * dr) + 0.0021 * Math.sin(2 * dr * m);
        c1 = c1 - 0.4068 * Math.sin(mpr * dr) + 0.0161 * Math.sin(dr * 2 * mpr);
        c1 = c1 - 0.0004 * Math.sin(dr * 3 * mpr);
        c1 = c1 + 0.0104 * Math.sin(dr * 2 * f) - 0.0051 * Math.sin(dr * (m + mpr));
        c1 = c1 - 0.0074 * Math.sin(dr * (m - mpr)) + 0.0004 * Math.sin(dr * (2 * f + m));
        c1 = c1 - 0.0004 * Math.sin(dr * (2 * f - m)) - 0.0006 * Math.sin(dr * (2 * f + mpr));
        c1 = c1 + 0.0010 * Math.sin(dr * (2 * f - mpr)) + 0.0005 * Math.sin(dr * (2 * mpr + m));
        // deltaT converts dynamical time to UT. A separate polynomial applies for t < −11
        // centuries, i.e. years before about 800.
        double deltaT;
        if (t < -11) {
            deltaT = 0.001 + 0.000839 * t + 0.0002261 * t2 - 0.00000845 * t3 - 0.000000081 * t * t3;
        } else {
            deltaT = -0.000278 + 0.000265 * t + 0.000262 * t2;
        }
        return jd1 + c1 - deltaT;
    }

    /** The local day number on which the k-th new moon falls. */
    private static int newMoonDay(int k) {
        // Adding 0.5 moves from a Julian day, which starts at noon, to a day that starts at
        // midnight, and TIME_ZONE/24 shifts UT to local time, so a new moon at 17:30 UT counts on
        // the next local day.
        return (int) Math.floor(newMoon(k) + 0.5 + TIME_ZONE / 24);
    }

    /** The sun's apparent longitude in radians (0..2π) at Julian day jdn (UT). */
    private static double sunLongitude(double jdn) {
        // t is Julian centuries from day 2451545, the same day number that jdFromDate gives for
        // 1/1/2000.
        double t = (jdn - 2451545.0) / 36525;
        double t2 = t * t;
        double dr = Math.PI / 180;
        double m = 357.52910 + 35999.05030 * t - 0.0001559 * t2 - 0.00000048 * t * t2;
        double l0 = 280.46645 + 36000.76983 * t + 0.0003032 * t2;
        double dl = (1.914600 - 0.004817 * t - 0.000014 * t2) * Math.sin(dr * m);
        dl = dl + (0.019993 - 0.000101 * t) * Math.sin(dr * 2 * m) + 0.000290 * Math.sin(dr * 3 * m);
        double l = (l0 + dl) * dr;
        // Reduces the angle into [0, 2π); floor keeps negative angles in range too.
        return l - Math.PI * 2 * Math.floor(l / (Math.PI * 2));
    }

    /** The sun's longitude at the start of a local day, as one of 12 major-term sectors (0..11). */
    private static int sunSector(int dayNumber) {
        // Evaluated at the local midnight that begins the day; each sector spans 30°, so a
        // longitude of 275° gives sector 9.
        return (int) Math.floor(sunLongitude(dayNumber - 0.5 - TIME_ZONE / 24) / Math.PI * 6);
    }

    /** The first day of the lunar month that holds the winter solstice (month 11) of year yy. */
    private static int lunarMonth11(int yy) {
        // Days from the epoch to 31 December, divided by the mean month, give k, the lunation near
        // the end of the year.
        int off = jdFromDate(31, 12, yy) - 2415021;
        int k = (int) Math.floor(off / 29.530588853);
        int nm = newMoonDay(k);
        // Sector 9 or more means the sun has already passed 270°, the winter solstice, at that new
        // moon, so the month containing the solstice began one lunation earlier.
        if (sunSector(nm) >= 9) {
            nm = newMoonDay(k - 1);
        }
        return nm;
    }

    /** The offset after month 11 of the leap month: the first month with no major solar term. */
    private static int leapMonthOffset(int a11) {
        // Adding 0.5 rounds to the lunation index of a11 itself rather than flooring to the one
        // before.
        int k = (int) Math.floor((a11 - 2415021.076998695) / 29.530588853 + 0.5);
        int last;
        int i = 1;
        int arc = sunSector(newMoonDay(k + i));
        do {
            last = arc;
            i++;
            arc = sunSector(newMoonDay(k + i));
        } while (arc != last && i < 14);
        return i - 1;
    }

    /** [0] lunar day, [1] lunar month 1..12, [2] lunar year, [3] 1 for a leap month, else 0. */
    public static int[] toLunar(int day, int month, int year) {
        int dayNumber = jdFromDate(day, month, year);
        int k = (int) Math.floor((dayNumber - 2415021.076998695) / 29.530588853);
        // Tries the next new moon first and falls back to k when that day lies after the date, so
        // monthStart is the latest new moon day on or before dayNumber.
        int monthStart = newMoonDay(k + 1);
        if (monthStart > dayNumber) {
            monthStart = newMoonDay(k);
        }
        int a11 = lunarMonth11(year);
        int b11 = a11;
        int lunarYear;
        // When this year's month 11 starts on or after monthStart, the date falls before it, so
        // counting starts from the previous year's month 11.
        if (a11 >= monthStart) {
            lunarYear = year;
            a11 = lunarMonth11(year - 1);
        } else {
            lunarYear = year + 1;
            b11 = lunarMonth11(year + 1);
        }
        int lunarDay = dayNumber - monthStart + 1;
        // Counts whole months since month 11: a monthStart 59 days after a11 gives diff 2, so
        // month 13, which wraps to 1.
        int diff = (monthStart - a11) / 29;
        int leap = 0;
        int lunarMonth = diff + 11;
        // More than 365 days between successive months 11 means the year holds 13 lunar months.
        if (b11 - a11 > 365) {
            int leapDiff = leapMonthOffset(a11);
            // From the leap month on, each number drops by one, and the leap month repeats the
            // month before it. With leapDiff 4, diff 3 gives month 2 and diff 4 gives month 2 with
            // leap set.
            if (diff >= leapDiff) {
                lunarMonth = diff + 10;
                if (diff == leapDiff) {
                    leap = 1;
                }
            }
        }
        if (lunarMonth > 12) {
            lunarMonth = lunarMonth - 12;
        }
        // Months 11 and 12 found within four months after a11 belong to the lunar year that began
        // before this solar year, so the lunar year is lowered by one.
        if (lunarMonth >= 11 && diff < 4) {
            lunarYear -= 1;
        }
        return new int[]{lunarDay, lunarMonth, lunarYear, leap};
    }

    /** [0] the day's heavenly stem, Giáp = 0. */
    public static int[] dayStem(int day, int month, int year) {
        // For 1/1/2000, jd 2451545: (2451545 + 9) % 10 = 4, Mậu.
        return new int[]{(jdFromDate(day, month, year) + 9) % 10};
    }

    /** [0] the day's earthly branch, Tý = 0. */
    public static int[] dayBranch(int day, int month, int year) {
        // (2451545 + 1) % 12 = 6, Ngọ, so 1/1/2000 is a Mậu Ngọ day.
        return new int[]{(jdFromDate(day, month, year) + 1) % 12};
    }

    /** The earthly branches (Tý = 0) of [0] the day, [1] the lunar month and [2] the lunar year. */
    public static int[] getZodiacIndices(int day, int month, int year) {
        int[] lunar = toLunar(day, month, year);
        // Lunar month 1 always has branch Dần, since (1 + 1) % 12 = 2; lunar year 2025 gives (2025
        // + 8) % 12 = 5, Tỵ.
        return new int[]{dayBranch(day, month, year)[0], (lunar[1] + 1) % 12, (lunar[2] + 8) % 12};
    }

    public static int getLunarDay(int day, int month, int year) {
        return toLunar(day, month, year)[0];
    }

    public static int getLunarMonth(int day, int month, int year) {
        return toLunar(day, month, year)[1];
    }

    public static int getLunarYear(int day, int month, int year) {
        return toLunar(day, month, year)[2];
    }

    public static String getDayCanChi(int day, int month, int year) {
        return CAN[dayStem(day, month, year)[0]] + " " + CHI[dayBranch(day, month, year)[0]];
    }

    public static String getMonthCanChi(int day, int month, int year) {
        int[] lunar = toLunar(day, month, year);
        // Month stems run in a 60-month cycle tied to the year. E.g. month 1 of 2024: (24288 + 1 +
        // 3) % 10 = 2, so Bính Dần.
        return CAN[(lunar[2] * 12 + lunar[1] + 3) % 10] + " " + CHI[(lunar[1] + 1) % 12];
    }

    public static String getYearCanChi(int day, int month, int year) {
        int lunarYear = toLunar(day, month, year)[2];
        // Lunar year 2024: (2024 + 6) % 10 = 0 gives Giáp and (2024 + 8) % 12 = 4 gives Thìn.
        return CAN[(lunarYear + 6) % 10] + " " + CHI[(lunarYear + 8) % 12];
    }

    public static String getWeekdayName(int day, int month, int year) {
        // jd + 1 mod 7 gives 0 for Sunday; 1/1/2000 gives 2451546 % 7 = 6, Thứ bảy.
        return WEEKDAYS[(jdFromDate(day, month, year) + 1) % 7];
    }

    /** The day's six hoàng đạo hours, e.g. "Tý (23-1), Sửu (1-3), ...". */
    public static String getGoodHours(int day, int month, int year) {
        // Branches six apart share a row, so six rows cover all twelve day branches; character i
        // of the row flags hour branch i.
        String mask = GOOD_HOURS[dayBranch(day, month, year)[0] % 6];
        StringBuilder hours = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            if (mask.charAt(i) == '1') {
                if (hours.length() > 0) {
                    hours.append(", ");
                }
                // Hour branch i spans 2i − 1 to 2i + 1 o'clock; % 24 turns Tý's start into 23,
                // giving 23-1 instead of -1-1.
                hours.append(CHI[i]).append(" (").append((i * 2 + 23) % 24).append('-').append((i * 2 + 1) % 24).append(')');
            }
        }
        return hours.toString();
    }

    /** The solar term the sun is in at the end of the day. */
    public static String getSolarTerm(int day, int month, int year) {
        // jdFromDate gives noon UT; adding 0.5 and subtracting 7/24 reaches the local midnight
        // that ends the day.
        double longitude = sunLongitude(jdFromDate(day, month, year) + 0.5 - TIME_ZONE / 24);
        // Each term spans 15°, π/12, so longitude / π × 12 counts terms from 0 at the spring
        // equinox.
        return SOLAR_TERMS[(int) Math.floor(longitude / Math.PI * 12) % 24];
    }

    /** "N.Name": the day's mansion as its number 1..28 (a ThapNhiTinhBatTu Id) and its name. */
    public static String getStarInfo(int day, int month, int year) {
        // 1/1/2000: (2451545 + 11) % 28 = 16, giving 17.Vị Thổ Trĩ.
        int mansion = (jdFromDate(day, month, year) + 11) % 28;
        return (mansion + 1) + "." + MANSIONS[mansion];
    }
}
