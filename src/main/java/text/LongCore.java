/*
 * Static-only wrapper whose one method forwards the string straight to the Kotlin standard
 * library.
 */
package text;

import kotlin.text.StringsKt;

/** Decimal text to a Long, or null when it is not one (Kotlin's toLongOrNull). */
final class LongCore {
    private LongCore() {
    }

    static Long parseLongOrNull(String str) {
        return StringsKt.toLongOrNull(str);
    }
}
