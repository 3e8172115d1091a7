/*
 * Static-only wrappers, each making a single Kotlin standard library call after resolving the
 * masked defaults; nothing is cached or checked here.
 */
package text;

import kotlin.text.StringsKt;

/**
 * Search, padding and substring functions over Kotlin's StringsKt. In the $default forms a set
 * bit of mask leaves that parameter at its default (bit 1: the second parameter after the text,
 * bit 2: the third): startIndex 0, ignoreCase false, and for the substring functions the text
 * itself when the delimiter is missing.
 */
final class TextCore {
    private TextCore() {
    }

    static int indexOfText$default(CharSequence charSequence, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        // For "abcabc" and "c" with startIndex 3 and mask 0, the result is 5; mask 2 resets
        // startIndex to 0 and gives 2. The result is -1 when the text is not found.
        return StringsKt.indexOf(charSequence, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    static String padStartChars(String str, int atLeast, char padChar) {
        // Pads on the left up to atLeast chars: "7" with 2 and '0' gives "07", while text already
        // that long comes back as it is.
        return StringsKt.padStart(str, atLeast, padChar);
    }

    /** The text before the first delimiter, or missingDelimiterValue when there is none. */
    static String substringBefore$default(String str, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        // For "a;b;c" and ';' the result is "a"; with no ';' and mask 2, the whole text comes
        // back.
        return StringsKt.substringBefore(str, delimiter, (mask & 2) != 0 ? str : missingDelimiterValue);
    }

    /** The text before the first delimiter, or missingDelimiterValue when there is none. */
    static String substringBefore$default(String str, String delimiter, String missingDelimiterValue, int mask, Object marker) {
        return StringsKt.substringBefore(str, delimiter, (mask & 2) != 0 ? str : missingDelimiterValue);
    }

    /** The text after the first delimiter, or missingDelimiterValue when there is none. */
    static String substringAfter(String str, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(str, delimiter, missingDelimiterValue);
    }

    /** The text after the last delimiter, or missingDelimiterValue when there is none. */
    static String substringAfterLast$default(String str, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        // For "a;b;c" and ';' the result is "c".
        return StringsKt.substringAfterLast(str, delimiter, (mask & 2) != 0 ? str : missingDelimiterValue);
    }

    /** The text before the last delimiter, or missingDelimiterValue when there is none. */
    static String substringBeforeLast$default(String str, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        // For "a;b;c" and ';' the result is "a;b".
        return StringsKt.substringBeforeLast(str, delimiter, (mask & 2) != 0 ? str : missingDelimiterValue);
    }

    /** The text after the first delimiter, or missingDelimiterValue when there is none. */
    static String substringAfter$default(String str, String delimiter, String missingDelimiterValue, int mask, Object marker) {
        return StringsKt.substringAfter(str, delimiter, (mask & 2) != 0 ? str : missingDelimiterValue);
    }

    static CharSequence trimTrailing(CharSequence text) {
        // Removes only trailing whitespace; leading whitespace stays.
        return StringsKt.trimEnd(text);
    }

    static boolean containsSequence$default(CharSequence charSequence, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        // An empty other is always contained, so the result is then true.
        return StringsKt.contains(charSequence, other, (mask & 2) == 0 && ignoreCase);
    }
}
