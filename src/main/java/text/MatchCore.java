/*
 * Static-only wrappers over the Kotlin standard library. Each $default form works out the
 * effective ignoreCase from mask, then makes one library call.
 */
package text;

import kotlin.text.StringsKt;

/**
 * Prefix, suffix, blank and replace functions over Kotlin's StringsKt; a set mask bit (2 for the
 * second parameter after the text, 4 for the third) leaves ignoreCase at false.
 */
final class MatchCore {
    private MatchCore() {
    }

    static boolean startsWithPrefix$default(String str, String prefix, boolean ignoreCase, int mask, Object marker) {
        // With mask 0, startsWithPrefix$default("Abc", "a", true, 0, null) is true; with mask 2,
        // ignoreCase turns false and the result is false.
        return StringsKt.startsWith(str, prefix, (mask & 2) == 0 && ignoreCase);
    }

    static boolean startsWithCase(String str, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(str, prefix, ignoreCase);
    }

    static boolean isBlankText(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    static String replaceCharIgnoringCase$default(String str, char oldChar, char newChar, boolean ignoreCase, int mask, Object marker) {
        // Both replace forms change every occurrence, not just the first.
        return StringsKt.replace(str, oldChar, newChar, (mask & 4) == 0 && ignoreCase);
    }

    static String replaceStringIgnoring$default(String str, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(str, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    static boolean endsWithSuffix$default(String str, String suffix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.endsWith(str, suffix, (mask & 2) == 0 && ignoreCase);
    }
}
