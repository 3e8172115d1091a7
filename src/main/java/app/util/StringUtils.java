package app.util;

import java.text.Normalizer;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Locale.US keeps '.' as the separator so trimToLimit can parse the result back; 3.14159 gives
     * "3.1".
     */
    public static String formatOneDecimal(float score) {
        return String.format(Locale.US, "%.1f", score);
    }

    public static String sanitizeCode(String code) {
        if(!isEmpty(code)) {
            // The replacement is case-sensitive. Every "vac" is dropped and each lowercase o
            // becomes zero, so "vac1o2" gives "102", while uppercase O is kept.
            return code.replace("vac", "").replace("o", "0");
        }
        return null;
    }

    public static boolean isEmpty(String string) {
        return string == null || "".equals(string);
    }

    /**
     * Joins the strings of the list with the delimiter.
     * @param delimiter
     * @param list
     * @return an empty string if the list is null or empty
     */
    public static String join(String delimiter, List<String> list) {
        if (list == null || list.size() <= 0) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        // No trailing delimiter is added: ["a", "b"] with "," gives "a,b".
        for (int i = 0; i < list.size(); i++) {
            result.append(list.get(i));
            if (i != (list.size() - 1)) {
                result.append(delimiter);
            }
        }
        return result.toString();
    }

    public static float trimToLimit(float score, float limit) {
        // A score above limit is first brought down to limit, so only decimals are chopped below.
        score = Math.min(score, limit);
        // round score
        float scoreRounded = Float.parseFloat(formatOneDecimal(score));
        // convert string to trim
        String scoreString = String.valueOf(score);
        // Chops digits from the unrounded value until it is at or below limit. With 99.99 and limit
        // 99.99, rounding gives 100.0, then "99.99" becomes "99.9", giving 99.9.
        while (scoreRounded > limit) {
            // still chop if still greater than limit
            scoreString = scoreString.substring(0, scoreString.length() - 1);

            scoreRounded = Float.parseFloat(scoreString);
        }

        return scoreRounded;
    }

    public static String removeDiacritics(String nfdNormalizedString) {
        nfdNormalizedString = Normalizer.normalize(nfdNormalizedString, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        String finalResult = pattern.matcher(nfdNormalizedString).replaceAll("");

        // Đ and đ have no NFD decomposition, so the mark pass leaves them and they are mapped by
        // hand.
        return finalResult.replaceAll("\u0110", "D").replace("\u0111", "d");
    }
}
