/*
 * Holds one static helper, lastCharOf, which forwards to the Kotlin standard library's last on any
 * CharSequence.
 */
package text;

import kotlin.text.StringsKt;

/**
 * Superclass of TextUtilKt; the text functions themselves are Kotlin's (kotlin.text.StringsKt).
 */
public class TextBase {
    /** The last char; NoSuchElementException when the text is empty. */
    public static char lastCharOf(CharSequence text) {
        return StringsKt.last(text);
    }
}
