/*
 * Gathers text helpers into one static entry point, with every method forwarding its arguments
 * unchanged to TextCore, AppendCore, TrimCore, LongCore, MatchCore or TextBase and returning that
 * result as is. Behaviour, null handling and exceptions therefore all come from those targets, so
 * a change in one of them changes this class's contract too.
 */
package text;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

/**
 * Static text helpers that forward to the classes implementing them.
 */
public final class TextUtilKt extends TextBase {

    /**
     * The $default variants take a mask and a marker besides the real arguments and hand both
     * through, leaving the target to decide which parameters fall back to defaults.
     */
    public static int indexOfText$default(CharSequence charSequence, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return TextCore.indexOfText$default(charSequence, string, startIndex, ignoreCase, mask, marker);
    }

    public static String padStartChars(String str, int atLeast, char padChar) {
        return TextCore.padStartChars(str, atLeast, padChar);
    }

    /**
     * Two substringBefore$default overloads split on a char or on a String delimiter; Java picks
     * one from the static type of delimiter, so a one-character String still takes the String
     * path.
     */
    public static String substringBefore$default(String str, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        return TextCore.substringBefore$default(str, delimiter, missingDelimiterValue, mask, marker);
    }

    public static String substringBefore$default(String str, String delimiter, String missingDelimiterValue, int mask, Object marker) {
        return TextCore.substringBefore$default(str, delimiter, missingDelimiterValue, mask, marker);
    }

    public static String substringAfter(String str, char delimiter, String missingDelimiterValue) {
        return TextCore.substringAfter(str, delimiter, missingDelimiterValue);
    }

    /**
     * AppendCore.appendTo can throw IOException, which passes to the caller unwrapped.
     */
    public static void appendTo(Appendable appendable, Object x, Function1 transform) throws IOException {
        AppendCore.appendTo(appendable, x, transform);
    }

    public static String substringAfterLast$default(String str, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        return TextCore.substringAfterLast$default(str, delimiter, missingDelimiterValue, mask, marker);
    }

    public static String substringBeforeLast$default(String str, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        return TextCore.substringBeforeLast$default(str, delimiter, missingDelimiterValue, mask, marker);
    }

    public static String trimIndent(String str) {
        return TrimCore.trimIndent(str);
    }

    public static String substringAfter$default(String str, String delimiter, String missingDelimiterValue, int mask, Object marker) {
        return TextCore.substringAfter$default(str, delimiter, missingDelimiterValue, mask, marker);
    }

    /**
     * Returns a boxed Long, so callers unboxing it should allow for null.
     */
    public static Long parseLongOrNull(String str) {
        return LongCore.parseLongOrNull(str);
    }

    public static CharSequence trimTrailing(CharSequence text) {
        return TextCore.trimTrailing(text);
    }

    public static char lastCharOf(CharSequence text) {
        // TextBase is also the superclass, so this static call reaches the same helper that
        // subclasses see as inherited.
        return TextBase.lastCharOf(text);
    }

    public static boolean startsWithPrefix$default(String str, String prefix, boolean ignoreCase, int mask, Object marker) {
        return MatchCore.startsWithPrefix$default(str, prefix, ignoreCase, mask, marker);
    }

    /**
     * Unlike startsWithPrefix$default, every argument here is supplied explicitly, so no default
     * applies.
     */
    public static boolean startsWithCase(String str, String prefix, boolean ignoreCase) {
        return MatchCore.startsWithCase(str, prefix, ignoreCase);
    }

    public static boolean isBlankText(CharSequence text) {
        return MatchCore.isBlankText(text);
    }

    public static String replaceCharIgnoringCase$default(String str, char oldChar, char newChar, boolean ignoreCase, int mask, Object marker) {
        return MatchCore.replaceCharIgnoringCase$default(str, oldChar, newChar, ignoreCase, mask, marker);
    }

    public static String replaceStringIgnoring$default(String str, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return MatchCore.replaceStringIgnoring$default(str, oldValue, newValue, ignoreCase, mask, marker);
    }

    public static boolean endsWithSuffix$default(String str, String suffix, boolean ignoreCase, int mask, Object marker) {
        return MatchCore.endsWithSuffix$default(str, suffix, ignoreCase, mask, marker);
    }

    public static boolean containsSequence$default(CharSequence charSequence, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return TextCore.containsSequence$default(charSequence, other, ignoreCase, mask, marker);
    }
}
