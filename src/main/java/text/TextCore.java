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
        return StringsKt.indexOf(charSequence, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    static String padStartChars(String $this$padStartChars, int atLeast, char padChar) {
        return StringsKt.padStart($this$padStartChars, atLeast, padChar);
    }

    /** The text before the first oldChar, or replacement when there is none (substringBefore). */
    static String replaceCharWith$default(String str, char oldChar, String replacement, int mask, Object marker) {
        return StringsKt.substringBefore(str, oldChar, (mask & 2) != 0 ? str : replacement);
    }

    /** The text before the first oldValue, or replacement when there is none (substringBefore). */
    static String replaceStringWith$default(String str, String oldValue, String replacement, int mask, Object marker) {
        return StringsKt.substringBefore(str, oldValue, (mask & 2) != 0 ? str : replacement);
    }

    /** The text after the first oldChar, or replacement when there is none (substringAfter). */
    static String replaceCharFirst(String $this$replaceCharFirst, char oldChar, String replacement) {
        return StringsKt.substringAfter($this$replaceCharFirst, oldChar, replacement);
    }

    /** The text after the last oldChar, or replacement when there is none (substringAfterLast). */
    static String replaceLastChar$default(String str, char oldChar, String replacement, int mask, Object marker) {
        return StringsKt.substringAfterLast(str, oldChar, (mask & 2) != 0 ? str : replacement);
    }

    /** The text before the last oldChar, or replacement when there is none (substringBeforeLast). */
    static String replaceByChar$default(String str, char oldChar, String replacement, int mask, Object marker) {
        return StringsKt.substringBeforeLast(str, oldChar, (mask & 2) != 0 ? str : replacement);
    }

    /** The text after the first delimiter, or replacement when there is none (substringAfter). */
    static String replaceAfterString$default(String str, String delimiter, String replacement, int mask, Object marker) {
        return StringsKt.substringAfter(str, delimiter, (mask & 2) != 0 ? str : replacement);
    }

    static CharSequence trimTrailing(CharSequence $this$trimTrailing) {
        return StringsKt.trimEnd($this$trimTrailing);
    }

    static boolean containsSequence$default(CharSequence charSequence, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(charSequence, other, (mask & 2) == 0 && ignoreCase);
    }
}
