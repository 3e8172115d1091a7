/*
 * Static-only wrapper whose one method forwards the string to the Kotlin standard library.
 */
package text;

import kotlin.text.StringsKt;

/** Drops the common indent and the blank first and last lines (Kotlin's trimIndent). */
final class TrimCore {
    private TrimCore() {
    }

    static String trimIndent(String str) {
        return StringsKt.trimIndent(str);
    }
}
