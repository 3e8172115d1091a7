/*
 * Builds HTML report text for choosing a child's birth year, birth day and hour, and name, using
 * element numbers 1..5 (read as elements[n - 1]), stems indexed by year % 10 and branches indexed
 * by branchIndex. compareYears scores father–baby and mother–baby pairs on element, stem and
 * branch tables and adds them into a total out of 100 that is shown in tenths. dayReport converts
 * a date through LunarCalendar and tests the day with isAuspiciousDay and the element cycle, then
 * splits the good hours by element; it calls dailyAnalysis for each of the 30 surrounding days.
 * nameReport reduces a name's letters to one digit, and nameSuggestions and elementReport print
 * name lists per element. The shown methods only read the shared arrays, so results depend only on
 * their arguments and on what LunarCalendar returns.
 */
package app.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BabyFortune {

	/**
	 * Set on the first getInstance call and returned by every later call.
	 */
	private static BabyFortune instance;

	/**
	 * Element numbers run 1..5 and are read as elements[n - 1]. stems is indexed by year % 10, so
	 * a year ending in 0 gives stems[0]. branches is indexed by branchIndex, whose index 0 comes
	 * from year % 12 == 4. hours[i] labels the two-hour slot of branch i, and formatHours prints
	 * these labels.
	 */
	public String[] elements = { "Kim", "Thuỷ", "Hỏa", "Thổ", "Mộc" },
			stems = { "Canh", "Tân", "Nhâm", "Quý", "Giáp", "Ất", "Bính", "Đinh", "Mậu", "Kỷ" },
			branches = { "Tý", "Sửu", "Dần", "Mão", "Thìn", "Tỵ", "Ngọ", "Mùi", "Thân", "Dậu", "Tuất", "Hợi" },
			hours = {  "Tý (23h ⇢ 1h)", "Sửu (1h ⇢ 3h)", "Dần (3h ⇢ 5h)", "Mão (5h ⇢ 7h)", "Thìn (7h ⇢ 9h)", "Tỵ (9h ⇢ 11h)", "Ngọ (11h ⇢ 13h)", "Mùi (13h ⇢ 15h)", "Thân (15h ⇢ 17h)", "Dậu (17h ⇢ 19h)", "Tuất (19h ⇢ 21h)", "Hợi (21h ⇢ 23h)" };

	/**
	 * Private, so instances are only made through getInstance.
	 */
	private BabyFortune() {
	}

	/**
	 * Repeatedly replaces n by the sum of its decimal digits until n is at most 9; for example
	 * 1985 → 23 → 5 and 99 → 18 → 9. Zero and negative inputs skip the loop and are returned
	 * unchanged, so nameNumber and nameReport get 0..9 for any non-negative letter total.
	 */
	private int digitSum(int n) {
		int _sum;

		while (n > 9) {
			_sum = 0;
			// Inside the loop n is greater than 9, so the string has no minus sign and
			// getNumericValue sees only the digits 0..9.
			String s = String.valueOf(n);
			for (int i = 0; i < s.length(); i++) {
				int a = Character.getNumericValue(s.charAt(i));
				_sum = _sum + a;
			}
			n = _sum;
		}

		return n;
	}

	/*
	 * Array index 0: Kim 1: Thủy 2: Hỏa 3: Thổ 4: Mộc
	 */

	private String dailyAnalysis(Date date) {
		// Returns one HTML block for the given day, or null when the day fails either test;
		// dayReport calls it for each neighbouring day. It repeats the lunar, day-stem and element
		// set-up of dayReport, so a rule changed in one must be changed in the other. The day must
		// first pass isAuspiciousDay for its branch and lunar month. Its element, from elementOf
		// of the day stem and day branch, must then generate or be generated by the year element.
		// The hour lists are built only when both tests pass.
		Calendar c = Calendar.getInstance();
		c.setTime(date);

		// Calendar.MONTH counts from 0, so 1 is added to pass a month of 1..12 to LunarCalendar.
		int month = c.get(Calendar.MONTH) + 1;
		int year = c.get(Calendar.YEAR);
		int day = c.get(Calendar.DAY_OF_MONTH);

		// Read below as lunar day [0], month [1] and year [2], which matches their places in the
		// report text.
		int[] lunarDate = LunarCalendar.toLunar(day, month, year);

		int[] dayStem = LunarCalendar.dayStem(day, month, year);
		int dayStemIndex = dayStem[0];
		// shift the day stem into the order of the stems array
		switch (dayStemIndex) {
		// Same as (index + 4) % 10: 0 → 4, 5 → 9, 6 → 0, 9 → 3. A value outside 0..9 matches no
		// case and is kept as it is.
		case 0:
			dayStemIndex = 4;
			break;
		case 1:
			dayStemIndex = 5;
			break;
		case 2:
			dayStemIndex = 6;
			break;
		case 3:
			dayStemIndex = 7;
			break;
		case 4:
			dayStemIndex = 8;
			break;
		case 5:
			dayStemIndex = 9;
			break;
		case 6:
			dayStemIndex = 0;
			break;
		case 7:
			dayStemIndex = 1;
			break;
		case 8:
			dayStemIndex = 2;
			break;
		case 9:
			dayStemIndex = 3;
			break;
		}

		int[] dayZodiac = LunarCalendar.dayBranch(day, month, year);

		int dayElement = elementOf(dayStemIndex, dayZodiac[0]);

		// The lunar year from toLunar, not the Gregorian year, sets the year stem and branch, and
		// so the year element that the day and every hour are compared with.
		int yearStem = lunarDate[2] % 10;
		int yearBranch = branchIndex(lunarDate[2]);
		int yearElement = elementOf(yearStem, yearBranch);
		// Joins the stem and branch names with a space. The text prints it next to the lunar year
		// number three times.
		String yearCanChi = stems[yearStem] + " " + branches[yearBranch];

		String result = null;

		// The lunar month picks which four day branches count. A month outside 1..12 gives false,
		// and the method then returns null.
		if (isAuspiciousDay(dayZodiac[0], lunarDate[1])) {
			// Passes only when the day and year element numbers form a generating pair in
			// either order, so equal elements never pass.
			if (generates(dayElement, yearElement) || generates(yearElement, dayElement)) {
				// good flags the hours allowed for this day branch, and elm gives the stem index
				// of each hour from the day stem. Both are 12-entry string arrays that are parsed
				// as ints below.
				String[] good = goodHourMask(dayZodiac[0]), elm = hourStems(dayStemIndex);
				List<String> v = new ArrayList<String>();
				List<String> a = new ArrayList<String>();
				// Hour i is treated as branch i, so its element is elementOf(hour stem, i). A
				// flagged hour goes to v when its element generates or is generated by the year
				// element, and to a otherwise. Unflagged hours are dropped, and both lists keep
				// the order 0..11.
				for(int i=0; i< 12; i++) {
					// Mask entries are strings, so each one is parsed; only "1" selects the hour.
					if(Integer.parseInt(good[i]) == 1) {
						int hourStem = Integer.parseInt(elm[i]);
						int hourElement = elementOf(hourStem, i);
						if(generates(hourElement, yearElement) || generates(yearElement, hourElement)) {
							v.add(String.valueOf(i));
						} else {
							a.add(String.valueOf(i));
						}
					}
				}
				String text = formatHours(a);
				// When v is empty, the shorter message is used, and it lists only the other
				// flagged hours.
				if(v.size() > 0) {
					String best = formatHours(v);
					
					// String.format reads every % as a directive, so the literal 50% in the hr
					// width is written %%. The 13 arguments fill, in order: the day, the month,
					// the year, the lunar day and month, then the can-chi with the lunar year
					// three times, then best and text.
					result = String.format("<p>Ngày <b>%d/%d/%d</b> (dương lịch): Tức ngày <b>%d tháng %d năm %s %d</b> (âm lịch). Đây là ngày hoàng đạo, có ngũ hành tốt với ngũ hành của năm <b>%s %d</b>.</p>" +
							"<p>- Các giờ hoàng đạo và có ngũ hành hợp với ngũ hành của năm <b>%s %d</b>, và <font color=\"red\"><b>rất tốt</b></font> để chọn làm giờ sinh mổ là: <b>%s</b></p>" +
							"<p>- Các giờ <font color=\"#EB6D10\"><b>khá tốt</b></font> khác có thể chọn để sinh con là: <b>%s</b>.</p><hr width=\"50%%\">", 
							day, month, year, lunarDate[0], lunarDate[1], yearCanChi, lunarDate[2], yearCanChi, lunarDate[2], yearCanChi, lunarDate[2], best, text);
				} else {
					
					// Nine arguments fill this version. The text slot still takes the flagged
					// hours that failed the year test.
					result = String.format("<p>Ngày <b>%d/%d/%d</b> (dương lịch): Tức ngày <b>%d tháng %d năm %s %d (âm lịch)</b>. " +
							"Đây là ngày hoàng đạo, có ngũ hành tốt với ngũ hành của năm <b>%s %d</b>.</p>" +
							"<p>Các giờ <font color=\"#EB6D10\"><b>khá tốt</b></font> có thể chọn để sinh con là: <b>%s</b></p>" +
							"<hr width=\"50%%\">", 
							day, month, year, lunarDate[0], lunarDate[1], yearCanChi, lunarDate[2], yearCanChi, lunarDate[2],  text);
				}
				
			} 
		}


		// Null means the day did not qualify; dayReport appends only results that pass its isEmpty
		// check.
		return result;
	}

	/**
	 * Gives, for a day stem index in stems-array order, the stem index of each of the 12 hours
	 * starting at branch 0. The first hour's stem is (2s + 6) % 10, and each later hour adds 1 mod
	 * 10; for example s = 1 starts 8, 9, 0, 1. Stems s and s + 5 share a row. The values are
	 * strings because the callers parse them, and any s outside 0..9 returns null.
	 */
	private String[] hourStems(int s) {
		switch (s) {
		case 0:
		case 5:
			return new String[] { "6", "7", "8", "9", "0", "1", "2", "3", "4", "5", "6", "7" };
		case 1:
		case 6:
			return new String[] { "8", "9", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		case 2:
		case 7:
			return new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "1" };
		case 3:
		case 8:
			return new String[] { "2", "3", "4", "5", "6", "7", "8", "9", "0", "1", "2", "3" };
		case 4:
		case 9:
			return new String[] { "4", "5", "6", "7", "8", "9", "0", "1", "2", "3", "4", "5" };
		default:
			return null;
		}
	}

	/**
	 * Maps a year to its branches index, which equals (y - 4) mod 12 for y ≥ 0. For example 2020 %
	 * 12 = 4 → 0, 1990 % 12 = 10 → 6, and 1992 % 12 = 0 → 8. A negative y gives a negative
	 * remainder, which falls to default and returns 0.
	 */
	private int branchIndex(int y) {
		switch (y % 12) {
		case 0:
			return 8;
		case 1:
			return 9;
		case 2:
			return 10;
		case 3:
			return 11;
		case 4:
			return 0;
		case 5:
			return 1;
		case 6:
			return 2;
		case 7:
			return 3;
		case 8:
			return 4;
		case 9:
			return 5;
		case 10:
			return 6;
		case 11:
			return 7;
		default:
			return 0;
		}
	}

	/**
	 * Puts branches in groups: {0, 1, 6, 7} is 0, {2, 3, 8, 9} is 1 and {4, 5, 10, 11} is 2.
	 * lifeNumber adds this group to the stem base, and elementOf repeats the same grouping inline
	 * for a branch index it is given directly.
	 */
	private int branchGroup(int y) {
		int i = branchIndex(y);

		return (i == 0 || i == 1 || i == 6 || i == 7) ? 0 : (i == 2 || i == 3 || i == 8 || i == 9) ? 1 : 2;
	}

	/**
	 * Creates the single instance on the first call; later calls return that same object.
	 */
	public static BabyFortune getInstance() {
		if (instance == null) {
			instance = new BabyFortune();
		}
		return instance;
	}

	/**
	 * Gives the year's element number 1..5. The stem base from year % 10 (1..5) plus the branch
	 * group (0..2) gives 1..7, and values above 5 wrap by subtracting 5. For 1990 the base is 4
	 * and branch 6 is in group 0, giving 4 (Thổ). For 1992 the base is 5 and branch 8 is in group
	 * 1, giving 6 → 1 (Kim). The result equals elementOf(year % 10, branchIndex(year)).
	 */
	private int lifeNumber(int year) {
		int i = yearLifeBase(year) + branchGroup(year);

		if (i > 5) {
			i = i - 5;
		}

		return i;
	}

	/**
	 * Scores element a against element b: 20 when generates(a, b), 15 when generates(b, a),
	 * 5 when overcomes(b, a), 0 when overcomes(a, b), otherwise 10, which includes a == b. The
	 * report text in compareYears calls the generates pairs "sinh" and the overcomes pairs
	 * "khắc", so the case labels there must follow these numbers. No ordered pair passes two of
	 * these tests, so the order of the checks does not change the result.
	 */
	private int relationScore(int a, int b) {
		// For element numbers 1..5 with a != b, exactly one of the four tests holds, because
		// generates and overcomes each form a single five-step cycle. So, within that range, 10
		// comes only from a == b.
		return generates(a, b) ? 20 : generates(b, a) ? 15 : overcomes(b, a) ? 5 : overcomes(a, b) ? 0 : 10;
	}

	/**
	 * Adds each character's place in the alphabet for A..Z (A = 1, J = 10, Z = 26) and then
	 * reduces the total with digitSum, giving 0..9. Only uppercase ASCII letters count, and any
	 * other character adds nothing. nameReport calls removeDiacritics and toUpperCase before this.
	 * The checks are grouped by reduced value (A, J and S all reduce to 1), but each letter
	 * matches only one test, so the order does not change the sum. For example AN = 1 + 14 = 15 →
	 * 6, and an empty word gives 0.
	 */
	private int nameNumber(String word) {

		int n = 0;

		for (int i = 0; i < word.length(); i++) {
			char c = word.charAt(i);
			if ('A' == c) {
				n++;
				continue;
			}
			if ('J' == c) {
				n += 10;
				continue;
			}
			if ('S' == c) {
				n += 19;
				continue;
			}
			if ('B' == c) {
				n += 2;
				continue;
			}
			if ('K' == c) {
				n += 11;
				continue;
			}
			if ('T' == c) {
				n += 20;
				continue;
			}
			if ('C' == c) {
				n += 3;
				continue;
			}
			if ('L' == c) {
				n += 12;
				continue;
			}
			if ('U' == c) {
				n += 21;
				continue;
			}
			if ('D' == c) {
				n += 4;
				continue;
			}
			if ('M' == c) {
				n += 13;
				continue;
			}
			if ('V' == c) {
				n += 22;
				continue;
			}
			if ('E' == c) {
				n += 5;
				continue;
			}
			if ('N' == c) {
				n += 14;
				continue;
			}
			if ('W' == c) {
				n += 23;
				continue;
			}
			if ('F' == c) {
				n += 6;
				continue;
			}
			if ('O' == c) {
				n += 15;
				continue;
			}
			if ('X' == c) {
				n += 24;
				continue;
			}
			if ('G' == c) {
				n += 7;
				continue;
			}
			if ('P' == c) {
				n += 16;
				continue;
			}
			if ('Y' == c) {
				n += 25;
				continue;
			}
			if ('H' == c) {
				n += 8;
				continue;
			}
			if ('Q' == c) {
				n += 17;
				continue;
			}
			if ('Z' == c) {
				n += 26;
				continue;
			}
			if ('I' == c) {
				n += 9;
				continue;
			}
			if ('R' == c) {
				n += 18;
				continue;
			}
		}

		n = digitSum(n);

		return n;
	}

	/**
	 * Joins the hours labels for a list of index strings, with ", " between them; for example
	 * ["0", "6"] gives hours[0], hours[6]. The first entry is read before the size check, so an
	 * empty list throws IndexOutOfBoundsException. Each entry must parse to 0..11.
	 */
	private String formatHours(List<String> a) {
		String loc = hours[Integer.parseInt(a.get(0))];
		if (a.size() > 1) {
			for (int i = 1; i < a.size(); i++) {
				loc += String.format(", %s", hours[Integer.parseInt(a.get(i))]);
			}
		}
		return loc;
	}

	/**
	 * Base for lifeNumber from the year's last digit: endings 4 and 5 give 1, 6 and 7 give 2, 8
	 * and 9 give 3, 0 and 1 give 4, and 2 and 3 give 5. A negative year gives a negative
	 * remainder, which falls to default 5.
	 */
	private int yearLifeBase(int year) {
		switch (year % 10) {
		case 4:
		case 5:
			return 1;
		case 6:
		case 7:
			return 2;
		case 8:
		case 9:
			return 3;
		case 0:
		case 1:
			return 4;
		case 2:
		case 3:
		default:
			return 5;
		}
	}

	/**
	 * For day branch z, marks with "1" the hours, in branch order, that dailyAnalysis and
	 * dayReport may offer. Branches z and z + 6 share a row, and each row has six "1" entries. Any
	 * z outside 0..11 gives null.
	 */
	String[] goodHourMask(int z) {
		switch (z) {
		case 0:
		case 6:
			return new String[] { "1", "1", "0", "1", "0", "0", "1", "0", "1", "1", "0", "0" };
		case 1:
		case 7:
			return new String[] { "0", "0", "1", "1", "0", "1", "0", "0", "1", "0", "1", "1" };
		case 2:
		case 8:
			return new String[] { "1", "1", "0", "0", "1", "1", "0", "1", "0", "0", "1", "0" };
		case 3:
		case 9:
			return new String[] { "1", "0", "1", "1", "0", "0", "1", "1", "0", "1", "0", "0" };
		case 4:
		case 10:
			return new String[] { "0", "0", "1", "0", "1", "1", "0", "0", "1", "1", "0", "1" };
		case 5:
		case 11:
			return new String[] { "0", "1", "0", "0", "1", "0", "1", "1", "0", "0", "1", "1" };
		default:
			return null;
		}
	}

	/**
	 * Builds the compatibility report for a planned birth year against both parents' years. Three
	 * parts are scored in tenths. The element relation (relationScore, 0..20 per parent) is shown
	 * out of 4. The stem relation (10, 5 or 0 per parent) is shown out of 2. The branch relation
	 * (20, 10, 5 or 0 per parent) is shown out of 4. Their sum, 0..100, is shown out of 10 and
	 * picks one of five closing sentences. Each figure prints as an integer when it is a multiple
	 * of 10 and with one decimal place otherwise.
	 */
	public String compareYears(int fatherYear, int motherYear, int babyYear) {
		// Thiên can
		int fatherStem = fatherYear % 10;
		// The stem index is the year's last digit, so 1990 and 2020 both give 0 (Canh) and 1992
		// gives 2.
		int motherStem = motherYear % 10;
		int babyStem = babyYear % 10;
		// Name
		String fatherStemName = stems[fatherStem];

		String motherStemName = stems[motherStem];

		String babyStemName = stems[babyStem];

		// Địa chi
		int fatherBranchIndex = branchIndex(fatherYear);
		// With the example years, branchIndex gives 6 for father 1990, 8 for mother 1992 and 0 for
		// baby 2020; the branch tables below use these indices.
		int motherBranchIndex = branchIndex(motherYear);
		int babyBranchIndex = branchIndex(babyYear);
		// Name
		String fatherBranchName = branches[fatherBranchIndex];
		String motherBranchName = branches[motherBranchIndex];
		String babyBranchName = branches[babyBranchIndex];

		// Can chi
		String fatherCanChiName = fatherStemName + " " + fatherBranchName;
		String motherCanName = motherStemName + " " + motherBranchName;
		String babyCanChiName = babyStemName + " " + babyBranchName;

		// Menh ngu hanh
		int fatherLifeNumber = lifeNumber(fatherYear);
		// Each life number is 1..5, so the - 1 in the name lookups stays inside elements.
		int motherLifeNumber = lifeNumber(motherYear);
		int babyLifeNumber = lifeNumber(babyYear);
		// Name
		String fatherLifeName = elements[fatherLifeNumber - 1], motherLifeName = elements[motherLifeNumber - 1],
				babyLifeName = elements[babyLifeNumber - 1];
		// Naping relation
		int score = relationScore(fatherLifeNumber, babyLifeNumber);
		String fatherBabyResult = null;
		// score is always one of 0, 5, 10, 15 or 20, so one case always sets the text. 0 means the
		// father's element overcomes the baby's, and 5 the reverse. 20 means the father's element
		// generates the baby's, and 15 the reverse. The case labels follow relationScore's
		// argument order: father first, baby second.
		switch (score) {
		case 0:
			fatherBabyResult = String.format(
					"Niên mệnh bố tương khắc với niên mệnh con vì <b>%s</b> khắc <b>%s</b>. Mệnh bố không tốt cho mệnh con => <b>Đại hung</b>",
					fatherLifeName, babyLifeName);
			break;
		case 5:
			fatherBabyResult = String.format(
					"Niên mệnh con tương khắc với niên mệnh bố vì <b>%s</b> khắc <b>%s</b>. Mệnh con không tốt cho mệnh bố => <b>Tiểu hung</b>",
					babyLifeName, fatherLifeName);
			break;
		case 10:
			fatherBabyResult = String.format(
					"Niên mệnh con và niên mệnh bố không sinh không khắc với nhau vì <b>%s</b> hòa <b>%s</b> => <b>Bình</b>",
					babyLifeName, fatherLifeName);
			break;
		case 15:
			fatherBabyResult = String.format(
					"Niên mệnh con tương sinh với niên mệnh bố vì <b>%s</b> sinh <b>%s</b>. Mệnh con làm lợi cho mệnh bố => <b>Tiểu cát</b>",
					babyLifeName, fatherLifeName);
			break;
		case 20:
			fatherBabyResult = String.format(
					"Niên mệnh bố tương sinh với niên mệnh con vì <b>%s</b> sinh <b>%s</b>. Mệnh bố làm lợi cho mệnh con => <b>Đại cát</b>",
					fatherLifeName, babyLifeName);
			break;
		}
		// Menh ngu hanh
		int motherScore = relationScore(motherLifeNumber, babyLifeNumber);
		String motherBabyResult = null;
		// Same scoring as the father block, with the mother as relationScore's first argument.
		// Both switches must follow relationScore's values.
		switch (motherScore) {
		case 0:
			motherBabyResult = String.format(
					"Niên mệnh mẹ tương khắc với niên mệnh con vì <b>%s</b> khắc <b>%s</b>. Mệnh mẹ không tốt cho mệnh con => <b>Đại hung</b>",
					motherLifeName, babyLifeName);
			break;
		case 5:
			motherBabyResult = String.format(
					"Niên mệnh con tương khắc với niên mệnh mẹ vì <b>%s</b> khắc <b>%s</b>. Mệnh con không tốt cho mệnh mẹ => <b>Tiểu hung</b>",
					babyLifeName, motherLifeName);
			break;
		case 10:
			motherBabyResult = String.format(
					"Niên mệnh con và niên mệnh mẹ không sinh không khắc với nhau vì <b>%s</b> hòa <b>%s</b> => <b>Bình</b>",
					babyLifeName, motherLifeName);
			break;
		case 15:
			motherBabyResult = String.format(
					"Niên mệnh con tương sinh với niên mệnh mẹ vì <b>%s</b> sinh <b>%s</b>. Mệnh con làm lợi cho mệnh mẹ => <b>Tiểu cát</b>",
					babyLifeName, motherLifeName);
			break;
		case 20:
			motherBabyResult = String.format(
					"Niên mệnh mẹ tương sinh với niên mệnh con vì <b>%s</b> sinh <b>%s</b>. Mệnh mẹ làm lợi cho mệnh con => <b>Đại cát</b>",
					motherLifeName, babyLifeName);
			break;
		}
		// Tổng điểm ngũ hành
		int scoreNaNap = score + motherScore;
		// scoreNaNap is 0..40. Example: father 1990 (Thổ) and baby 2020 (Thổ) score 10 because the
		// elements are equal. Mother 1992 (Kim) scores 15 because Thổ generates Kim, so the total
		// of 25 prints as 2.5/4.
		String resultNaping;
		// Whole totals print as 2 rather than 2.0. The %.1f form uses the default locale, so its
		// decimal mark may be a comma.
		if (scoreNaNap % 10 == 0) {
			resultNaping = String.format(
					"<p>Điểm đánh giá ngũ hành sinh khắc: <font color=\"red\"><b>%d/4 điểm</b></font></p>",
					scoreNaNap / 10);
		} else {
			resultNaping = String.format(
					"<p>Điểm đánh giá ngũ hành sinh khắc: <font color=\"red\"><b>%.1f/4 điểm</b></font></p>",
					scoreNaNap * 1.0 / 10);
		}

		// Thiên can("Canh", "Tân", "Nhâm", "Quý", "Giáp", "Ất", "Bính", "Đinh", "Mậu",
		// "Kỷ")
		int fatherStemScore = 0;
		String fatherBabyStemResult, motherBabyStemResult;
		// Combination is tested in both directions before restraint, but no pair can match both:
		// combining stems differ by 5, and restraining stems differ by 4 or 6. Equal stems match
		// nothing and score 5.
		if (isStemCombine(fatherStem, babyStem)) {
			fatherBabyStemResult = String.format(
					"<p>Thiên can của bố và thiên can của con tương hợp vì <b>%s</b> hợp <b>%s</b> => <b>Cát</b></p>",
					fatherStemName, babyStemName);
			fatherStemScore = 10;
		} else {
			// The reversed call is needed because isStemCombine only matches a stem 5..9 against
			// the stem five below it.
			if (isStemCombine(babyStem, fatherStem)) {
				fatherBabyStemResult = String.format(
						"<p>Thiên can của con và thiên can của bố tương hợp vì <b>%s</b> hợp <b>%s</b> => <b>Cát</b></p>",
						babyStemName, fatherStemName);
				fatherStemScore = 10;
			} else {
				// bố khắc con
				if (stemRestrains(fatherStem, babyStem)) {
					// fatherStemScore keeps its initial 0 here, and 0 is the restraint score.
					fatherBabyStemResult = String.format(
							"<p>Thiên can của bố và thiên can của con trực xung vì <b>%s</b> khắc <b>%s</b> => <b>Hung</b></p>",
							fatherStemName, babyStemName);
				} else {
					// con khắc bố
					if (stemRestrains(babyStem, fatherStem)) {
						// Reached when the baby's stem restrains the father's; the explicit 0
						// matches the initial value.
						fatherStemScore = 0;
						fatherBabyStemResult = String.format(
								"<p>Thiên can của con và thiên can của bố trực xung vì <b>%s</b> khắc <b>%s</b> => <b>Hung</b></p>",
								babyStemName, fatherStemName);
					} else {
						// không khắc hay tương hợp
						fatherBabyStemResult = "Thiên can của bố bình hòa với thiên can của con => <b>Bình</b>";
						// Reached when there is neither combination nor restraint, which includes
						// equal stems, as with the example years 1990 and 2020 (both 0).
						fatherStemScore = 5;
					}
				}
			}
		}

		// MẸ VÀ CON
		int motherStemScore = 0;
		if (isStemCombine(motherStem, babyStem)) {
			motherBabyStemResult = String.format(
					"<p>Thiên can của mẹ và thiên can của con tương hợp vì <b>%s</b> hợp <b>%s</b> => <b>Cát</b></p>",
					motherStemName, babyStemName);
			motherStemScore = 10;
		} else {
			if (isStemCombine(babyStem, motherStem)) {
				motherBabyStemResult = String.format(
						"<p>Thiên can của con và thiên can của mẹ tương hợp vì <b>%s</b> hợp <b>%s</b> => <b>Cát</b></p>",
						babyStemName, motherStemName);
				motherStemScore = 10;
			} else {
				// mẹ khắc con
				if (stemRestrains(motherStem, babyStem)) {
					// Same order of tests as the father block; this restraint case also relies on
					// motherStemScore starting at 0.
					motherBabyStemResult = String.format(
							"<p>Thiên can của mẹ và thiên can của con trực xung vì <b>%s</b> khắc <b>%s</b> => <b>Hung</b></p>",
							motherStemName, babyStemName);
				} else {
					// con khắc mẹ
					if (stemRestrains(babyStem, motherStem)) {
						motherStemScore = 0;
						motherBabyStemResult = String.format(
								"<p>Thiên can của con và thiên can của mẹ trực xung vì <b>%s</b> khắc <b>%s</b> => <b>Hung</b></p>",
								babyStemName, motherStemName);
					} else {
						// không khắc hay tương hợp
						motherBabyStemResult = "Thiên can của mẹ bình hòa với thiên can của con => <b>Bình</b>";
						// The example mother 1992 (stem 2) and baby 2020 (stem 0) land here, with
						// neither combination nor restraint, so the score is 5.
						motherStemScore = 5;
					}
				}
			}
		}

		// stemScore is 0..20 and is shown out of 2. With the example years it is 5 + 5 = 10,
		// printed as 1/2.
		int stemScore = fatherStemScore + motherStemScore;
		String stemResult;
		if (stemScore % 10 == 0) {

			stemResult = String.format(
					"<p>Đánh giá điểm thiên can xung hợp: <font color=\"red\"><b>%d/2 điểm</b></font></p>",
					stemScore / 10);
		} else {
			stemResult = String.format(
					"<p>Đánh giá điểm thiên can xung hợp: <font color=\"red\"><b>%.1f/2 điểm</b></font></p>",
					stemScore * 1.0 / 10);
		}

		// Địa chi( "Tý", "Sửu", "Dần", "Mão", "Thìn", "Tỵ", "Ngọ", "Mùi", "Thân",
		// "Dậu", "Tuất", "Hợi")
		score = 0;
		// score is reused for the father–baby branch part; its element value is already kept in
		// scoreNaNap, so resetting it does not change that part. The branch tests run in the order
		// six-combine, triad, four-clash, six-harm, six-clash. The first one that matches sets the
		// message and the score (20, 20, 0, 5 or 5); otherwise the score is 10.
		String fatherBabyBranchResult, motherBabyBranchResult;

		// Lục hợp

		if (isSixCombine(fatherBranchIndex, babyBranchIndex)) {
			fatherBabyBranchResult = String.format(
					"<p>Địa chi của bố và địa chi của con đạt <b>Lục Hợp</b> (<b>%s</b> hợp <b>%s</b>) => <b>Cát</b></p>",
					fatherBranchName, babyBranchName);
			score = 20;
		} else {
			// Tam hợp
			if (isTriad(fatherBranchIndex, babyBranchIndex)) {
				fatherBabyBranchResult = "<p>Địa chi của bố và địa chi của con đạt <b>Tam Hợp</b> => <b>Cát</b></p>";
				score = 20;
			} else {
				// Tứ hành xung
				if (isFourClash(fatherBranchIndex, babyBranchIndex)) {
					fatherBabyBranchResult = "<p>Địa chi của bố và địa chi của con phạm <b>Tứ Hành Xung</b> => <b>Hung</b></p>";
					// Example: father 1990 (branch 6) and baby 2020 (branch 0) fail both combine
					// tests but satisfy isFourClash(6, 0), so this part scores 0.
					score = 0;
				} else {
					// Lục hại
					if (isSixHarm(fatherBranchIndex, babyBranchIndex)) {
						fatherBabyBranchResult = String.format(
								"<p>Địa chi của bố và địa chi của con phạm <b>Lục Hại</b> (<b>%s</b> hại <b>%s</b>) => <b>Hung</b></p>",
								fatherBranchName, babyBranchName);
						// Six-harm and six-clash both score 5, between a clash at 0 and a neutral
						// pair at 10.
						score = 5;
					} else {
						// Lục xung
						if (isSixClash(fatherBranchIndex, babyBranchIndex)) {
							fatherBabyBranchResult = String.format(
									"<p>Địa chi của bố và địa chi của con phạm <b>Lục Xung</b> (<b>%s</b> xung <b>%s</b>) => <b>Hung</b></p>",
									fatherBranchName, babyBranchName);
							score = 5;
						} else {
							fatherBabyBranchResult = "<p>Địa chi của bố và địa chi của con không xung không hợp nhau => <b>Bình</b></p>";
							// Neutral pairs, including equal branches, score 10.
							score = 10;
						}

					}
				}
			}
		}

		// phần mẹ và con
		int score2 = 0;

		// Lục hợp
		if (isSixCombine(motherBranchIndex, babyBranchIndex)) {
			motherBabyBranchResult = String.format(
					"<p>Địa chi của mẹ và địa chi của con đạt <b>Lục Hợp</b> (<b>%s</b> hợp <b>%s</b>) => <b>Cát</b></p>",
					motherBranchName, babyBranchName);
			score2 = 20;
		} else {
			// Tam hợp
			if (isTriad(motherBranchIndex, babyBranchIndex)) {
				// Example: mother 1992 (branch 8) and baby 2020 (branch 0) fail six-combine but
				// satisfy isTriad(8, 0), so score2 is 20.
				motherBabyBranchResult = "<p>Địa chi của mẹ và địa chi của con đạt <b>Tam Hợp</b> => <b>Cát</b></p>";
				score2 = 20;
			} else {
				// Tứ hành xung
				if (isFourClash(motherBranchIndex, babyBranchIndex)) {
					motherBabyBranchResult = "<p>Địa chi của mẹ và địa chi của con phạm <b>Tứ Hành Xung</b> => <b>Hung</b></p>";
					score2 = 0;
				} else {
					// Lục hại
					if (isSixHarm(motherBranchIndex, babyBranchIndex)) {
						motherBabyBranchResult = String.format(
								"<p>Địa chi của mẹ và địa chi của con phạm <b>Lục Hại</b> (<b>%s</b> hại <b>%s</b>) => <b>Hung</b></p>",
								motherBranchName, babyBranchName);
						score2 = 5;
					} else {
						// Lục xung
						if (isSixClash(motherBranchIndex, babyBranchIndex)) {
							motherBabyBranchResult = String.format(
									"<p>Địa chi của mẹ và địa chi của con phạm <b>Lục Xung</b> (<b>%s</b> xung <b>%s</b>) => <b>Hung</b></p>",
									motherBranchName, babyBranchName);
							score2 = 5;
						} else {
							motherBabyBranchResult = "<p>Địa chi của mẹ và địa chi của con không xung không hợp nhau => <b>Bình</b></p>";
							score2 = 10;
						}

					}
				}
			}
		}

		// score becomes the branch total, 0..40; in the example 0 + 20 = 20, printed as 2/4.
		score += score2;
		String branchResult;
		if (score % 10 == 0) {
			branchResult = String.format(
					"<p>Đánh giá điểm địa chi xung hợp: <font color=\"red\"><b>%d/4 điểm</b></font></p>", score / 10);
		} else {
			branchResult = String.format(
					"<p>Đánh giá điểm địa chi xung hợp: <font color=\"red\"><b>%.1f/4 điểm</b></font></p>",
					score * 1.0 / 10);
		}

		// totalScore is 0..100 in tenths of a point. The example gives 25 + 10 + 20 = 55, printed
		// as 5.5/10.
		int totalScore = scoreNaNap + stemScore + score;
		String totalResult;
		if (totalScore % 10 == 0) {
			totalResult = String.format("<p>Tổng điểm: <font color=\"red\"><b>%d/10 điểm</b></font></p>",
					totalScore / 10);
		} else {
			totalResult = String.format("<p>Tổng điểm: <font color=\"red\"><b>%.1f/10 điểm</b></font></p>",
					totalScore * 1.0 / 10);
		}

		String mark = null;
		// Bands are checked from the top: 80 and above, 70–79, 50–69, 40–49, and below 40. The
		// example total of 55 falls in the third band.
		if (totalScore >= 80) {
			mark = totalResult + String.format(
					"<p>Năm <b>%d</b> là năm có các chỉ số điểm tương hợp giữa ngũ hành, thiên can, địa chi của bố + mẹ + con <b>rất cao</b>. Như vậy <b>rất tốt để sinh con</b>.</p>",
					babyYear);
		} else if (totalScore >= 70) {
			mark = totalResult + String.format(
					"<p>Năm <b>%d</b> là năm có các chỉ số điểm tương hợp giữa ngũ hành, thiên can, địa chi của bố + mẹ + con <b>khá cao</b>. Như vậy <b>tương đối tốt để sinh con</b>.</p>",
					babyYear);
		} else if (totalScore >= 50) {
			mark = totalResult + String.format(
					"<p>Năm <b>%d</b> là năm có các chỉ số điểm tương hợp giữa ngũ hành, thiên can, địa chi của bố + mẹ + con <b>không được cao</b>. Như vậy <b>bạn có thể cân nhắc việc sinh con</b>.</p>",
					babyYear);
		} else if (totalScore >= 40) {
			mark = totalResult + String.format(
					"<p>Năm <b>%d</b> là năm có các chỉ số điểm tương hợp giữa ngũ hành, thiên can, địa chi của bố + mẹ + con <b>tương đối thấp</b>. Như vậy <b>nên chọn một năm khác để sinh con</b>.</p>",
					babyYear);
		} else {
			mark = totalResult + String.format(
					"<p>Năm <b>%d</b> là năm có các chỉ số điểm tương hợp giữa ngũ hành, thiên can, địa chi của bố + mẹ + con <b>rất thấp</b>. Như vậy <b>không nên sinh con vào năm này</b>.</p>",
					babyYear);
		}

		// The format string has 28 slots, filled in order. First come the year, can-chi and
		// element of the father, then the mother, then the baby. Then come the three element
		// names, the element results, the stem names and results, the branch names and results,
		// and mark. A new slot needs its argument added at the same position.
		return String.format(
				"<p>Năm sinh của bố: <b>%d</b>"
						+ "<br>Năm âm lịch: <b>%s</b>"
						+ "<br>Mệnh ngũ hành: <b>%s</b></p>" // Bố
						+ "<p>Năm sinh của mẹ: <b>%d</b>"
						+ "<br>Năm âm lịch: <b>%s</b>"
						+ "<br>Mệnh ngũ hành: <b>%s</b></p>" // Mẹ

						+ "<p>Năm dự kiến sinh con: <b>%d</b>"
						+ "<br>Năm âm lịch: <b>%s</b>"
						+ "<br>Mệnh ngũ hành: <b>%s</b></p>" // Con

						+ "<p style=\"color:red\"><b>1. Ngũ hành sinh khắc</b></p>"
						+ "<p>Đây là yếu tố đầu tiên và quan trọng hơn cả khi lựa chọn năm sinh con. Thông thường con không hợp với cha mẹ gọi là Tiểu hung, cha mẹ không hợp với con là Đại hung. Do đó cần tránh Đại hung. Tốt nhất là Ngũ hành cha và mẹ tương sinh với con, bình hòa là không tương sinh và không tương khắc với con.</p>"
						+ "<p>Niên mệnh của con là <b>%s</b>, niên mệnh của bố là <b>%s</b>, niên mệnh của mẹ là <b>%s</b>. Như vậy:</p>"
						+ "<p>%s</p>" + "<p>%s</p>"
						+ "%s" // ngũ hành

						+ "<p style=\"color:red\"><b>2. Thiên can xung hợp</b></p>"
						+ "<p>Thiên can được đánh số theo chu kỳ 10 năm của người Trung Hoa cổ. Trong Thiên can có các cặp tương xung (xấu) và tương hóa (tốt). Thiên can của cha mẹ tương hóa với con là tốt nhất, bình hòa là không tương hóa và không tương xung với con.</p>"
						+ "<p>Thiên can của con là <b>%s</b>, thiên can của bố là <b>%s</b>, thiên can của mẹ là <b>%s</b>. Như vậy:</p>"
						+ "%s%s%s"
						// can chi

						+ "<p style=\"color:red\"><b>3. Địa chi xung hợp</b></p>"
						+ "<p>Địa chi được đánh số theo chu kỳ 12 năm, tương ứng 12 con Giáp cho các năm. Hợp xung của Địa chi bao gồm Tương hình (trong 12 Địa chi có 8 Địa chi nằm trong 3 loại chống đối nhau), Lục xung (6 cặp tương xung), Lục hại (6 cặp tương hại), Tứ hành xung, Lục hợp, Tam hợp. Địa chi của cha mẹ tương hợp với con là tốt nhất, bình hòa là không tương hợp và không tương xung với con.</p>"
						+ "<p>Địa chi của con là <b>%s</b>, địa chi của bố là <b>%s</b>, địa chi của mẹ là <b>%s</b>. Như vậy:</p>"
						+ "%s%s%s"
						// chi

						+ "<p style=\"color:red\"><b>KẾT LUẬN</b></p>" + "%s" + "<hr>"
						+ "<p><i>Trên đây là những phân tích chung nhất dựa vào Ngũ Hành, Thiên Can và Địa Chi. "
						+ " Có thể dựa vào một hoặc cả ba yếu tố trên và lựa chọn phương án tốt nhất. "
						+ "Tuy nhiên, các yếu tố này cũng chỉ là một phần trong cuộc đời con người, "
						+ "cũng có nhiều trường hợp bố mẹ khó chọn được một dải năm để sinh con hợp tuổi. "
						+ "Do vậy không nên nhất thiết phải chọn năm để sinh, còn rất nhiều yếu tố khác "
						+ "quyết định đến cuộc đời con người như môi trường, xã hội, gia đình…</i></p>" + "<hr>"
						+ "<p style=\"color:red\"><i><b>Lưu ý:</b> Thông tin bình giải chỉ mang tính chất tham khảo, được tính toán và đưa ra kết quả nhờ những kiến thức trong giới hạn của đội ngũ phát triển. Chúng tôi không chịu trách nhiệm về việc sử dụng thông tin bình giải của quý vị. Xin cảm ơn!</b></i></p>",
				fatherYear, fatherCanChiName, fatherLifeName, motherYear, motherCanName, motherLifeName, babyYear,
				babyCanChiName, babyLifeName, babyLifeName, fatherLifeName, motherLifeName, fatherBabyResult,
				motherBabyResult, resultNaping, babyStemName, fatherStemName, motherStemName, fatherBabyStemResult,
				motherBabyStemResult, stemResult, babyBranchName, fatherBranchName, motherBranchName,
				fatherBabyBranchResult, motherBabyBranchResult, branchResult, mark);

	}

	/**
	 * Builds the report for one chosen date. It uses the same lunar, day-stem and element set-up
	 * as dailyAnalysis, but writes a message for every outcome instead of returning null. The
	 * dailyAnalysis blocks of the surrounding days that qualify follow. Calendar.getInstance uses
	 * the default time zone, which decides which calendar day the Date falls on.
	 */
	public String dayReport(Date date) {

		Calendar c = Calendar.getInstance();
		c.setTime(date);

		// Calendar.MONTH is 0-based, so 1 is added before the lunar conversion.
		int month = c.get(Calendar.MONTH) + 1;
		int year = c.get(Calendar.YEAR);
		int day = c.get(Calendar.DAY_OF_MONTH);

		int[] lunarDate = LunarCalendar.toLunar(day, month, year);

		int[] dayStem = LunarCalendar.dayStem(day, month, year);
		int dayStemIndex = dayStem[0];
		// shift the day stem into the order of the stems array
		switch(dayStemIndex) {
			// Same (index + 4) % 10 remap as in dailyAnalysis; the two copies must stay identical.
			case 0:
				dayStemIndex = 4;
				break;
			case 1:
				dayStemIndex = 5;
				break;
			case 2:
				dayStemIndex = 6;
				break;
			case 3:
				dayStemIndex = 7;
				break;
			case 4:
				dayStemIndex = 8;
				break;
			case 5:
				dayStemIndex = 9;
				break;
			case 6:
				dayStemIndex = 0;
				break;
			case 7:
				dayStemIndex = 1;
				break;
			case 8:
				dayStemIndex = 2;
				break;
			case 9:
				dayStemIndex = 3;
				break;
		}
		int[] dayZodiac = LunarCalendar.dayBranch(day, month, year);
		int dayElement = elementOf(dayStemIndex, dayZodiac[0]);
		int yearStem = lunarDate[2] % 10;
		int yearBranch = branchIndex(lunarDate[2]);
		int yearElement = elementOf(yearStem, yearBranch);
		String yearCanChi = stems[yearStem] + " " + branches[yearBranch];
		String report = null;
		// Three outcomes follow. The day may not be auspicious, or it may be auspicious with an
		// element in no generating relation to the year, or it may pass both tests and get hour
		// lists.
		if(isAuspiciousDay(dayZodiac[0], lunarDate[1])) {
			
			if (generates(dayElement, yearElement) || generates(yearElement, dayElement)) {
				String[] good = goodHourMask(dayZodiac[0]), elm = hourStems(dayStemIndex);
				List<String> v = new ArrayList<String>();
				List<String> a = new ArrayList<String>();
				// Same hour split as dailyAnalysis. v holds the flagged hours whose element is in
				// a generating relation with the year element, and a holds the other flagged
				// hours.
				for(int i=0; i< 12; i++) {
					if(Integer.parseInt(good[i]) == 1) {
						int hourStem = Integer.parseInt(elm[i]);
						int hourElement = elementOf(hourStem, i);
						if(generates(hourElement, yearElement) || generates(yearElement, hourElement)) {
							v.add(String.valueOf(i));
						} else {
							a.add(String.valueOf(i));
						}
					}
				}
				String text = formatHours(a);
				if(v.size() > 0) {
					String best = formatHours(v);
					report = String.format("<p>Đây là ngày hoàng đạo, có ngũ hành tốt với ngũ hành của năm <b>%s %d</b>.</p>"
							+ "<p>- Các giờ hoàng đạo và có ngũ hành hợp với ngũ hành của năm <b>%s %d</b>, và <b><font color=\"red\">rất tốt</font></b> để chọn làm giờ sinh mổ là: <b>%s</b></p>"
							+ "<p>- Các giờ <font color=\"#EB6D10\"><b>khá tốt</b></font> khác có thể chọn để sinh con là: <b>%s</b>.</p>", yearCanChi, lunarDate[2], yearCanChi, lunarDate[2], best, text);
				} else {
					report = String.format("<p>Đây là ngày hoàng đạo, có ngũ hành tốt với ngũ hành của năm <b>%s %d</b>.</p>"
							+ "<p>Các giờ <font color=\"#EB6D10\"><b>khá tốt</b></font> có thể chọn để sinh con là: <b>%s</b>.</p>", yearCanChi, lunarDate[2], text);
				}
			} else {
				// Reached when the day is auspicious but its element neither generates nor is
				// generated by the year element, which includes equal elements.
				report = String.format("<p>Đây là ngày hoàng đạo, nhưng ngũ hành không tốt với ngũ hành của năm <b>%s %d</b>. Do vậy bạn nên cân nhắc <b>chọn 1 ngày khác</b>.</p>", yearCanChi, lunarDate[2]);
			}
		} else {
			// Shown whenever isAuspiciousDay fails, including for a lunar month outside 1..12.
			report = "<p>Đây không phải là ngày hoàng đạo, do vậy bạn nên cân nhắc <b>chọn 1 ngày khác</b>.</p>";
		}
		// Both start empty, so the two slots print nothing when no neighbouring day qualifies.
		String referDaysPrefix = "", referDays = "";
		// look at the 15 days before and the 15 days after the chosen date
		for(int i=1; i<31; i++) {
			int dayOfMonth;
			// i = 1..15 gives offsets -15..-1, and i = 16..30 gives +1..+15, so the chosen date
			// (offset 0) is never analysed twice.
			if(i<16) {
				dayOfMonth = 16-i;
				dayOfMonth = -dayOfMonth;
			} else {
				dayOfMonth = i-15;
			}
			// Each step uses a fresh Calendar set to the original date, so the offset is not added
			// on top of the previous one. add rolls across month and year ends; for example -15
			// from the 3rd lands in the previous month.
			Calendar r = Calendar.getInstance();
			r.setTime(date);
			r.add(Calendar.DAY_OF_MONTH, dayOfMonth);
			// dailyAnalysis returns null for days that fail. Only results that pass the isEmpty
			// check are appended, in date order from -15 to +15.
			String s = dailyAnalysis(r.getTime());
			if(!StringUtils.isEmpty(s)) {
				referDays += s;
			}
		}
		
		// The heading is added only when at least one neighbouring day qualified.
		if(referDays.length() > 0) {
			referDaysPrefix = "<p style=\"color:red\"><b>Một số ngày giờ rất tốt bạn cũng có thể tham khảo để chọn làm ngày giờ sinh mổ là:</b></p>";
		}
		// Ten arguments fill the slots: the date, then the lunar date with the year can-chi, then
		// report, the heading and the neighbour blocks.
		return String.format("<p>Ngày chọn sinh: <b>%d/%d/%d</b> (dương lịch)"
				+ "<br>Tức ngày: <b>%d tháng %d năm %s %d</b> (âm lịch)</p>"
				+ "<p><font color=\"red\"><b>Phân tích ngày đã chọn:</b></font></p>"
				+ "%s"
				+ "%s"
				+ "%s"
				+ "<p><i>Trên đây là những phân tích chung nhất dựa vào Ngũ Hành, Thiên Can và Địa Chi, Ngày Giờ Hoàng Đạo. "
				+ "Thông thường, từ tuần thứ 39 đến 41, trẻ đã sẵn sàng để chào đời. Vì thế, cha mẹ có tầm 14 ngày để cân nhắc xem nên chọn ngày giờ sinh mổ như thế nào là hợp lý nhất. "
				+ "Đôi khi, trong vài trường hợp, bé muốn ra ngoài sớm, nên bố mẹ không thể nào can thiệp sinh mổ vào được. "
				+ "Vì vậy các cụ mới có câu 's\u1ed1 m\u1ec7nh t\u1ea1i tr\u1eddi', 'ng\u01b0\u1eddi t\u00ednh kh\u00f4ng b\u1eb1ng tr\u1eddi t\u00ednh'. "
				+ "Hy vọng với những thông tin trong bài viết, những bậc cha mẹ chuẩn bị đón con chào đời sẽ có sự cân nhắc kỹ lưỡng để ra quyết định đúng đắn, đảm bảo sự an toàn cho cả mẹ và bé!</i></p>"
				+ "<hr>"
				+ "<p style=\"color:red\"><i><b>Lưu ý:</b> Thông tin bình giải chỉ mang tính chất tham khảo, được tính toán và đưa ra kết quả nhờ những kiến thức trong giới hạn của đội ngũ phát triển. Chúng tôi không chịu trách nhiệm về việc sử dụng thông tin bình giải của quý vị. Xin cảm ơn!</b></i></p>", day, month, year, lunarDate[0], lunarDate[1], yearCanChi, lunarDate[2], report, referDaysPrefix, referDays);
	}

	/**
	 * Suggests name lists from the parents' birth years. Each parent's element from lifeNumber is
	 * mapped by lifeElementFor to the element it generates, and namesByElement supplies that
	 * element's list. Parents of the same element get one list; otherwise one list is printed per
	 * parent. Because lifeElementFor maps different elements to different elements, those two
	 * lists always differ.
	 */
	public String nameSuggestions(int fatherYear, int motherYear) {

		int fatherLifeNumber = lifeNumber(fatherYear);
		String fatherLifeName = elements[fatherLifeNumber - 1];

		int motherLifeNumber = lifeNumber(motherYear);
		String motherLifeName = elements[motherLifeNumber - 1];

		String report = null;
		if (fatherLifeNumber == motherLifeNumber) {

			// Example: both parents born in 1990 are Thổ (4), so lifeElementFor gives 1 and the
			// Kim list is shown.
			int number = lifeElementFor(fatherLifeNumber);
			String element = elements[number - 1];
			report = String.format(
					"<p>Do bố và mẹ cùng mệnh <b>%s</b>, theo ngũ hành tương sinh, tên của con nên đặt theo mệnh <b>%s</b>.</p>"
							+ "<p>Các tên theo mệnh <b>%s</b> gồm: %s.</p>",
					fatherLifeName, element, element, namesByElement(number));
		} else {
			int fatherNumber = lifeElementFor(fatherLifeNumber);
			String fatherElement = elements[fatherNumber - 1];

			int motherNumber = lifeElementFor(motherLifeNumber);
			String motherElement = elements[motherNumber - 1];

			report = String.format(
					"<p>Bố mang mệnh <b>%s</b>, theo ngũ hành tương sinh, tên của con hợp với tuổi bố sẽ mang mệnh <b>%s</b>.</p>"
							+ "<p>Mẹ mang mệnh <b>%s</b>, theo ngũ hành tương sinh, tên của con hợp với tuổi mẹ sẽ mang mệnh <b>%s</b>.</p>"
							+ "<p>Các tên theo mệnh <b>%s</b> gồm: %s.</p>"
							+ "<p>Các tên theo mệnh <b>%s</b> gồm: %s.</p>",
					fatherLifeName, fatherElement, motherLifeName, motherElement, fatherElement,
					namesByElement(fatherNumber), motherElement, namesByElement(motherNumber));
		}

		String summary = String.format(
				"<p style=\"color:red\"><b>ĐẶT TÊN CON HỢP TUỔI BỐ MẸ THEO NGŨ HÀNH TƯƠNG SINH</b></p>"
						+ "<p>- Tuổi bố: <b>%d</b>, tức mệnh <b>%s</b></p>" + "<p>- Tuổi mẹ: <b>%d</b>, tức mệnh <b>%s</b></p>"
						+ "%s",
						fatherYear, fatherLifeName, motherYear, motherLifeName, report);

		summary += String.format("<hr>"
				+ "<p style=\"color:red\"><i><b>Lưu ý:</b> Thông tin bình giải chỉ mang tính chất tham khảo, được tính toán và đưa ra kết quả nhờ những kiến thức trong giới hạn của đội ngũ phát triển. Chúng tôi không chịu trách nhiệm về việc sử dụng thông tin bình giải của quý vị. Xin cảm ơn!</b></i></p>");

		return summary;
	}

	/**
	 * Reduces a full name to one digit and prints the fixed reading for that digit. Words are
	 * split on single spaces after removeDiacritics and toUpperCase. Each word is reduced by
	 * nameNumber, the word values are added, and the sum is reduced again by digitSum. Example:
	 * NGUYEN gives 86 → 14 → 5 and AN gives 15 → 6, so 5 + 6 = 11 → 2.
	 */
	public String nameReport(String name) {

		String[] words = StringUtils.removeDiacritics(name).toUpperCase().split(" ");

		int x = 0;
		for (String w : words) {
			// split(" ") leaves empty strings for leading or repeated spaces; the isEmpty check
			// skips them.
			if (!StringUtils.isEmpty(w)) {
				int a = nameNumber(w);
				x += a;
			}
		}

		x = digitSum(x);
		// These defaults stay for digits whose case does not replace them: lifeNumber for 4 and 7,
		// and the male genderNote for 1, 3, 7 and 9. weaknesses and careers have no initial value,
		// so every case must assign them.
		String report = "", lifeNumber = "7 âm – 3 dương", genderNote = "<p>Số này phù hợp với giới tính Nam.</p>";
		String weaknesses, careers;
		// x is 0..9 here. 0 comes from a name with no A–Z letters and falls to default, where
		// report stays the empty string from its declaration.
		switch (x) {
		case 1:
			lifeNumber = "8 dương – 2 âm";
			report = "<p>Tích cực.<br>"
					+ "Có quyền thế.<br>"
					+ "Ưa chỉ huy.<br>"
					+ "Nhiều tham vọng.<br>"
					+ "Có óc lãnh đạo.<br>"
					+ "Có óc sáng tạo.<br>"
					+ "Nhiều tự tin.<br>"
					+ "Cứng đầu.<br>"
					+ "Khó tha thứ cho những ai đứng ở phe đối lập với bạn.<br>"
					+ "Đối xử tốt với những người làm theo ý bạn.<br>"
					+ "Rất khó có bạn thân.</p>";

			weaknesses = "<p>Khó bị thuyết phục.<br>"
					+ "Khó thay đổi quyết định.<br>"
					+ "Cứng đầu.</p>";

			careers = "<p>Kinh doanh.<br>"
					+ "Lãnh đạo.<br>"
					+ "Quân đội.<br>"
					+ "Giám đốc.<br>"
					+ "Nhà thiết kế.<br>"
					+ "Nhà văn.<br>"
					+ "Nhà sáng chế.<br>"
					+ "Đạo diễn.</p>";
			break;
		case 2:
			lifeNumber = "6 âm – 4 dương";
			report = "<p>Tính tình trái ngược với người số 1.<br>"
					+ "Là những người phụ tá tốt.<br>"
					+ "Biết vâng lời.<br>"
					+ "Sống lặng lẽ.<br>"
					+ "Tính tình dịu dàng, khiêm tốn.<br>"
					+ "Sạch sẽ, gọn gàng.<br>"
					+ "Dễ bị thuyết phục.<br>"
					+ "Dễ xúc động.<br>"
					+ "Dễ hòa đồng với hoàn cảnh mới.</p>";

			weaknesses = "<p>Nhiều tình cảm quá.<br>"
					+ "Dễ tin người.<br>"
					+ "Hơi thiếu tự tin.</p>";

			careers = "<p>Public Relation.<br>"
					+ "Human Resources.<br>"
					+ "Customer Services.<br>"
					+ "Trợ lý.</p>";
			
			// Digits 2, 4, 5, 6 and 8 replace the male default with this female note.
			genderNote = "<p>Số này phù hợp với giới tính Nữ.</p>";
			break;
		case 3:
			lifeNumber = "7 dương – 3 âm";
			report = "<p>Thường gặp may mắn.<br>"
					+ "Tính tình dễ mến.<br>"
					+ "Dễ gây được cảm tình với người chung quanh.<br>"
					+ "Năng động.<br>"
					+ "Là người muốn là trọng tâm trong đám đông.<br>"
					+ "Có tài, thông minh, vui vẻ.<br>"
					+ "Dễ phung phí.</p>";
			weaknesses = "<p>Hời hợt việc gia đình.<br>"
					+ "Quên hướng nội.<br>"
					+ "Thiếu tính kiểm soát chặt chẽ.<br>"
					+ "Chỉ có chí tiến mà không phòng thủ.</p>";
			careers = "<p>Lãnh đạo tốt, đặc biệt là khi có người phò tá.<br>"
					+ "Người làm kinh doanh.<br>"
					+ "Nhà diễn thuyết.</p>";
			break;
		case 4:
			report = "<p>Chăm chỉ làm ăn.<br>"
					+ "Có tính thận trọng, chắc chắn, vững vàng.<br>"
					+ "Khá thủ cựu, khó thay đổi.<br>"
					+ "Về phương diện chính trị, họ là những người khá bảo thủ.<br>"
					+ "Là kiểu người 'Ngoài lạnh, trong nóng'.<br>"
					+ "Cẩn thận cách ăn uống, ăn chậm rãi.<br>"
					+ "Có tài tổ chức, lên kế hoạch và sắp xếp mọi thứ.</p>";

			weaknesses = "<p>Dễ rơi vào trạng thái cực đoan.<br>"
					+ "Bảo thủ.</p>";

			careers = "<p>Luật sư.<br>"
					+ "Báo chí.<br>"
					+ "Viết văn.<br>"
					+ "Quản trị văn phòng.<br>"
					+ "Tổ chức hành chánh.</p>";
			
			genderNote = "<p>Số này phù hợp với giới tính Nữ.</p>";
			break;
		case 5:
			lifeNumber = "6 dương – 4 âm";
			report = "<p>Khéo léo, hay nói.<br>"
					+ "Sống có trách nhiệm, lạc quan.<br>"
					+ "Năng động.<br>"
					+ "Có tính cương nghị.<br>"
					+ "Có trực giác thiên bẩm.<br>"
					+ "Có năng lực thu hút người khác phái.<br>"
					+ "Cầu tiến, ngoại giao tốt.<br>"
					+ "Dễ xúc động, ưa mạo hiểm.<br>"
					+ "Đôi khi hay khoe khoang, nóng nảy.</p>";

			weaknesses = "<p>Là người thay đổi như thời tiết.<br>"
					+ "Cả thèm chóng chán.</p>";

			careers = "<p>Kinh doanh tốt.<br>"
					+ "Chính trị gia.<br>"
					+ "Marketing.</p>";
			
			genderNote = "<p>Số này phù hợp với giới tính Nữ.</p>";
			break;
		case 6:
			lifeNumber = "5 dương – 5 âm";
			report = "<p>Yêu chuộng hòa bình nên có đời sống khá cân bằng.<br>"
					+ "Bản Tính nồng nàn nhưng dịu dàng.<br>"
					+ "Cũng có thể là người ồn ào, ưa tán gẫu.<br>"
					+ "Tuy có nhãn quang hẹp hòi nhưng lại trung thành và đối xử thân ái với mọi người.<br>"
					+ "Hiền hòa, không ưa những cuộc tranh cãi.<br>"
					+ "Làm việc rất hăng say.</p>";

			weaknesses = "<p>Khó tính.<br>"
					+ "Cầu toàn.</p>";

			careers = "<p>Chính trị gia.<br>"
					+ "Nhà diễn thuyết.<br>"
					+ "Viết văn.<br>"
					+ "Huấn luyện viên Yoga.<br>"
					+ "Thiền.<br>"
					+ "Thể dục thể thao.<br>"
					+ "Mục sư.</p>";
			
			genderNote = "<p>Số này phù hợp với giới tính Nữ.</p>";
			break;
		case 7:
			report = "<p>Số của những nhà ẩn sĩ.<br>"
					+ "Ưa triết lý và có bộ óc bác học.<br>"
					+ "Dè dặt, thận trọng trong lời nói.<br>"
					+ "Cư xử đúng đắn và đường hoàng.<br>"
					+ "Thích tự chủ, ghét bạc tiền và thú vui vật chất tầm thường.<br>"
					+ "Tuy nhiên, những tư tưởng sâu xa của họ thường rất khó khăn để diễn tả.</p>";

			weaknesses = "<p>Hơi ích kỷ.<br>"
					+ "Đa nghi.</p>";

			careers = "<p>Bác học.<br>"
					+ "Nhà nghiên cứu.<br>"
					+ "Luật sư.<br>"
					+ "Họa sĩ.<br>"
					+ "Nhà sáng tác.</p>";
			break;
		case 8:
			lifeNumber = "8 dương – 2 âm";
			report = "<p>Ưa tham dự vào cuộc sống xô bồ.<br>"
					+ "Bận tâm vào việc phải kiếm tiền, chạy việc.<br>"
					+ "Trong phạm vi chính trị, họ rất dễ dàng chuyển địa bàn hoạt động.<br>"
					+ "Có khả năng thành công lớn và cũng có thể gặp những thất bại đau đớn.<br>"
					+ "Có thể thành công đáng kể nhờ vào sự bền bỉ, cố gắng không ngừng.<br>"
					+ "Có tính cương quyết.<br>"
					+ "Có tính nổi loạn ở sâu bên trong tâm hồn họ.</p>";

			weaknesses = "<p>Nóng tính.<br>"
					+ "Nhiều chuyện.<br>"
					+ "Không giữ kín chuyện.</p>";

			careers = "<p>Bán hàng.<br>"
					+ "Marketing.<br>"
					+ "Dịch vụ khách hàng.<br>"
					+ "Kinh doanh.<br>"
					+ "Giám sát công trường.<br>"
					+ "Chuyên viên tài chính.<br>"
					+ "Bảo hiểm.</p>";
			
			genderNote = "<p>Số này phù hợp với giới tính Nữ.</p>";
			break;
		case 9:
			lifeNumber = "8 âm – 2 dương";
			report = "<p>Số của sự thành công, nhưng không theo cái nghĩa vật chất thế tục mà là theo ý nghĩa về tinh thần.<br>"
					+ "Có tư tưởng cao, có ảo tưởng và giàu nghị lực.<br>"
					+ "Dễ xúc động và đam mê.<br>"
					+ "Có ý tưởng, có ý thức về bổn phận.<br>"
					+ "Thường bị lên án là không thực tế.</p>";

			weaknesses = "<p>Dễ bị tổn thương.<br>"
					+ "Thích chỉ dạy người khác.</p>";

			careers = "<p>Thầy giáo.<br>"
					+ "Thầy thuốc.<br>"
					+ "Nhà văn.<br>"
					+ "Nhà lý luận.<br>"
					+ "Nhà tư tưởng.</p>";
			break;
		default:
			// The only value that reaches default is 0, and it blanks every field but report.
			lifeNumber = "";
			weaknesses = "";
			genderNote = "";
			careers = "";
			break;
		}

		// The name is printed as given, not in its stripped uppercase form; x is shown with its
		// lifeNumber label.
		return String.format("<p>- Họ và tên muốn đặt cho con: <font color=\"red\">%s</font></p>" 
				+ "<p>- Dịch vụ tư vấn: Đặt tên con theo phong thủy nhờ bảng quy đổi ký tự sang số học.</p>"
				+ "<p style=\"color:red\"><b>KẾT QUẢ:</b></p>" 
				+ "Tên <font color=\"red\">%s</font> tương ứng với số <font color=\"red\">%d (%s)</font>, được bình giải như sau:"
				+ "<p><b>1. Tính cách</b></p>%s"
				+ "<p><b>2. Khuyết điểm</b></p>%s"
				+ "<p><b>3. Công việc phù hợp</b></p>%s"
				+ "<p><b>4. Phù hợp cho Nam hay Nữ?</b></p>%s"
				+ "<p><b>Qua nội dung bình giải như trên, cha mẹ có thể tham khảo và cân nhắc để lựa chọn được tên phù hợp nhất cho con yêu.</b></p>" 
				+ "<hr><p style=\"color:red\"><i><b>Lưu ý:</b> Thông tin bình giải chỉ mang tính chất tham khảo, được tính toán và đưa ra kết quả nhờ những kiến thức trong giới hạn của đội ngũ phát triển. Chúng tôi không chịu trách nhiệm về việc sử dụng thông tin bình giải của quý vị. Xin cảm ơn!</b></i></p>", name, name, x, lifeNumber, report, weaknesses, careers, genderNote);
	}
	
	/**
	 * Prints the description for element number 1..5 (numbered as in elements), followed by that
	 * element's list from namesByElement and the common notice. For any other number, info stays
	 * empty and namesByElement returns null, which %s prints as the word null.
	 */
	public String elementReport(int number) {
		String common = "<hr><p style=\"color:red\"><i><b>Lưu ý:</b> Thông tin bình giải chỉ mang tính chất tham khảo, được tính toán và đưa ra kết quả nhờ những kiến thức trong giới hạn của đội ngũ phát triển. Chúng tôi không chịu trách nhiệm về việc sử dụng thông tin bình giải của quý vị. Xin cảm ơn!</b></i></p>";
		String info = "";
		switch(number) {
		case 1:
			info = "<p style=\"color:red\"><b>Đặt tên thuộc hành Kim</b></p>"
					+ "<p>Hành Kim tượng trưng cho sức mạnh. Nếu con bạn mệnh Kim hoặc sinh vào mùa xuân thì nên đặt tên mệnh Kim nhằm giúp tài vận được tốt đẹp. "
					+ "Bé có mệnh Kim thường tính cách độc lập,"
					+ " nhiều tham vọng, ý chí vững vàng như sắt thép."
					+ " Bé có sức hấp dẫn, sự tự tin và thần thái của nhà lãnh đạo."
					+ " Khuyết điểm là thiếu linh hoạt, bảo thủ, khó gần, không dễ nhận sự giúp đỡ của người khác.</p>"
					
					+ "<p style=\"color:red\"><b>Danh sách tên theo hành Kim</b></p>";
		break;
		case 2:
			info = "<p style=\"color:red\"><b>Đặt tên con theo hành Thủy</b></p>"
					+ "<p>Ha\u0300nh Thu\u0309y chỉ mùa đông và nước, thể hiện tính nuôi dưỡng, hỗ trợ."
					+ " Em bé có tên hành Thủy thường có khuynh hướng nghệ thuật,"
					+ " biết cảm thông và thích kết bạn nhưng cũng rất nhạy cảm, "
					+ "biết thích nghi tốt. Khuyết điểm là dễ thay đổi, ủy mị quá đà,"
					+ " yếu đuối, nhu nhược.</p>"
					
					+ "<p style=\"color:red\"><b>Danh sách tên theo hành Thủy</b></p>";
		break;
		case 3:
			info = "<p style=\"color:red\"><b>Đặt tên cho con theo hành Hỏa</b></p>"
					+ "<p>Theo phong thủy, hành Hỏa tượng trưng cho mùa Hè, lửa và sức nóng."
					+ " Nó đem tới hơi ấm, ánh sáng và hạnh phúc hoặc có thể bùng nổ và đôi phần bạo tàn."
					+ " Những ai có tên thuộc hành Hỏa thường thông minh, đam mê, pha chút khôi hài. "
					+ "Tuy nhiên nhược điểm là dễ bùng nổ, nóng vội, không quan tâm tới cảm xúc của người khác. "
					+ "Thích lãnh đạo, biết dẫn dắt tập thể song thiếu kiềm chế, không có sự nhẫn nại.</p>"
					
					+ "<p style=\"color:red\"><b>Danh sách tên theo hành Hỏa</b></p>";
		break;
		case 4:
			info = "<p style=\"color:red\"><b>Đặt tên theo hành Thổ</b></p>"
					+ "<p>Thổ là hành tượng trưng cho đất, là cội nguồn sản sinh, nuôi dưỡng và phát triển của mọi sinh vật."
					+ " Nội lực mạnh mẽ, nhưng đôi lúc bảo thủ, cứng nhắc, không chịu tiếp thu từ người khác."
					+ " Có thể sẵn sàng nâng đỡ được người khác nhưng lại không khiến người ta thích mình,"
					+ " sống tự lập tự cường.</p>"
					
					+ "<p style=\"color:red\"><b>Danh sách tên theo hành Thổ</b></p>";
		break;
		case 5:
			info = "<p style=\"color:red\"><b>Đặt tên thuộc hành Mộc</b></p>"
					+ "<p>Mộc chỉ mùa xuân, mùa của sự khơi nguồn, sự phát triển, đâm chồi nảy lộc của cỏ cây hoa lá. "
					+ "Bé mệnh Mộc tính cách dễ gần, năng động, sáng tạo, hướng ngoại và thích giao tiếp. "
					+ "Nhưng nhược điểm là thiếu kiên nhẫn, dễ chán và không kiên trì.</p>"
					
					+ "<p style=\"color:red\"><b>Danh sách tên theo hành Mộc</b></p>";
		break;
		}
		
		return String.format("%s<p>%s</p>%s", info, namesByElement(number), common);
		
	}

	/**
	 * One-way test in stems-array order: overstem restrains (overstem + 4) % 10, so 0 → 4 and 6 →
	 * 0. compareYears calls it in both directions, after the combine checks.
	 */
	private boolean stemRestrains(int overstem, int subStem) {
		switch (overstem) {
		case 0:
			// Canh
			if (subStem == 4) {// Giáp
				return true;
			}
			break;
		case 1:
			// Tân
			if (subStem == 5) {// Ất
				return true;
			}
			break;
		case 2:
			// Nhâm
			if (subStem == 6) {// Bính
				return true;
			}
			break;
		case 3:
			// Quý
			if (subStem == 7) { // Đinh
				return true;
			}
			break;
		case 4:
			// Giáp
			if (subStem == 8) { // Mậu
				return true;
			}
			break;
		case 5:
			// Ất
			if (subStem == 9) { // Kỷ
				return true;
			}
			break;
		case 6:
			// Bính
			if (subStem == 0) { // Canh
				return true;
			}
			break;
		case 7:
			// Đinh
			if (subStem == 1) { // Tân
				return true;
			}
			break;
		case 8:
			// Mậu
			if (subStem == 2) { // Nhâm
				return true;
			}
			break;
		case 9:
			// Kỉ
			if (subStem == 3) { // Quý
				return true;
			}
			break;
		}

		return false;
	}

	/**
	 * Same numbering as generates, with one target per element and one direction only. Values
	 * outside 1..5 return false.
	 */
	private boolean overcomes(int overstem, int s) {
		// The five pairs form one cycle, 1 → 5 → 4 → 2 → 3 → 1, which is the generates cycle taken
		// two steps at a time.
		switch (overstem) {
		case 1: // Kim
			if (s == 5) {// Mộc
				return true;
			}
			break;
		case 2: // Thủy
			if (s == 3) { // Hỏa
				return true;
			}
			break;
		case 3: // Hỏa
			if (s == 1) { // Kim
				return true;
			}
			break;
		case 4: // Thổ
			if (s == 2) { // Thủy
				return true;
			}
			break;
		case 5: // Mộc
			if (s == 4) {// Thổ
				return true;
			}
			break;
		}

		return false;
	}

	/**
	 * True when element overstem generates s, with the numbering of elements. The pairs form the
	 * cycle 1 → 2 → 5 → 3 → 4 → 1. So no element generates itself, and generates(a, b) and
	 * generates(b, a) never both hold. dailyAnalysis and dayReport accept a pair when either
	 * direction holds. Values outside 1..5 return false.
	 */
	private boolean generates(int overstem, int s) {
		switch (overstem) {
		case 1: // Kim
			if (s == 2) {// Thủy
				return true;
			}
			break;
		case 2: // Thủy
			if (s == 5) { // Mộc
				return true;
			}
			break;
		case 3: // Hỏa
			if (s == 4) { // Thổ
				return true;
			}
			break;
		case 4: // Thổ
			if (s == 1) { // Kim
				return true;
			}
			break;
		case 5: // Mộc
			if (s == 3) {// Hỏa
				return true;
			}break;
		}

		return false;
	}

	/**
	 * Turns a stem index and a branch index into an element number. The base uses the same table
	 * as yearLifeBase, plus the same branch group as branchGroup. Adding 0, 1 or 2 gives 1..7, which
	 * is wrapped by subtracting 5, so the result is always 1..5. A stem outside 0..9 gets base 5.
	 */
	private int elementOf(int stem, int branch) {
		int base;
		switch (stem) {
			case 4:
			case 5:
				base = 1;
				break;
			case 6:
			case 7:
				base = 2;
				break;
			case 8:
			case 9:
				base = 3;
				break;
			case 0:
			case 1:
				base = 4;
				break;
			case 2:
			case 3:
			default:
				base = 5;
				break;
		}

		// Example: stem 2 (base 5) with branch 4 (group 2) gives 7, which wraps to 2. Stem 0 (base
		// 4) with branch 6 (group 0) gives 4.
		int score = base + ((branch == 0 || branch == 1 || branch == 6 || branch == 7) ? 0
				: (branch == 2 || branch == 3 || branch == 8 || branch == 9) ? 1 : 2);

		return (score > 5) ? score - 5 : score;
	}

	/**
	 * Each case 1..5, numbered as in elements, returns one fixed comma-separated string, which
	 * nameSuggestions and elementReport insert as it is. Any other z returns null.
	 */
	private String namesByElement(int z) {
		// 1 kim 2 thuỷ 3 hoả 4 thổ 5 mộc
		switch (z) {
			case 1: return "B\u00e0i, B\u1ea3nh, B\u1ea3o, Bi\u1ec3u, B\u00f4ng, C\u00e0nh, Ch\u1ea5t, Chi\u1ebfn, Chi\u00eau, Ch\u1eef, Ch\u00fac, Ch\u1ee9c, Chung, Chu\u00f4ng, Chuy\u00ean, C\u01b0\u1eddng, \u0110\u00e0n, \u0110\u00ednh, Don, \u0110\u1ed1ng, Du, D\u01b0\u01a1ng, G\u1ea1o, G\u1eb7t, Giang, Gi\u00e1ng, Gi\u00f3, Gi\u1ecdt, H\u1ea1, Hai, H\u00e2n, Hi\u00ean, Hi\u1ec3n, Hi\u1ec7p, Hi\u1ebfu, Hi\u1ec3u, Hinh, Hoan, Ho\u00e0ng, H\u1ecdc, H\u1ee3p, H\u1ee9a, Hu\u00e2n, Hu\u1ea5n, H\u00f9ng, Huy\u00ean, Huy\u1ec1n, Huynh, Hy, H\u1ef7, Kh\u1ea3i, Khanh, Kh\u00e1nh, Kh\u00ea, Kh\u01b0\u01a1ng, Kim, L\u00e2n, Long, Lu\u1eadn, L\u1ee5c, M\u00e2y, M\u1ecbch, Mi\u1ec7n, M\u1eebng, N\u1ea5m, N\u00e0ng, Ng\u00e0n, Ng\u00e2n, Nh\u00e0n, Nh\u1eabn, Nhi, Nh\u1edb, Nh\u01b0, Nhu\u1ec7, Nhung, N\u1ed9i, \u01a0n, Phin, Ph\u00ednh, Ph\u00fat, Qu\u1ef9, S\u00e1ch, S\u00e1i, S\u1ea3i, Sam, S\u00e2m, San, S\u1ea3n, Sang, S\u00e1ng, S\u1ea3ng, Sanh, Sao, S\u1ea3o, S\u00e1u, S\u1ea5u, Si, S\u0129, Sinh, S\u00ednh, Soan, Son, S\u01a1n, Song, S\u01b0, S\u1ef1, Sung, S\u01b0\u01a1ng, S\u01b0\u1edbng, T\u1ea1, T\u00e0i, T\u00e2m, T\u1ea3n, T\u1ea1o, T\u00e2y, T\u1ebf, T\u1ebft, Th\u1ea1c, Th\u1ea1ch, Th\u00e1i, Th\u1ea9m, Th\u0103ng, Thanh, Th\u00e0nh, Th\u1ea3o, Th\u1eadp, Th\u1ea5u, Th\u1ebf, Thi, Thi\u00eam, Thi\u1ec7n, Thi\u1ec7p, Thi\u1ebft, Thi\u1ec7u, Th\u00ecn, Th\u1ecbnh, Th\u1ecd, Tho\u1ea1i, Tho\u00e1ng, Th\u00f4n, Th\u01b0, Th\u1ee5, Th\u1ee9, Thu\u1ea7n, Thu\u1eadn, Th\u00fac, Th\u1ee5c, Th\u1ef1c, Thu\u1ebf, Th\u01b0\u01a1ng, Th\u01b0\u1edfng, Th\u00fay, Th\u00f9y, Th\u1ee7y, Thuy\u00ean, Thuy\u1ec1n, Thuy\u1ebft, T\u00edch, Ti\u1ec1n, Ti\u1ec7p, Ti\u00eau, T\u00edn, T\u00ednh, T\u00ecnh, T\u1ecbnh, T\u00f4, T\u1ed1, T\u1ecfa, To\u00e1n, To\u00e0n, T\u00f4n, T\u00f4ng, Tr\u00e1ng, Tri\u1ebft, Tr\u1ed7i, T\u1ee9, T\u1eeb, Tu\u00e2n, T\u00f9ng, T\u01b0\u1eddng, T\u01b0\u1edfng, Tuy\u00ean, Tuy\u1ebfn, T\u1ef5, Vinh, V\u1ed1i, V\u0169, V\u1ef1c, X\u00e1, X\u00e3, X\u1ea3o, Xi\u00eam, Xu\u00e2n, Xuy\u00ean";
			case 2: return "B\u00e1, B\u00e1c, B\u1eafc, B\u1ea1c, B\u1eadc, B\u00e1ch, B\u1ea1ch, B\u00e1i, Ban, B\u00e2n, B\u1ea3n, B\u00e0ng, B\u1eb1ng, Bao, B\u00e1o, B\u00e3o, B\u1eadt, B\u1ea3y, B\u1ea9y, B\u1ec3, B\u00edch, Bi\u00ean, Bi\u1ec3n, B\u00ednh, B\u00ecnh, B\u1ed1i, B\u1ed9i, B\u1ed1n, B\u00fat, Ch\u00e2m, Chanh, Ch\u00ed, Chuy\u1ec1n, C\u1ed5n, D\u00e2n, \u0110\u00e0o, D\u1ec1n, Di\u1ec7n, \u0110\u00ecnh, D\u1ecbu, \u0110\u1ed5ng, D\u01b0\u1ee3c, \u0110\u01b0\u1ee3c, G\u1ea5m, Gi\u1ecfi, H\u00e0, H\u1ea1c, H\u00e1ch, H\u00e0m, H\u00e1n, H\u00e2n, H\u1eb1ng, H\u1ea1nh, H\u00e0o, H\u1eadu, H\u1ec9, Hi\u00ean, Hi\u1ec3n, Hi\u1ebfu, Hi\u1ec3u, Hinh, H\u00f2a, Ho\u00e0i, Ho\u1ea1t, H\u1ecdc, H\u1ed1i, H\u1ed3i, H\u1ed9i, H\u1ed3ng, H\u1ee3p, Hu\u00e2n, Hu\u1ea5n, Hu\u1ebf, Hu\u1ec7, H\u00f9ng, H\u01b0ng, H\u01b0\u1edfng, Huy, Huynh, Hy, H\u1ef7, Kh\u00ea, Khoa, Lu\u00e2n, L\u01b0u, L\u1ef1u, M\u00e3, M\u1ea1c, Mai, M\u1eabn, M\u00e3o, Mi, M\u1ecb, Minh, M\u1ed9c, M\u1ed9ng, M\u00f9i, M\u1ef9, N\u1eafng, Nay, Nga, Nghi, Nghi\u00eam, Ng\u1eef, Nh\u00e0n, Nhang, N\u1ee5, Oai, Pha, Ph\u1ea1m, Ph\u1ea5n, Ph\u00e1p, Ph\u00e1t, Phi, Phi\u00ean, Phi\u1ebfn, Phi\u00eau, Ph\u1ec9nh, Ph\u1ed1, Ph\u00f3ng, Ph\u00f2ng, Phu, Ph\u00fa, Ph\u00fac, Ph\u1ee5c, Ph\u00f9ng, Ph\u1ee5ng, Qu\u1ea3ng, Qu\u00ea, Sa, Sen, Soan, So\u1ea1n, S\u00f3ng, S\u1ee9, S\u1eed, T\u00e2n, T\u1ea7n, Tem, Thao, Th\u00e1p, Th\u1ea5t, Thi\u00ean, Thoa, Thoan, Ti, T\u1ecbnh, Tre, Tri\u1ebft, Tu\u1ec7, Uy\u1ec3n, V\u00e2n, V\u0103n, V\u1ea1n, Vang, Vi\u1ec7t, V\u1ecbnh, V\u1ecdng, V\u1ee5, X\u00e1, Xuy\u00ean";
			case 3: return "\u00c1nh, \u1ea2nh, \u1ea4t, B\u00e1u, Bay, B\u00f9i, Cam, C\u1ea3nh, C\u00e1t, Ch\u1ea5n, Ch\u1ea5t, Chi, Chi\u1ebfu, Chinh, Ch\u00ednh, Ch\u1ec9nh, Chu, Chu\u1ea9n, Ch\u1ee9c, Chuy\u00ean, C\u00fac, C\u01b0\u01a1ng, \u0110\u1eafc, \u0110\u00e0i, \u0110\u1ea1i, \u0110am, \u0110an, \u0110\u1ea3n, \u0110\u0103ng, Danh, \u0110\u00e1p, \u0110\u1ea1t, \u0110\u1eadu, \u0110\u1eb9p, D\u1ecbch, \u0110\u1ecbch, \u0110i\u1ec1n, \u0110i\u1ec7n, \u0110i\u1ec7p, \u0110\u0129nh, \u0110\u1ecbnh, \u0110\u00f4, \u0110\u1ed7, \u0110\u00f3a, \u0110o\u00e0i, \u0110oan, \u0110o\u00e0n, \u0110\u1ed1c, \u0110\u00f4n, \u0110\u00f4ng, Du\u1eadt, \u0110\u1ee9c, Du\u1ec7, \u0110\u01b0\u1eddng, Gia, Gi\u00e1o, H\u00e1ch, H\u00e0n, Hanh, Hi, Hi\u1ec1n, Hoa, H\u00f3a, Ho\u00e0n, H\u01b0\u01a1ng, Khi\u00eam, Khi\u1ebft, Khu\u00ea, Ki\u00ean, Ki\u1ec7t, Lai, Lam, L\u00e2m, Lan, L\u0103ng, Lanh, L\u1eadp, L\u00ea, L\u1ec5, L\u1ec7, L\u1ecbch, Li\u00ean, Li\u1ec5u, Linh, L\u0129nh, L\u00f4, Loan, L\u1ed9c, Lu\u1eadt, L\u1ee5c, L\u01b0\u1ee3m, L\u01b0\u1ee3ng, L\u0169y, Luy\u1ebfn, Luy\u1ec7n, Ly, L\u00fd, M\u00e0i, M\u1eadn, M\u1ea1nh, M\u01a1, My, M\u1ef5, Na, Nam, N\u0103m, N\u0103ng, Ng\u1eabm, Ngoan, Nh\u00e0i, Nh\u1ea5t, Nh\u1ecb, Nho, Nhu, Ni\u1ec7m, Ninh, Ph\u00ed, Phim, Phong, Qu\u00e2n, Qu\u1eadn, Qu\u1ea5t, Qu\u1ea1t, Qui, Qu\u00ec, Quy\u1ec1n, Quy\u1ebft, S\u1eafc, S\u1ea1ch, S\u00e1i, S\u1eafn, Si\u00eang, Si\u00eau, S\u1eed, S\u1eedu, T\u1ea1, T\u00e1m, T\u1ea5n, T\u0103ng, T\u1ea3o, T\u1ea1o, T\u1eadp, Th\u00e1m, Thang, Thi\u1ec7u, Th\u1ecfa, Th\u01a1m, Thu, Th\u01b0, Th\u1eed, Th\u1ee9c, Ti\u00ean, Ti\u1ebfn, Ti\u1ec1n, Ti\u1ec7p, T\u00ecnh, T\u0129nh, To\u1ea3n, T\u1ed1n, T\u00f4ng, Tr\u00e0, Tr\u00e1c, Tr\u00e2m, Tr\u00e2n, Tr\u1ea5n, Trang, Tr\u0103ng, Tr\u1ea1ng, Tranh, Tr\u00ed, Trinh, Tr\u1ecdng, Tr\u1ee5, Tr\u00fac, Tr\u1ef1c, Trung, Tr\u01b0\u1eddng, T\u01b0, T\u1ef1, Tu\u00e2n, Tu\u1ea5t, T\u01b0\u01a1i, T\u1ee5y, Tuy\u1ec1n, T\u1ef5, V\u00f4i, V\u1ecdng, V\u0169, V\u01b0\u01a1ng, Vy, Xanh";
			case 4: return "An, \u00c2n, \u1ea8n, Anh, \u00c2u, B\u00e0nh, B\u00f4n, B\u1ed1ng, Chi\u1ebft, Ch\u01b0\u01a1ng, Cung, Cu\u1ed1c, D\u1ea7n, D\u00e2ng, D\u1eadu, Di, Di\u1ec5m, Di\u00ean, Di\u1ec7p, Di\u1ec7u, Dinh, D\u0129nh, \u0110\u00ecnh, Do\u00e3n, Doanh, D\u01b0, Dung, D\u0169ng, D\u01b0\u1ee3c, D\u01b0\u1ee1ng, Duy, Duy\u00ean, Duy\u1ec7t, Gi\u00e1p, Gi\u00e0u, Gi\u00f3t, H\u1ea3o, Hi\u1ebfn, Hi\u1ec3n, Hi\u1ec7p, Ho\u00e1n, H\u00f2e, H\u1ed3ng, H\u1eefu, Hu\u1ef3nh, \u00cdch, Kh\u1eafc, K\u1ef3, L\u00e0nh, Li\u00eam, L\u01b0\u01a1ng, M\u1eabn, M\u0129, M\u01b0\u1eddi, N\u00e2u, Ng\u1ea7n, Ng\u1ea1n, Ng\u00e1t, Ng\u1eabu, Ngh\u1ecb, Ngh\u0129a, Nghi\u00eam, Nghi\u1ec7p, Ng\u1ecd, Ng\u1ecdc, Ng\u00f4n, Ng\u0169, Nguy\u00ean, Nguy\u1ec7t, Nha, Nh\u00e3, Nhan, Nh\u1ea1n, Nhanh, Nhi, Nhu\u1ec7, Non, Oanh, O\u00e1nh, \u00d4n, Qu\u1ea3n, Qu\u00fd, Qu\u1ef3nh, S\u00e1nh, S\u00f4ng, Th\u1eafm, Thi\u1ebfc, Tru\u00e2n, T\u01b0\u1eddng, \u01afng, U\u00f4ng, Uy, Uy\u00ean, V\u00e2n, V\u0103n, V\u1ea1n, V\u1eadn, V\u00e0ng, V\u1ec7, Vi, V\u0129, Vi\u00ean, Vi\u1ec5n, Vinh, V\u0129nh, V\u00f5, V\u1ee5, V\u01b0\u1ee3ng, V\u01b0\u1ee3t, V\u1ef9, Xinh, \u00dd, Y\u00ean, Y\u1ebfn";
			case 5: return "\u00c1ng, Ba, B\u1ea5c, Bang, B\u0103ng, B\u00e1nh, B\u1ec1n, Bu\u1ed3m, C\u1ea3, C\u00e1ch, C\u1ea3i, Can, C\u00e0n, C\u0103n, C\u1ea3ng, Canh, C\u1ea3nh, Cao, C\u00e1p, Ch\u00e1nh, Ch\u00e2u, C\u00f4n, C\u00f4ng, C\u00fac, C\u01b0\u1eddng, C\u1eedu, \u0110\u01a1n, D\u1ef1, \u0110u\u1ed1c, G\u1eb7p, Gia, Giang, Gi\u00e1ng, Giao, Gi\u00e1o, Gi\u00e1p, Gi\u00f4ng, H\u1ea1, H\u1ea3i, H\u1ed3i, H\u1ee9a, H\u01b0\u1eddng, Huy\u00ean, Huy\u1ec1n, Kha, Khang, Khanh, Kh\u00e1nh, Khi\u1ebft, Kho\u00e1i, Kh\u00f4i, Kh\u1edfi, Kh\u1ed5ng, Ki\u00ean, Ki\u1ec7t, K\u00ednh, K\u1ef7, L\u00e0i, L\u1ea1ng, Mu\u1ed1i, Ng\u00e0, Ng\u1ea1n, Ng\u1eabu, Ngh\u1ecb, Ngh\u0129a, Nghi\u1ec7p, Ng\u1ecd, Ng\u1ecdc, Ng\u00f4n, Ng\u0169, Nguy\u00ean, Nguy\u1ec7t, Nh\u00e3, Nhan, Nh\u1ea1n, Nh\u01b0\u1eddng, Nh\u1ee9t, N\u00fai, Phan, Ph\u00f3, Ph\u01b0\u1edbc, Ph\u01b0\u01a1ng, Ph\u01b0\u1ee3ng, Qu\u00e1ch, Quan, Qu\u00e1n, Qu\u00e2n, Qu\u1eadn, Quang, Qu\u1ea5t, Qu\u1ebf, Qui, Qu\u1ed1c, Qu\u00fd, Quy\u00ean, Quy\u1ebft, Qu\u1ef3nh, Qu\u00fdt, S\u00e2n, S\u1ea3nh, S\u00e1o, Tam, Th\u1ea1c, Th\u01a1, Th\u1eddi, Th\u1ef1c, T\u00ed, Tu\u1ec7, T\u1ef1u, Tuy\u1ebft, V\u1ea3i, Vui, V\u1eefng, Xa, X\u01b0\u1edfng, \u00dd";
		}
		
		return null;
	}

	/**
	 * Returns the element m for which generates(number, m) holds (1 → 2, 2 → 5, 3 → 4, 4 → 1, 5
	 * → 3), so the two tables must change together. Any number outside 1..5 gives 0, and
	 * elements[0 - 1] would then throw, so callers pass only lifeNumber results.
	 */
	private int lifeElementFor(int number) {
		// Different inputs give different outputs, so nameSuggestions never prints the same list
		// for two parents with different elements.
		switch (number) {
		case 1:
			return 2;
		case 2:
			return 5;
		case 3:
			return 4;
		case 4:
			return 1;
		case 5:
			return 3;
		default:
			return 0;
		}
	}

	/**
	 * Symmetric pairs (0,7), (1,6), (2,5), (3,4), (8,11) and (9,10): the indices add to 7 below 8
	 * and to 19 from 8 up. Indices outside 0..11 return false.
	 */
	private boolean isSixHarm(int s, int index) {
		switch (s) {
		case 0:
			if (index == 7) {
				return true;
			}
			break;
		case 1:
			if (index == 6) {
				return true;
			}
			break;
		case 2:
			if (index == 5) {
				return true;
			}
			break;
		case 3:
			if (index == 4) {
				return true;
			}
			break;
		case 4:
			if (index == 3) {
				return true;
			}
			break;
		case 5:
			if (index == 2) {
				return true;
			}
			break;
		case 6:
			if (index == 1) {
				return true;
			}
			break;
		case 7:
			if (index == 0) {
				return true;
			}
			break;
		case 8:
			if (index == 11) {
				return true;
			}
			break;
		case 9:
			if (index == 10) {
				return true;
			}
			break;
		case 10:
			if (index == 9) {
				return true;
			}
			break;
		case 11:

			if (index == 8) {
				return true;
			}
			break;
		}

		return false;
	}

	/**
	 * Symmetric pairs (0,1), (2,11), (3,10), (4,9), (5,8) and (6,7); apart from the first, the
	 * indices add to 13. compareYears runs this test first, so a match here decides the branch
	 * score.
	 */
	private boolean isSixCombine(int s, int index) {
		switch (s) {
		case 0:
			if (index == 1) {
				return true;
			}
			break;
		case 1:
			if (index == 0) {
				return true;
			}
			break;
		case 2:
			if (index == 11) {
				return true;
			}
			break;
		case 3:
			if (index == 10) {
				return true;
			}
			break;
		case 4:
			if (index == 9) {
				return true;
			}
			break;
		case 5:
			if (index == 8) {
				return true;
			}
			break;
		case 6:
			if (index == 7) {
				return true;
			}
			break;
		case 7:
			if (index == 6) {
				return true;
			}
			break;
		case 8:
			if (index == 5) {
				return true;
			}
			break;
		case 9:
			if (index == 4) {
				return true;
			}
			break;
		case 10:
			if (index == 3) {
				return true;
			}
			break;
		case 11:
			if (index == 2) {
				return true;
			}
			break;
		}

		return false;
	}

	/**
	 * True when index is (s + 6) % 12; the relation is symmetric, and indices outside 0..11 return
	 * false.
	 */
	private boolean isSixClash(int s, int index) {
		switch (s) {
		case 0:
			if (index == 6) {
				return true;
			}
			break;
		case 1:
			if (index == 7) {
				return true;
			}
			break;
		case 2:
			if (index == 8) {
				return true;
			}
			break;
		case 3:
			if (index == 9) {
				return true;
			}
			break;
		case 4:
			if (index == 10) {
				return true;
			}
			break;
		case 5:
			if (index == 11) {
				return true;
			}
			break;
		case 6:
			if (index == 0) {
				return true;
			}
			break;
		case 7:
			if (index == 1) {
				return true;
			}
			break;
		case 8:
			if (index == 2) {
				return true;
			}
			break;
		case 9:
			if (index == 3) {
				return true;
			}
			break;
		case 10:
			if (index == 4) {
				return true;
			}
			break;
		case 11:
			if (index == 5) {
				return true;
			}
			break;
		}

		return false;
	}

	/**
	 * True when the two indices leave the same remainder mod 4 but differ, for example 0 with 4 or
	 * 8. Equal indices return false.
	 */
	private boolean isTriad(int s, int index) {
		switch (s) {
		case 0:
			if (index == 4 || index == 8) {
				return true;
			}
			break;
		case 1:
			if (index == 5 || index == 9) {
				return true;
			}
			break;
		case 2:
			if (index == 6 || index == 10) {
				return true;
			}
			break;
		case 3:
			if (index == 11 || index == 7) {
				return true;
			}
			break;
		case 4:
			if (index == 0 || index == 8) {
				return true;
			}
			break;
		case 5:
			if (index == 1 || index == 9) {
				return true;
			}
			break;
		case 6:
			if (index == 2 || index == 10) {
				return true;
			}
			break;
		case 7:
			if (index == 3 || index == 11) {
				return true;
			}
			break;
		case 8:
			if (index == 0 || index == 4) {
				return true;
			}
			break;
		case 9:
			if (index == 1 || index == 5) {
				return true;
			}
			break;
		case 10:
			if (index == 2 || index == 6) {
				return true;
			}
			break;
		case 11:
			if (index == 3 || index == 7) {
				return true;
			}
			break;
		}

		return false;
	}

	/**
	 * True when the indices leave the same remainder mod 3 but differ, for example 0 with 3, 6 or
	 * 9. compareYears checks it after both combine tests and scores a match 0.
	 */
	private boolean isFourClash(int s, int index) {
		switch (s) {
		case 0:
			if (index == 3 || index == 6 || index == 9) {
				return true;
			}
			break;
		case 1:
			if (index == 4 || index == 7 || index == 10) {
				return true;
			}
			break;
		case 2:
			if (index == 5 || index == 8 || index == 11) {
				return true;
			}
			break;
		case 3:
			if (index == 0 || index == 6 || index == 9) {
				return true;
			}
			break;
		case 4:
			if (index == 1 || index == 7 || index == 10) {
				return true;
			}
			break;
		case 5:
			if (index == 2 || index == 8 || index == 11) {
				return true;
			}
			break;
		case 6:
			if (index == 3 || index == 0 || index == 9) {
				return true;
			}
			break;
		case 7:
			if (index == 4 || index == 1 || index == 10) {
				return true;
			}
			break;
		case 8:
			if (index == 5 || index == 2 || index == 11) {
				return true;
			}
			break;
		case 9:
			if (index == 3 || index == 6 || index == 0) {
				return true;
			}
			break;
		case 10:
			if (index == 4 || index == 7 || index == 1) {
				return true;
			}
			break;
		case 11:
			if (index == 5 || index == 8 || index == 2) {
				return true;
			}
			break;
		}

		return false;
	}

	/**
	 * s is the day branch and index is the lunar month 1..12. Months m and m + 6 share a set of
	 * four branches, and a month outside 1..12 returns false.
	 */
	private boolean isAuspiciousDay(int s, int index) {
		switch (index) {
		case 1:
		case 7:
			return (s == 0 || s == 1 || s == 5 || s == 7);
		case 2:
		case 8:
			return (s == 2 || s == 3 || s == 9 || s == 7);
		case 3:
		case 9:
			return (s == 4 || s == 5 || s == 9 || s == 11);
		case 4:
		case 10:
			return (s == 6 || s == 7 || s == 9 || s == 1);
		case 5:
		case 11:
			return (s == 8 || s == 3 || s == 9 || s == 1);
		case 6:
		case 12:
			return (s == 10 || s == 11 || s == 3 || s == 5);
		default:
			return false;
		}
	}

	/**
	 * One-way test: true only when s is 5..9 and the second argument, compared as a stem index, is
	 * s - 5; for example 5 with 0. compareYears tries both orders.
	 */
	private boolean isStemCombine(int s, int branch) {
		switch (s) {
		case 5:
			if (branch == 0) {
				return true;
			}
			break;
		case 6:
			if (branch == 1) {
				return true;
			}
			break;
		case 7:
			if (branch == 2) {
				return true;
			}
			break;
		case 8:
			if (branch == 3) {
				return true;
			}
			break;
		case 9:
			if (branch == 4) {
				return true;
			}
			break;
		}
		return false;
	}
}
